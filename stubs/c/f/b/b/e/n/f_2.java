// Stand-in for an R8-merged holder of statics (obfuscated c.f.b.b.e.n.f_2): Kotlin lazy, the RxJava/RxAndroid scheduler hooks, the Maps camera-update factory delegate, a Firebase Storage bucket-URI helper.
package c.f.b.b.e.n;

import android.net.Uri;

import io.reactivex.Scheduler;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;

import java.io.UnsupportedEncodingException;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class f_2 {
    /** RxJavaPlugins' IO scheduler hook (none installed). */
    public static Function<Scheduler, Scheduler> q_2;
    /** RxAndroidPlugins' main-thread scheduler hook (none installed). */
    public static Function<Scheduler, Scheduler> j;

    private f_2() {
    }

    /** kotlin.lazy(initializer) */
    public static f.d_2<Object> a(f.g.a.a_2 initializer) {
        Lazy<Object> lazy = LazyKt.lazy(initializer);
        return lazy::getValue;
    }

    /** Storage's "gs://bucket" normaliser. */
    public static Uri d(String bucketUrl) throws UnsupportedEncodingException {
        return Uri.parse(bucketUrl);
    }

    /** RxJavaPlugins.apply(hook, scheduler) */
    public static Scheduler b(Function<Scheduler, Scheduler> hook, Scheduler scheduler) {
        try {
            return hook.apply(scheduler);
        } catch (Exception e) {
            throw Exceptions.propagate(e);
        }
    }

    /** RxAndroidPlugins.apply(hook, scheduler) */
    public static Scheduler a(Function<Scheduler, Scheduler> hook, Scheduler scheduler) {
        return b(hook, scheduler);
    }
}
