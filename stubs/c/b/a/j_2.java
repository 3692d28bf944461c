// Stand-in for com.bumptech.glide.RequestBuilder (obfuscated c.b.a.j_2): loads the model over HTTP off the main thread into an ImageView.
package c.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import c.b.a.s.a_2;
import c.b.a.s.e_2;
import c.b.a.s.j.h_2;

import com.bumptech.glide.load.engine.GlideException;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class j_2 extends a_2<j_2> {
    /** The latest request on each view (main thread only): an older one finishing late is dropped. */
    private static final Map<ImageView, h_2> CURRENT = new WeakHashMap<>();

    /** requestListeners. */
    public List<e_2> H;
    private final c_2 glide;
    private final Class transcodeClass;
    private Object model;

    protected j_2(c_2 glide, k requestManager, Class transcodeClass, Context context) {
        this.glide = glide;
        this.transcodeClass = transcodeClass;
        a_6(requestManager.options);
    }

    /** apply(options). */
    public j_2 a_6(a_2 options) {
        super.a(options);
        return this;
    }

    /** addListener(listener). */
    public j_2 a(e_2 listener) {
        if (H == null) H = new ArrayList<>();
        H.add(listener);
        return this;
    }

    /** load(Object). */
    public j_2 a(Object model) {
        return b(model);
    }

    /** load(String). */
    public j_2 a(String model) {
        return b(model);
    }

    /** loadGeneric(model). */
    protected j_2 b(Object model) {
        this.model = model;
        return this;
    }

    /** into(view): the placeholder shows until the image is loaded, and stays if it fails. */
    public h_2 a(final ImageView view) {
        if (transformation != null) view.setScaleType(transformation.a());
        final h_2 target = new h_2() { };
        CURRENT.put(view, target);
        final Object model = this.model;
        final List<Object> key = Arrays.asList(model, signature);
        Bitmap cached = glide.cache.get(key);
        if (cached != null) {
            finish(view, target, model, cached, null, c.b.a.o.a_2.MEMORY_CACHE);
            return target;
        }
        if (placeholder != 0) view.setImageResource(placeholder);
        c_2.LOADER.execute(() -> {
            Bitmap bitmap = null;
            GlideException error = null;
            try {
                bitmap = fetch(glide.registry.a.a(model));
                glide.cache.put(key, bitmap);
            } catch (IOException | RuntimeException e) {
                error = new GlideException("Failed to load " + model, e);
            }
            final Bitmap loaded = bitmap;
            final GlideException failure = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (CURRENT.get(view) == target) finish(view, target, model, loaded, failure, c.b.a.o.a_2.REMOTE);
            });
        });
        return target;
    }

    private static Bitmap fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            Bitmap bitmap = BitmapFactory.decodeStream(connection.getInputStream());
            if (bitmap == null) throw new IOException("Not an image: " + url);
            return bitmap;
        } finally {
            connection.disconnect();
        }
    }

    /** Tells the listeners; unless one handled it, a loaded image goes on the view (a failure keeps the placeholder). */
    private void finish(ImageView view, h_2 target, Object model, Bitmap bitmap, GlideException error,
                        c.b.a.o.a_2 dataSource) {
        Object resource = transcodeClass == Bitmap.class || bitmap == null
                ? bitmap : new BitmapDrawable(view.getResources(), bitmap);
        boolean handled = false;
        if (H != null) {
            for (e_2 listener : H) {
                handled |= error != null ? listener.a(error, model, target, true)
                        : listener.a(resource, model, target, dataSource, true);
            }
        }
        if (!handled && bitmap != null) view.setImageBitmap(bitmap);
    }
}
