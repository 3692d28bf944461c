// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker (obfuscated f.g.b.d_2).
package f.g.b;

public final class d_2 {
    private d_2() {
    }
}
