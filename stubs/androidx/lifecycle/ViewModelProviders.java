// Stand-in for androidx.lifecycle.ViewModelProviders: one ViewModelProvider per activity.
package androidx.lifecycle;

import java.util.Map;
import java.util.WeakHashMap;

import b.k.a.c_2;

public class ViewModelProviders {
    private static final Map<c_2, ViewModelProvider> providers = new WeakHashMap<>();

    /** of(FragmentActivity): the same provider, hence the same view models, for one activity. */
    public static ViewModelProvider of(c_2 activity) {
        return providers.computeIfAbsent(activity, key -> new ViewModelProvider());
    }
}
