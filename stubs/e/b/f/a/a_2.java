// Stand-in for io.reactivex.android.schedulers.AndroidSchedulers (obfuscated e.b.f.a.a_2): the main-thread scheduler, through an Android Handler.
package e.b.f.a;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a_2 {
    public static Scheduler a = Schedulers.from(task -> new Handler(Looper.getMainLooper()).post(task));

    private a_2() {
    }
}
