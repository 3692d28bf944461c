// Stand-in for com.google.android.exoplayer2.Player, with its Player.DefaultEventListener.
package com.google.android.exoplayer2;

public interface Player {
    /** Player.DefaultEventListener: the player calls these on the main thread. */
    abstract class DefaultEventListener {
        public void onPlayerError(ExoPlaybackException error) {
        }

        /** 1 idle, 2 buffering, 3 ready, 4 ended */
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }
    }
}
