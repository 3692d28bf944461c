// Stand-in for androidx.lifecycle.ViewModelProviders (obfuscated a.a.a.a.a_2).
package a.a.a.a;

import androidx.lifecycle.ViewModelProvider;

import java.util.Map;
import java.util.WeakHashMap;

import b.k.a.c_2;

public class a_2 {
    private static final Map<c_2, ViewModelProvider> providers = new WeakHashMap<>();

    /** of(FragmentActivity): the same provider, hence the same view models, for one activity. */
    public static ViewModelProvider a(c_2 activity) {
        return providers.computeIfAbsent(activity, key -> new ViewModelProvider());
    }
}
