// Stand-in for androidx.appcompat.app.AppCompatActivity (obfuscated b.b.k.n), on the FragmentActivity stand-in.
package b.b.k;

import android.app.ActionBar;

import androidx.appcompat.widget.Toolbar;

import androidx.fragment.app.FragmentActivity;

public class n extends FragmentActivity {
    /**
     * Hides the inherited c_2.a_2 (the real HostCallbacks is not visible outside its package), so that
     * in activities the simple name a_2 still means the imported b.b.k.a_2 or b.h.d.a_2.
     */
    @SuppressWarnings("unused")
    private static final class a_2 {
    }

    /** setSupportActionBar */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** getSupportActionBar */
    public b.b.k.a_2 n() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new b.b.k.a_2(actionBar);
    }
}
