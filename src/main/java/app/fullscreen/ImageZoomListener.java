/*
 * Glide listener for the fullscreen image screen. Once the image is ready, it hides the activity's
 * progress bar and attaches zoom handling, where a tap toggles the system UI.
 */
package app.fullscreen;

import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.engine.GlideException;

import app.zoom.ZoomAttacher;

import ua.jalnedex.generalyuk.Altavio.activities.ImageZoomActivity;

public class ImageZoomListener implements RequestListener {

    public final ImageZoomActivity activity;

    public ImageZoomListener(ImageZoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // Returning false lets Glide handle the failure itself; the progress bar is left as it
        // was.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        activity.progressBar.setVisibility(View.GONE);
        // tapping the zoomable image toggles the controls
        new ZoomAttacher(activity.imageView).viewTapListener = (view, x, y) -> {
            if (activity.uiVisible) activity.hideSystemUi();
            else activity.showSystemUi();
        };

        // Returning false lets Glide go on to set the resource on the target, so the image is
        // still displayed.
        return false;
    }
}
