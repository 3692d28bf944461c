// Stand-in for com.google.android.gms.ads.AdRequest (obfuscated c.f.b.b.a.d_2): an empty ad request.
package c.f.b.b.a;

public class d_2 {
    /** The private constructor behind Builder.build(). */
    public d_2(a_2 builder, Object unused) {
    }

    /** AdRequest.Builder */
    public static class a_2 {
    }
}
