package app.cache.key;

import android.content.Context;

/**
 * Request manager that makes every builder an AppRequestBuilder and stores options only as
 * AppRequestOptions.
 */
public class AppRequestManager extends com.bumptech.glide.RequestManager {

    public AppRequestManager(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, com.bumptech.glide.manager.RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }


    @Override
    public com.bumptech.glide.RequestBuilder as(Class resourceClass) {
        // The casts in asBitmap and asDrawable below rely on this factory.
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }


    @Override
    public void setRequestOptions(com.bumptech.glide.request.RequestOptions toSet) {
        // Any other options type is copied into a new AppRequestOptions, so stored options always
        // have that class.
        if (toSet instanceof AppRequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new AppRequestOptions().apply(toSet));
        }
    }

    @Override
    public com.bumptech.glide.RequestBuilder asBitmap() {
        return (AppRequestBuilder) super.asBitmap();
    }


    @Override
    public com.bumptech.glide.RequestBuilder asDrawable() {
        return (AppRequestBuilder) super.asDrawable();
    }

}
