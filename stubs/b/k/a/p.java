// Stand-in for androidx.fragment.app.FragmentTransaction (obfuscated b.k.a.p), over the framework's transaction.
package b.k.a;

import android.app.FragmentTransaction;

import androidx.fragment.app.Fragment;

public class p {
    private final FragmentTransaction ft;

    p(FragmentTransaction ft) {
        this.ft = ft;
    }

    /** doAddOp: opcmd 2 replaces, any other adds */
    public void a(int containerViewId, Fragment fragment, String tag, int opcmd) {
        if (opcmd == 2) {
            ft.replace(containerViewId, fragment, tag);
        } else {
            ft.add(containerViewId, fragment, tag);
        }
    }

    /** commit */
    public int a() {
        return ft.commit();
    }
}
