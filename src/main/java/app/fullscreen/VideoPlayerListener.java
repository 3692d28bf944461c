/*
 * ExoPlayer event listener for the fullscreen video screen. A playback error shows a toast and
 * closes the activity. Each state change switches between a progress spinner while loading and the
 * webcam name once the player is ready.
 */
package app.fullscreen;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.Player;

import com.google.android.exoplayer2.ExoPlaybackException;

import kotlin.jvm.internal.Intrinsics;

import app.altavio.ui.ViewIds;

import ua.jalnedex.generalyuk.Altavio.R;
import ua.jalnedex.generalyuk.Altavio.activities.VideoFullscreenActivity;

public final class VideoPlayerListener extends Player.DefaultEventListener {
    public final VideoFullscreenActivity activity;

    public VideoPlayerListener(VideoFullscreenActivity videoFullscreenActivity, HlsMediaSource source) {
        this.activity = videoFullscreenActivity;
    }

    @Override
    public void onPlayerError(ExoPlaybackException exoPlaybackException) {
        Toast.makeText(this.activity, R.string.video_error, Toast.LENGTH_LONG).show();
        this.activity.finish();
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // playback state 3 means the player is ready
        int v = playbackState != 3 ? View.VISIBLE : View.GONE;
        // The two views always take opposite states: the progress bar shows in every state except
        // ready, and the name shows only when ready. checkNotNullExpressionValue throws if the
        // cached lookup returns null.
        ProgressBar progressBar = (ProgressBar) activity.findCachedView(ViewIds.progress);
        Intrinsics.checkNotNullExpressionValue(progressBar, "progress");
        progressBar.setVisibility(v);

        v = playbackState != 3 ? View.GONE : View.VISIBLE;
        TextView textView = (TextView) activity.findCachedView(ViewIds.webcam_name);
        Intrinsics.checkNotNullExpressionValue(textView, "webcam_name");
        textView.setVisibility(v);
    }
}
