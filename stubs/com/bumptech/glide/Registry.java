// Stand-in for com.bumptech.glide.Registry: the components the app's Glide module adds.
package com.bumptech.glide;

public class Registry {
    /** modelLoaderRegistry. */
    public final c.b.a.o.n.p a = new c.b.a.o.n.p();
}
