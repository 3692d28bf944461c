// Stand-in for androidx.fragment.app.FragmentManager (obfuscated b.k.a.h_2), over the framework's FragmentManager.
package b.k.a;

import android.app.FragmentManager;

import androidx.fragment.app.Fragment;

public class h_2 {
    final FragmentManager fm;

    public h_2(FragmentManager fm) {
        this.fm = fm;
    }

    /** beginTransaction */
    public p a() {
        return new p(fm.beginTransaction());
    }

    /** findFragmentByTag */
    public Fragment a(String tag) {
        android.app.Fragment fragment = fm.findFragmentByTag(tag);
        return fragment instanceof Fragment ? (Fragment) fragment : null;
    }

    /** findFragmentById */
    public Fragment a(int id) {
        android.app.Fragment fragment = fm.findFragmentById(id);
        return fragment instanceof Fragment ? (Fragment) fragment : null;
    }
}
