/*
 * Holds the activity, view and raw flags for an immersive fullscreen helper, and leaves show,
 * hide, isVisible and listener registration to subclasses. create always returns the Honeycomb
 * helper, whatever the flags. visibilityListener starts as a listener that ignores every call, so
 * subclasses can notify it without a null check.
 */
package app.fullscreen2;

import android.app.Activity;
import android.view.View;

/**
 * Class that helps managing immersive fullscreen.
 */
public abstract class ImmersiveHelper {

    public final Activity activity;
    public final View view;
    /**
     * Shared default listener, so a caller that never sets its own listener still gets a non-null
     * one.
     */
    public static final OnVisibilityChangeListener NO_OP_LISTENER = new OnVisibilityChangeListener() {
        @Override
        public void onVisibilityChanged(boolean visible) {
        }
    };

    public OnVisibilityChangeListener visibilityListener = NO_OP_LISTENER;
    public final int flags;

    /**
     * The flags are passed through unchanged; HoneycombImmersiveHelper interprets them.
     */
    public static ImmersiveHelper create(Activity activity,
                                         View view,
                                         int flags) {
        return new HoneycombImmersiveHelper(activity, view, flags);
    }

    public ImmersiveHelper(Activity activity,
                           View view,
                           int flags) {
        this.activity = activity;
        this.view = view;
        this.flags = flags;
    }

    public interface OnVisibilityChangeListener {
        void onVisibilityChanged(boolean visible);
    }

    public abstract boolean isVisible();
    public abstract void show();
    public abstract void hide();
    public abstract void registerListener();
}
