// Stand-in for androidx.fragment.app.FragmentActivity: the AndroidX activity that hosts fragments, on android.app.Activity.
package androidx.fragment.app;

import android.app.Activity;

import androidx.activity.OnBackPressedDispatcher;

public class FragmentActivity extends Activity {
    /** ComponentActivity's back dispatcher: onBackPressed() runs the framework's own Activity.onBackPressed, not an override. */
    public final OnBackPressedDispatcher mOnBackPressedDispatcher = new OnBackPressedDispatcher(super::onBackPressed);

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }

    /** The result comes back to the fragment's onRequestPermissionsResult(int, String[], int[]). */
    public void requestPermissionsFromFragment(Fragment fragment, String[] permissions, int requestCode) {
        fragment.requestPermissions(permissions, requestCode);
    }

    public static class HostCallbacks extends FragmentHostCallback {
        public FragmentActivity this$0;

        public HostCallbacks(FragmentActivity activity) {
            this$0 = activity;
        }
    }
}
