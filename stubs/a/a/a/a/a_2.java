// Stand-in for androidx.lifecycle.ViewModelProviders (obfuscated a.a.a.a.a_2).
package a.a.a.a;

import androidx.lifecycle.ViewModelProvider;

import java.util.Map;
import java.util.WeakHashMap;

import androidx.fragment.app.FragmentActivity;

public class a_2 {
    private static final Map<FragmentActivity, ViewModelProvider> providers = new WeakHashMap<>();

    /** of(FragmentActivity): the same provider, hence the same view models, for one activity. */
    public static ViewModelProvider a(FragmentActivity activity) {
        return providers.computeIfAbsent(activity, key -> new ViewModelProvider());
    }
}
