// Stand-in for an R8-merged holder of statics (obfuscated c.f.b.b.e.n.f_2): the Maps camera-update factory delegate.
package c.f.b.b.e.n;

public final class f_2 {
    /** CameraUpdateFactory's delegate, set when Maps initialises. */
    public static c.f.b.b.k.h.a_2 f_4;

    private f_2() {
    }
}
