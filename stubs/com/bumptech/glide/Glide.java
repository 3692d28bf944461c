// Stand-in for com.bumptech.glide.Glide: one per application, set up by the app's module.
package com.bumptech.glide;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.LruCache;

import com.bumptech.glide.module.AppGlideModule;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Glide here loads images over HTTP on two daemon threads, with a 32-entry memory cache and no
 * disk cache; unlike Glide's single instance, a new one is made whenever another application
 * context arrives.
 */
public class Glide {
    private static Glide instance;
    static final ExecutorService LOADER = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "glide-load");
        thread.setDaemon(true);
        return thread;
    });

    private final Context app;
    private AppGlideModule module = new AppGlideModule() { };
    final Registry registry = new Registry();
    /** Loaded images by model and signature. */
    final LruCache<Object, Bitmap> cache = new LruCache<>(32);

    private Glide(Context app) {
        this.app = app;
        // Glide's manifest convention: <meta-data android:name="<module class>" android:value="GlideModule"/>.
        try {
            Bundle meta = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (meta != null) {
                for (String name : meta.keySet()) {
                    if ("GlideModule".equals(meta.get(name))) {
                        module = (AppGlideModule) Class.forName(name).getDeclaredConstructor().newInstance();
                    }
                }
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Unable to start Glide's module", e);
        }
        module.registerComponents(app, this, registry);
    }

    /** getRetriever(context): here Glide hands out the request managers itself. */
    public static synchronized Glide getRetriever(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.app != app) instance = new Glide(app);
        return instance;
    }

    /** RequestManagerRetriever.get(context or activity). */
    public RequestManager get(Context context) {
        // Each call builds a new manager, which has no lifecycle.
        return module.build(this, context);
    }

    /** with(context). */
    public static RequestManager with(Context context) {
        return getRetriever(context).get(context);
    }
}
