// Stand-in for androidx.appcompat.app.AppCompatDelegate (obfuscated b.b.k.p).
package b.b.k;

public class p {
    /** setCompatVectorFromResourcesEnabled: the framework loads vector drawables itself. */
    public static void a(boolean enabled) {
    }
}
