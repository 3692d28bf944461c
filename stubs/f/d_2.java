// Stand-in for kotlin.Lazy (obfuscated f.d_2).
package f;

public interface d_2<T> {
    T getValue();
}
