// Stand-in for androidx.multidex.MultiDexApplication (obfuscated b.r.b_2), a plain android.app.Application.
package b.r;

public class b_2 extends android.app.Application {
}
