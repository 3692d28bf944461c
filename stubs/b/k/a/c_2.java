// Stand-in for androidx.fragment.app.FragmentActivity (obfuscated b.k.a.c_2), on android.app.Activity.
package b.k.a;

import android.app.Activity;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;

public class c_2 extends Activity {
    /** Back dispatcher: a() runs the framework's own Activity.onBackPressed, not an override. */
    public final OnBackPressedDispatcher f_4 = new OnBackPressedDispatcher(super::onBackPressed);

    /** getSupportFragmentManager */
    public h_2 f() {
        return new h_2(getFragmentManager());
    }

    /** requestPermissionsFromFragment: the result comes back to the fragment's a(int, String[], int[]). */
    public void a(Fragment fragment, String[] permissions, int requestCode) {
        fragment.requestPermissions(permissions, requestCode);
    }

    /** FragmentActivity.HostCallbacks */
    public static class a_2 extends g_2 {
        public c_2 this$0;

        public a_2(c_2 activity) {
            this$0 = activity;
        }
    }
}
