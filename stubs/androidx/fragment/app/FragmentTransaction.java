// Stand-in for androidx.fragment.app.FragmentTransaction: adds or replaces fragments, over the framework's transaction.
package androidx.fragment.app;

public class FragmentTransaction {
    private final android.app.FragmentTransaction ft;

    FragmentTransaction(android.app.FragmentTransaction ft) {
        this.ft = ft;
    }

    /** opcmd 2 (OP_REPLACE) replaces, any other adds */
    public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        if (opcmd == 2) {
            ft.replace(containerViewId, fragment, tag);
        } else {
            ft.add(containerViewId, fragment, tag);
        }
    }

    public int commit() {
        return ft.commit();
    }
}
