// Stand-in for androidx.fragment.app.Fragment: the AndroidX fragment, built on the framework's android.app.Fragment.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

/**
 * The framework calls the lifecycle callbacks (onCreate, onCreateView, onResume...) under their real names;
 * the project overrides them directly. The framework's getActivity(), getFragmentManager() and getChildFragmentManager()
 * are final and return framework types, so the AndroidX-typed ones are the fields below, requireActivity() and
 * getSupportChildFragmentManager().
 */
public class Fragment extends android.app.Fragment implements LifecycleOwner {
    /** The manager that holds this fragment (AndroidX's field of that name). */
    public FragmentManager mFragmentManager;
    /** The host: a FragmentActivity.HostCallbacks when attached to a FragmentActivity. */
    public FragmentHostCallback mHost;

    public Fragment() {
    }

    @Override
    public void onAttach(Context context) {
        mFragmentManager = new FragmentManager(getFragmentManager());
        Activity activity = getActivity();
        mHost = activity instanceof FragmentActivity ? new FragmentActivity.HostCallbacks((FragmentActivity) activity) : null;
        super.onAttach(context);
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    /**
     * getChildFragmentManager(), as the AndroidX type: the framework's final getChildFragmentManager() returns
     * android.app.FragmentManager, so the real name is taken here, as Activity.getFragmentManager() is for FragmentActivity.
     */
    public FragmentManager getSupportChildFragmentManager() {
        return new FragmentManager(getChildFragmentManager());
    }

    /** The host activity as a FragmentActivity; throws when not attached, like AndroidX. */
    public final FragmentActivity requireActivity() {
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return (FragmentActivity) activity;
    }
}
