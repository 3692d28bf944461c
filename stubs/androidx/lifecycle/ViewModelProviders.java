// Stand-in for androidx.lifecycle.ViewModelProviders: one ViewModelProvider per activity.
package androidx.lifecycle;

import java.util.Map;
import java.util.WeakHashMap;

import androidx.fragment.app.FragmentActivity;

public class ViewModelProviders {
    private static final Map<FragmentActivity, ViewModelProvider> providers = new WeakHashMap<>();

    /** of(FragmentActivity): the same provider, hence the same view models, for one activity. */
    public static ViewModelProvider of(FragmentActivity activity) {
        return providers.computeIfAbsent(activity, key -> new ViewModelProvider());
    }
}
