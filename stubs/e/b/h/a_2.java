// Stand-in for io.reactivex.functions.Consumer (obfuscated e.b.h.a_2).
package e.b.h;

public interface a_2<T> {
    /** accept */
    void a(T value) throws Exception;
}
