/*
 * A Runnable whose run method picks one of three actions by a number fixed at construction, each
 * acting on a VideoFullscreenActivity held as an Object. Action 0 puts fullscreen_content into
 * sticky immersive mode with both bars hidden, 1 hides the controls through the activity, and 2
 * shows the action bar.
 */
package ua.jalnedex.generalyuk.Altavio.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;

import kotlin.jvm.internal.Intrinsics;

import app.altavio.ui.ViewIds;

public final class VideoFullscreenRunnable implements Runnable {
    public final int action;
    /**
     * Typed as Object and cast on every run, so any other object fails with ClassCastException
     * only when the runnable runs.
     */
    public final Object activity;

    public VideoFullscreenRunnable(int action, Object activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                RelativeLayout layout = (RelativeLayout)((VideoFullscreenActivity)activity).findCachedView(ViewIds.fullscreen_content);
                Intrinsics.checkNotNullExpressionValue(layout, "fullscreen_content");
                layout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE);
                return;
            case 1:
                VideoFullscreenActivity.hideControlsOf((VideoFullscreenActivity) activity);
                return;
            case 2:
                ActionBar actionBar = ((VideoFullscreenActivity)activity).getSupportActionBar();
                if (actionBar != null) {
                    actionBar.show();
                }

                return;
            // Any number other than 0, 1 or 2 fails with a NullPointerException from throw null
            // when run is called, not when the object is built.
            default:
                throw null;
        }
    }
}
