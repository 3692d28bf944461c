// Stand-in for io.reactivex.Single (obfuscated e.b.b_2; e.b.Single is the same class): hands on to the real io.reactivex.Single.
package e.b;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

public class b_2<T> {
    final io.reactivex.Single<T> single;

    b_2(io.reactivex.Single<T> single) {
        this.single = single;
    }

    /** subscribeOn */
    public b_2<T> b(Scheduler scheduler) {
        return new b_2<>(single.subscribeOn(scheduler));
    }

    /** observeOn */
    public b_2<T> a(Scheduler scheduler) {
        return new b_2<>(single.observeOn(scheduler));
    }

    /** subscribe(onSuccess, onError) */
    public Disposable a(e.b.h.a_2<? super T> onSuccess, e.b.h.a_2<? super Throwable> onError) {
        return single.subscribe(onSuccess::a, onError::a);
    }
}
