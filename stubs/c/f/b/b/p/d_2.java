// Stand-in for com.google.android.gms.tasks.OnCompleteListener (obfuscated c.f.b.b.p.d_2).
package c.f.b.b.p;

public interface d_2<T> {
    /** onComplete */
    void a(h_2<T> task);
}
