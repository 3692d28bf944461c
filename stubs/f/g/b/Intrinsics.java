// Stand-in for kotlin.jvm.internal.Intrinsics (under the name f.g.b.Intrinsics), handing on to kotlin-stdlib.
package f.g.b;

public class Intrinsics {
    public static void throwNpe() {
        kotlin.jvm.internal.Intrinsics.throwNpe();
    }
}
