/*
 * Drives immersive mode through the view's system UI visibility flags. The constructor turns the
 * caller's flags into one flag set that shows the bars, one that hides them, and a mask of the
 * bits that count as hidden. show and hide only apply a set. visible changes only inside
 * systemUiListener, so isVisible stays true until registerListener has attached that listener and
 * the system has reported a change.
 */
package app.fullscreen2;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class HoneycombImmersiveHelper extends BaseImmersiveHelper {
    /**
     * LOW_PROFILE is always part of hiding and of the mask; the constructor adds the remaining
     * bits.
     */
    public int showFlags = 0;
    public int hideFlags = View.SYSTEM_UI_FLAG_LOW_PROFILE;
    public int visibilityMask = View.SYSTEM_UI_FLAG_LOW_PROFILE;

    public boolean visible = true;

    public final View.OnSystemUiVisibilityChangeListener systemUiListener = new View.OnSystemUiVisibilityChangeListener() {
        @Override
        public void onSystemUiVisibilityChange(int visibility) {
            // Example with flags 4: the mask is LOW_PROFILE plus HIDE_NAVIGATION, so a report with
            // either bit set counts as hidden.
            if ((visibility & visibilityMask) != 0) {
                visibilityListener.onVisibilityChanged(false);
                visible = false;
            } else {
                // Resets the view to showFlags, dropping any hide-only bits still set, before
                // reporting that the bars are visible.
                view.setSystemUiVisibility(showFlags);
                visibilityListener.onVisibilityChanged(true);
                visible = true;
            }
        }
    };

    public HoneycombImmersiveHelper(Activity activity,
                                    View view,
                                    int flags) {
        super(activity, view, flags);

        // Bit 2: fullscreen
        if ((flags & 2) != 0) {
            showFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            hideFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN;
        }

        // Bits 2 and 4: hide the navigation as well
        if ((flags & 6) != 0) {
            showFlags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            hideFlags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            visibilityMask |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public void show() {
        // Does not update visible itself; the listener does that once the system reports the
        // change.
        view.setSystemUiVisibility(showFlags);
    }

    @Override
    public void hide() {
        view.setSystemUiVisibility(hideFlags);
    }

    @Override
    public void registerListener() {
        view.setOnSystemUiVisibilityChangeListener(systemUiListener);
    }
}
