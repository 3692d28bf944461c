// Stand-in for androidx.fragment.app.FragmentHostCallback (obfuscated b.k.a.g_2), the type of Fragment.t.
package b.k.a;

public abstract class g_2 {
}
