// Stand-in for com.bumptech.glide.request.RequestListener (obfuscated c.b.a.s.e_2): told on the main thread how a load ended.
package c.b.a.s;

import c.b.a.s.j.h_2;

import com.bumptech.glide.load.engine.GlideException;

public interface e_2 {
    /** onLoadFailed; true means the listener handled it. */
    boolean a(GlideException e, Object model, h_2 target, boolean isFirstResource);

    /** onResourceReady; true means the listener set the resource itself. */
    boolean a(Object resource, Object model, h_2 target, c.b.a.o.a_2 dataSource, boolean isFirstResource);
}
