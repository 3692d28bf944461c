package app.fullscreen;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import c.f.b.a.i0.x.j_2;
import c.f.b.a.u;

import com.google.android.exoplayer2.ExoPlaybackException;

import kotlin.jvm.internal.Intrinsics;

import app.altavio.ui.ViewIds;

import ua.jalnedex.generalyuk.Altavio.R;
import ua.jalnedex.generalyuk.Altavio.activities.VideoFullscreenActivity;

public final class VideoPlayerListener extends u.a_2 {
    public final VideoFullscreenActivity activity;

    public VideoPlayerListener(VideoFullscreenActivity videoFullscreenActivity, j_2 source) {
        this.activity = videoFullscreenActivity;
    }

    @Override
    public void a(ExoPlaybackException exoPlaybackException) {
        Toast.makeText(this.activity, R.string.video_error, Toast.LENGTH_LONG).show();
        this.activity.finish();
    }

    @Override
    public void a(boolean playWhenReady, int playbackState) {
        // playback state 3 means the player is ready
        int v = playbackState != 3 ? View.VISIBLE : View.GONE;
        ProgressBar progressBar = (ProgressBar) activity.findCachedView(ViewIds.progress);
        Intrinsics.checkNotNullExpressionValue(progressBar, "progress");
        progressBar.setVisibility(v);

        // The name label is shown exactly when the progress bar is hidden, and the reverse.
        v = playbackState != 3 ? View.GONE : View.VISIBLE;
        TextView textView = (TextView) activity.findCachedView(ViewIds.webcam_name);
        Intrinsics.checkNotNullExpressionValue(textView, "webcam_name");
        textView.setVisibility(v);
    }
}
