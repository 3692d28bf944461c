// Stand-in for com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection (obfuscated c.f.b.a.k0.a_2), for its Factory a_3.
package c.f.b.a.k0;

import c.f.b.a.m0.j_2;

public class a_2 {
    /** AdaptiveTrackSelection.Factory */
    public static class a_3 {
        public a_3(j_2 bandwidthMeter) {
        }
    }
}
