// Stand-in for com.firebase.ui.storage.images.FirebaseImageLoader: loads Firebase Storage references in Glide.
package com.firebase.ui.storage.images;

public class FirebaseImageLoader {
    /** FirebaseImageLoader.Factory: a storage reference is fetched from its http URL. */
    public static class Factory implements com.bumptech.glide.load.model.ModelLoaderFactory {
        @Override
        public String urlFor(Object model) {
            return ((com.google.firebase.storage.StorageReference) model).getHttpUrl();
        }
    }
}
