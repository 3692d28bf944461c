// Stand-in for androidx.lifecycle.ViewModel (obfuscated b.n.u).
package b.n;

public abstract class u {
}
