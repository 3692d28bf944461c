package ua.jalnedex.generalyuk.Altavio.custom;

import android.content.Context;

import c.b.a.q.a_2;
import com.google.firebase.storage.StorageReference;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import java.io.InputStream;

public final class AltavioGlideModule extends a_2 {
    
    @Override
    public void a(final Context context, final Glide glide, final Registry registry) {
        // A new factory is made on every call and handed, with the StorageReference and InputStream classes, to
        // registry.a.
        final c.e.a.a.a.a_2.a_3 modelLoaderFactory = new c.e.a.a.a.a_2.a_3();
        registry.a.a(StorageReference.class, InputStream.class, modelLoaderFactory);
    }

    // Glide's generated glue: every request manager the app gets is an AppRequestManager.
    @Override
    public c.b.a.k build(final c.b.a.c_2 glide, final Context context) {
        return new app.cache.key.AppRequestManager(glide, null, null, context);
    }
    
}
