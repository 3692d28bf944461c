package ua.jalnedex.generalyuk.Altavio.custom;

import android.content.Context;

import com.bumptech.glide.module.AppGlideModule;
import com.google.firebase.storage.StorageReference;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import java.io.InputStream;
import com.bumptech.glide.RequestManager;
import com.firebase.ui.storage.images.FirebaseImageLoader;

public final class AltavioGlideModule extends AppGlideModule {
    
    @Override
    public void registerComponents(final Context context, final Glide glide, final Registry registry) {
        // A new factory is made on every call and handed, with the StorageReference and InputStream classes, to
        // registry.modelLoaderRegistry.
        final FirebaseImageLoader.Factory modelLoaderFactory = new FirebaseImageLoader.Factory();
        registry.modelLoaderRegistry.append(StorageReference.class, InputStream.class, modelLoaderFactory);
    }

    // Glide's generated glue: every request manager the app gets is an AppRequestManager.
    @Override
    public RequestManager build(final Glide glide, final Context context) {
        return new app.cache.key.AppRequestManager(glide, null, null, context);
    }
    
}
