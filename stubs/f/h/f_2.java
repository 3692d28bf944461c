// Stand-in for kotlin.reflect.KProperty (obfuscated f.h.f_2).
package f.h;

public interface f_2 {
}
