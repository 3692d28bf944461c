// Stand-in for com.bumptech.glide.RequestBuilder: loads the model over HTTP off the main thread into an ImageView.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.engine.GlideException;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loads only into an ImageView: it fetches the model's URL, decodes it at full size and sets it,
 * with no resizing or bitmap transformation.
 */
public class RequestBuilder extends BaseRequestOptions<RequestBuilder> {
    /** The latest request on each view (main thread only): an older one finishing late is dropped. */
    private static final Map<ImageView, Target> CURRENT = new WeakHashMap<>();

    /** requestListeners. */
    public List<RequestListener> requestListeners;
    private final Glide glide;
    private final Class transcodeClass;
    private Object model;

    protected RequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        this.glide = glide;
        this.transcodeClass = transcodeClass;
        apply(requestManager.options);
    }

    /** apply(options). */
    public RequestBuilder apply(BaseRequestOptions options) {
        super.apply(options);
        return this;
    }

    /** addListener(listener). */
    public RequestBuilder addListener(RequestListener listener) {
        if (requestListeners == null) requestListeners = new ArrayList<>();
        requestListeners.add(listener);
        return this;
    }

    /** load(Object). */
    public RequestBuilder load(Object model) {
        return loadGeneric(model);
    }

    /** load(String). */
    public RequestBuilder load(String model) {
        return loadGeneric(model);
    }

    /** loadGeneric(model). */
    protected RequestBuilder loadGeneric(Object model) {
        this.model = model;
        return this;
    }

    /** into(view): the placeholder shows until the image is loaded, and stays if it fails. */
    public Target into(final ImageView view) {
        // Unlike Glide, which transforms the bitmap itself, this only sets the view's scale type.
        if (transformation != null) view.setScaleType(transformation.getScaleType());
        final Target target = new Target() { };
        CURRENT.put(view, target);
        final Object model = this.model;
        final List<Object> key = Arrays.asList(model, signature);
        Bitmap cached = glide.cache.get(key);
        if (cached != null) {
            finish(view, target, model, cached, null, com.bumptech.glide.load.DataSource.MEMORY_CACHE);
            return target;
        }
        if (placeholder != 0) view.setImageResource(placeholder);
        // Unlike Glide, a newer request on the same view does not cancel this fetch; its result is
        // only dropped when it arrives.
        Glide.LOADER.execute(() -> {
            Bitmap bitmap = null;
            GlideException error = null;
            try {
                bitmap = fetch(glide.registry.modelLoaderRegistry.urlFor(model));
                glide.cache.put(key, bitmap);
            } catch (IOException | RuntimeException e) {
                error = new GlideException("Failed to load " + model, e);
            }
            final Bitmap loaded = bitmap;
            final GlideException failure = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (CURRENT.get(view) == target) finish(view, target, model, loaded, failure, com.bumptech.glide.load.DataSource.REMOTE);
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
    private void finish(ImageView view, Target target, Object model, Bitmap bitmap, GlideException error,
                        com.bumptech.glide.load.DataSource dataSource) {
        // Listeners always get true for isFirstResource, and a non-Bitmap request gets a
        // BitmapDrawable.
        Object resource = transcodeClass == Bitmap.class || bitmap == null
                ? bitmap : new BitmapDrawable(view.getResources(), bitmap);
        boolean handled = false;
        if (requestListeners != null) {
            for (RequestListener listener : requestListeners) {
                handled |= error != null ? listener.onLoadFailed(error, model, target, true)
                        : listener.onResourceReady(resource, model, target, dataSource, true);
            }
        }
        if (!handled && bitmap != null) view.setImageBitmap(bitmap);
    }
}
