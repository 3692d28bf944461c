// Stand-in for io.reactivex.internal.operators.single.SingleCreate (obfuscated e.b.i.e.a.a_2), holding its Emitter a_3.
package e.b.i.e.a;

import e.b.SingleEmitter;

public final class a_2 {
    private a_2() {
    }

    /** SingleCreate.Emitter: hands on to the real io.reactivex.SingleEmitter; only the first signal counts. */
    public static final class a_3<T> implements SingleEmitter<T> {
        private final io.reactivex.SingleEmitter<T> emitter;

        public a_3(io.reactivex.SingleEmitter<T> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void a(T value) {
            emitter.onSuccess(value);
        }

        @Override
        public void a(Throwable error) {
            emitter.tryOnError(error);
        }
    }
}
