// Stand-in for com.bumptech.glide.module.AppGlideModule (obfuscated c.b.a.q.a_2): the app's Glide module, named in the manifest.
package c.b.a.q;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class a_2 {
    /** registerComponents: called once, when Glide starts. */
    public void a(Context context, Glide glide, Registry registry) {
    }

    /** The request-manager factory, which Glide's annotation processor generates for the app's module. */
    public c.b.a.k build(c.b.a.c_2 glide, Context context) {
        return new c.b.a.k(glide, null, null, context);
    }
}
