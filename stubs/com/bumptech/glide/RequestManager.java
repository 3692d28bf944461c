// Stand-in for com.bumptech.glide.RequestManager: makes request builders.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.RequestOptions;

public class RequestManager {
    /** glide. */
    protected final Glide glide;
    /** context. */
    protected final Context context;
    RequestOptions options;

    /**
     * The lifecycle and tree node are ignored, so unlike Glide, requests are never paused, resumed
     * or cleared with an activity.
     */
    public RequestManager(Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, com.bumptech.glide.manager.RequestManagerTreeNode treeNode, Context context) {
        this.glide = glide;
        this.context = context;
        setRequestOptions(new RequestOptions());
    }

    /** as(resourceClass). */
    public RequestBuilder as(Class resourceClass) {
        return new RequestBuilder(glide, this, resourceClass, context);
    }

    /** setRequestOptions: the options every builder starts from. */
    protected void setRequestOptions(RequestOptions options) {
        this.options = options;
    }

    /** asBitmap(). */
    public RequestBuilder asBitmap() {
        return as(Bitmap.class);
    }

    /** asDrawable(). */
    public RequestBuilder asDrawable() {
        return as(Drawable.class);
    }
}
