// Stand-in for com.google.android.exoplayer2.Player (obfuscated c.f.b.a.u), with Player.DefaultEventListener as u.a_2.
package c.f.b.a;

import com.google.android.exoplayer2.ExoPlaybackException;

public interface u {
    /** Player.DefaultEventListener: the player calls these on the main thread. */
    abstract class a_2 {
        /** onPlayerError */
        public void a(ExoPlaybackException error) {
        }

        /** onPlayerStateChanged: 1 idle, 2 buffering, 3 ready, 4 ended */
        public void a(boolean playWhenReady, int playbackState) {
        }
    }
}
