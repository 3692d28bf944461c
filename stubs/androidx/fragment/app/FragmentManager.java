// Stand-in for androidx.fragment.app.FragmentManager: the AndroidX fragment manager, over the framework's FragmentManager.
package androidx.fragment.app;

/**
 * Each call goes to the wrapped framework manager, and each call to beginTransaction() wraps a new
 * transaction.
 */
public class FragmentManager {
    final android.app.FragmentManager fm;

    public FragmentManager(android.app.FragmentManager fm) {
        this.fm = fm;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(fm.beginTransaction());
    }

    public Fragment findFragmentByTag(String tag) {
        android.app.Fragment fragment = fm.findFragmentByTag(tag);
        // A framework fragment that is not this stub's Fragment gives null here.
        return fragment instanceof Fragment ? (Fragment) fragment : null;
    }

    public Fragment findFragmentById(int id) {
        android.app.Fragment fragment = fm.findFragmentById(id);
        return fragment instanceof Fragment ? (Fragment) fragment : null;
    }
}
