// Stand-in for androidx.appcompat.app.AppCompatDelegate: only its static vector-drawable switch.
package androidx.appcompat.app;

public class AppCompatDelegate {
    /** The framework loads vector drawables itself. */
    public static void setCompatVectorFromResourcesEnabled(boolean enabled) {
    }
}
