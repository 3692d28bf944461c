// Stand-in for io.fabric.sdk.android.Fabric (obfuscated e.a.a.a.f_2): keeps the kits of its first set-up.
package e.a.a.a;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public class f_2 {
    private static List<Kit> kits;

    /** with(Context, Kit...): only the first call counts. */
    public static synchronized void a(Context context, Kit... with) {
        if (kits == null) kits = Arrays.asList(with);
    }

    /** getKit: the set-up kit of that class, or null. */
    public static synchronized <T extends Kit> T getKit(Class<T> type) {
        if (kits != null) for (Kit kit : kits) if (type.isInstance(kit)) return type.cast(kit);
        return null;
    }
}
