// Stand-in for com.bumptech.glide.Registry: the components the app's Glide module adds.
package com.bumptech.glide;

public class Registry {
    /** modelLoaderRegistry. */
    public final com.bumptech.glide.load.model.ModelLoaderRegistry modelLoaderRegistry = new com.bumptech.glide.load.model.ModelLoaderRegistry();
}
