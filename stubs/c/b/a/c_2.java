// Stand-in for com.bumptech.glide.Glide (obfuscated c.b.a.c_2): one per application, set up by the app's module.
package c.b.a;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.LruCache;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class c_2 extends Glide {
    private static c_2 instance;
    static final ExecutorService LOADER = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "glide-load");
        thread.setDaemon(true);
        return thread;
    });

    private final Context app;
    private c.b.a.q.a_2 module = new c.b.a.q.a_2() { };
    final Registry registry = new Registry();
    /** Loaded images by model and signature. */
    final LruCache<Object, Bitmap> cache = new LruCache<>(32);

    private c_2(Context app) {
        this.app = app;
        // Glide's manifest convention: <meta-data android:name="<module class>" android:value="GlideModule"/>.
        try {
            Bundle meta = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (meta != null) {
                for (String name : meta.keySet()) {
                    if ("GlideModule".equals(meta.get(name))) {
                        module = (c.b.a.q.a_2) Class.forName(name).getDeclaredConstructor().newInstance();
                    }
                }
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Unable to start Glide's module", e);
        }
        module.a(app, this, registry);
    }

    /** getRetriever(context): here Glide hands out the request managers itself. */
    public static synchronized c_2 b(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.app != app) instance = new c_2(app);
        return instance;
    }

    /** RequestManagerRetriever.get(context or activity). */
    public k a(Context context) {
        return module.build(this, context);
    }

    /** with(context). */
    public static k c(Context context) {
        return b(context).a(context);
    }
}
