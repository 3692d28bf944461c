// Stand-in for io.reactivex.android.plugins.RxAndroidPlugins: the main-thread scheduler hook (none installed).
package io.reactivex.android.plugins;

import io.reactivex.Scheduler;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;

public final class RxAndroidPlugins {
    private static volatile Function<Scheduler, Scheduler> onMainThreadHandler;

    private RxAndroidPlugins() {
    }

    /** The scheduler, or what the installed hook makes of it. */
    public static Scheduler onMainThreadScheduler(Scheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        Function<Scheduler, Scheduler> f = onMainThreadHandler;
        if (f == null) {
            return scheduler;
        }
        try {
            return f.apply(scheduler);
        } catch (Exception e) {
            throw Exceptions.propagate(e);
        }
    }
}
