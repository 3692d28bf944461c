// Stand-in for com.bumptech.glide.request.RequestListener: told on the main thread how a load ended.
package com.bumptech.glide.request;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.engine.GlideException;

public interface RequestListener {
    /** onLoadFailed; true means the listener handled it. */
    boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource);

    /** onResourceReady; true means the listener set the resource itself. */
    boolean onResourceReady(Object resource, Object model, Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource);
}
