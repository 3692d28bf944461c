// Stand-in for androidx.core.view.ViewCompat: hands on to the framework View.
package androidx.core.view;

import android.view.View;

public class ViewCompat {
    public static void setElevation(View view, float elevation) {
        view.setElevation(elevation);
    }
}
