/*
 * Request manager that makes the builders it creates through as into AppRequestBuilder instances
 * and keeps its default options as AppRequestOptions. asBitmap and asDrawable can cast the
 * superclass result because they go through that factory.
 */
package app.cache.key;

import android.content.Context;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class AppRequestManager extends RequestManager {

    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }


    @Override
    public RequestBuilder as(Class resourceClass) {
        // The casts in asBitmap and asDrawable below rely on this factory.
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }


    @Override
    public void setRequestOptions(RequestOptions toSet) {
        if (toSet instanceof AppRequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            // A plain options object is copied into a new AppRequestOptions through apply, and one
            // already of that type is stored as given. Either way, the stored options have the app
            // type.
            super.setRequestOptions(new AppRequestOptions().apply(toSet));
        }
    }

    @Override
    public RequestBuilder asBitmap() {
        return (AppRequestBuilder) super.asBitmap();
    }


    @Override
    public RequestBuilder asDrawable() {
        return (AppRequestBuilder) super.asDrawable();
    }

}
