// Stand-in for io.reactivex.schedulers.Schedulers (obfuscated e.b.k.b_2): its IO scheduler.
package e.b.k;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class b_2 {
    public static Scheduler a = Schedulers.io();

    private b_2() {
    }
}
