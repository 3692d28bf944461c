// Stand-in for com.google.android.exoplayer2.SimpleExoPlayer.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public class SimpleExoPlayer implements Player {
    /** the player inside */
    public final ExoPlayerImpl player = new ExoPlayerImpl();

    public SimpleExoPlayer(DefaultRenderersFactory renderersFactory, DefaultTrackSelector trackSelector, DefaultLoadControl loadControl, Object drmSessionManager) {
    }

    /**
     * This stub ignores resetPosition and resetState, while ExoPlayer's prepare honours both
     * flags.
     */
    public void prepare(HlsMediaSource mediaSource, boolean resetPosition, boolean resetState) {
        player.prepare(mediaSource);
    }

    public void release() {
        player.release();
    }
}
