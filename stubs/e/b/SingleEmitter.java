// Stand-in for io.reactivex.SingleEmitter (kept name, package e.b; one type with e.b.c_2).
package e.b;

public interface SingleEmitter<T> extends c_2<T> {
}
