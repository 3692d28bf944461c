// Stand-in for io.reactivex.SingleEmitter (obfuscated e.b.c_2; e.b.SingleEmitter is the same type).
package e.b;

public interface c_2<T> {
    /** onSuccess */
    void a(T value);

    /** onError */
    void a(Throwable error);
}
