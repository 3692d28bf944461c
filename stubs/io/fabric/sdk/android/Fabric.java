// Stand-in for io.fabric.sdk.android.Fabric: keeps the kits of its first set-up.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public class Fabric {
    private static List<Kit> kits;

    /** Only the first call counts. */
    public static synchronized void with(Context context, Kit... with) {
        if (kits == null) kits = Arrays.asList(with);
    }

    /** The set-up kit of that class, or null. */
    public static synchronized <T extends Kit> T getKit(Class<T> type) {
        if (kits != null) for (Kit kit : kits) if (type.isInstance(kit)) return type.cast(kit);
        return null;
    }
}
