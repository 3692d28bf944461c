/*
 * Provides an immersive helper that never touches the system UI. Its visibility is only the
 * enabled flag, which show and hide set, and registering a listener does nothing.
 */
package app.fullscreen2;

import android.app.Activity;
import android.view.View;

public class BaseImmersiveHelper extends ImmersiveHelper {
    public boolean enabled = true;

    public BaseImmersiveHelper(Activity activity,
                               View view,
                               int flags) {
        super(activity, view, flags);
    }

    @Override
    public boolean isVisible() {
        return enabled;
    }

    @Override
    public void show() {
        enabled = true;
    }

    @Override
    public void hide() {
        enabled = false;
    }

    @Override
    public void registerListener() {
    }
}
