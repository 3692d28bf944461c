// Stand-in for com.bumptech.glide.module.AppGlideModule: the app's Glide module, named in the manifest.
package com.bumptech.glide.module;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class AppGlideModule {
    /** registerComponents: called once, when Glide starts. */
    public void registerComponents(Context context, Glide glide, Registry registry) {
    }

    /** The request-manager factory, which Glide's annotation processor generates for the app's module. */
    public com.bumptech.glide.RequestManager build(com.bumptech.glide.Glide glide, Context context) {
        return new com.bumptech.glide.RequestManager(glide, null, null, context);
    }
}
