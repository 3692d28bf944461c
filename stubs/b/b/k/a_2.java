// Stand-in for androidx.appcompat.app.ActionBar (obfuscated b.b.k.a_2), wrapping the framework's ActionBar.
package b.b.k;

import android.app.ActionBar;

public class a_2 {
    private final ActionBar actionBar;

    public a_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** setDisplayHomeAsUpEnabled */
    public void c(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** hide */
    public void e() {
        actionBar.hide();
    }

    /** show */
    public void i() {
        actionBar.show();
    }
}
