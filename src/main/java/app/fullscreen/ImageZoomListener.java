package app.fullscreen;

import android.view.View;

import c.b.a.o.a_2;
import c.b.a.s.e_2;
import c.b.a.s.j.h_2;

import com.bumptech.glide.load.engine.GlideException;

import app.zoom.ZoomAttacher;

import ua.jalnedex.generalyuk.Altavio.activities.ImageZoomActivity;

/**
 * Glide load callbacks for the zoomed image; both callbacks return false.
 */
public class ImageZoomListener implements e_2 {

    public final ImageZoomActivity activity;

    public ImageZoomListener(ImageZoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(GlideException e, Object model, h_2 target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean a(Object resource, Object model, h_2 target, a_2 dataSource, boolean isFirstResource) {
        // The spinner hides and the tap handler attaches only after a successful load.
        activity.progressBar.setVisibility(View.GONE);
        // tapping the zoomable image toggles the controls
        new ZoomAttacher(activity.imageView).viewTapListener = (view, x, y) -> {
            if (activity.uiVisible) activity.hideSystemUi();
            else activity.showSystemUi();
        };

        return false;
    }
}
