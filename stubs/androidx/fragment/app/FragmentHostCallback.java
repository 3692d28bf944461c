// Stand-in for androidx.fragment.app.FragmentHostCallback: the type of Fragment.mHost.
package androidx.fragment.app;

public abstract class FragmentHostCallback {
}
