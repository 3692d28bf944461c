// Stand-in for com.google.android.exoplayer2.DefaultLoadControl (obfuscated c.f.b.a.e_2).
package c.f.b.a;

public class e_2 {
}
