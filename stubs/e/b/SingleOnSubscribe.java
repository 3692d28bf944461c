// Stand-in for io.reactivex.SingleOnSubscribe (kept name, package e.b).
package e.b;

public interface SingleOnSubscribe<T> {
    /** subscribe */
    void a(SingleEmitter<T> emitter) throws Exception;
}
