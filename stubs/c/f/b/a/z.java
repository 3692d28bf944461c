// Stand-in for com.google.android.exoplayer2.SimpleExoPlayer (obfuscated c.f.b.a.z).
package c.f.b.a;

import c.f.b.a.i0.x.j_2;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public class z implements u {
    /** the player inside */
    public final ExoPlayerImpl b_4 = new ExoPlayerImpl();

    public z(g_2 renderersFactory, DefaultTrackSelector trackSelector, e_2 loadControl, Object drmSessionManager) {
    }

    /** prepare(mediaSource, resetPosition, resetState) */
    public void a(j_2 mediaSource, boolean resetPosition, boolean resetState) {
        b_4.prepare(mediaSource);
    }

    /** release */
    public void I() {
        b_4.release();
    }
}
