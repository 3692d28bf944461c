/*
 * Plays an HLS video stream full screen under a title, with the action bar and system bars hiding
 * after taps and timeouts. Companion.start builds the intent carrying the URL and title extras.
 * onResume creates a new player for that URL each time, and onPause releases it. Three
 * VideoFullscreenRunnable instances, told apart by a number, carry out the delayed steps on one
 * main-thread handler: hiding the system bars, hiding the controls and showing the action bar.
 * controlsVisible decides what a tap on fullscreen_content starts, and findCachedView keeps each
 * view lookup in viewCache.
 */
package ua.jalnedex.generalyuk.Altavio.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.altavio.ui.ViewIds;
import app.fullscreen.VideoPlayerListener;

import java.util.HashMap;

import ua.jalnedex.generalyuk.Altavio.R;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;

public final class VideoFullscreenActivity extends AppCompatActivity {

    public final Handler handler = new Handler();
    /**
     * True while the action bar is meant to be shown; each tap on the content flips it.
     */
    public boolean controlsVisible;
    /**
     * Non-null only between onResume and onPause.
     */
    public SimpleExoPlayer player;

    /**
     * Hides the action bar at once and cancels any pending show, then hides the system bars 300 ms
     * later.
     */
    public final void hideControls() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        controlsVisible = false;
        handler.removeCallbacks(hideActionBarRunnable);
        handler.postDelayed(hideUiRunnable, 300);
    }

    /**
     * Static entry point used to launch this activity.
     */
    public static final Companion companion = new Companion(null);
    /**
     * The number selects the action in VideoFullscreenRunnable: 0 sets system UI flags on
     * fullscreen_content, 1 calls hideControls, 2 calls getSupportActionBar().show().
     */
    public final Runnable hideUiRunnable = new VideoFullscreenRunnable(0, this);
    public final Runnable hideControlsRunnable = new VideoFullscreenRunnable(1, this);


    /**
     * The extra key that start writes; onResume reads the same literal "video_url".
     */
    public static final String getVideoUrlKey() {
        return "video_url";
    }



    public final Runnable hideActionBarRunnable = new VideoFullscreenRunnable(2, this);

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        this.setContentView(R.layout.activity_video_fullscreen);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Starts true because the action bar is shown at launch; onPostCreate's delayed hide then
        // turns it off.
        this.controlsVisible = true;
        ((RelativeLayout)this.findCachedView(ViewIds.fullscreen_content)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                VideoFullscreenActivity activity = VideoFullscreenActivity.this;
                // While controls are shown, a tap hides them. Otherwise only layout flags are set,
                // which brings the system bars back; any pending bar hide is cancelled and the
                // action bar reappears 300 ms later.
                if (activity.controlsVisible) {
                    activity.hideControls();
                } else {
                    RelativeLayout layout = (RelativeLayout)activity.findCachedView(ViewIds.fullscreen_content);
                    // Throws if findCachedView returned null for the layout.
                    Intrinsics.checkNotNullExpressionValue(layout, "fullscreen_content");
                    layout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                    activity.controlsVisible = true;
                    activity.handler.removeCallbacks(activity.hideUiRunnable);
                    activity.handler.postDelayed(activity.hideActionBarRunnable, 300);
                }
            }
        });
        TextView nameView = (TextView)this.findCachedView(ViewIds.webcam_name);
        Intrinsics.checkNotNullExpressionValue(nameView, "webcam_name");
        // Reads the "title" extra that Companion.start puts into the intent.
        nameView.setText(this.getIntent().getStringExtra("title"));
    }

    @Override
    public void onPause() {
        // Releasing the player and nulling the field lets onResume build a fresh player next time.
        SimpleExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.release();
        }

        this.player = null;
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The first automatic hide runs 100 ms after creation; removing first keeps only one
        // pending copy.
        this.handler.removeCallbacks(this.hideControlsRunnable);
        this.handler.postDelayed(this.hideControlsRunnable, 100);
    }

    @Override
    public void onResume() {
        super.onResume();
        // One bandwidth meter is shared by adaptive track selection and the data source, so the
        // chosen quality follows the measured download rate.
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        // Stays "?" if the package lookup fails, and this value then goes into the user agent.
        String version = "?";
        try {
            String packageName = this.getPackageName();
            version = this.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        String userAgent = "MySkiPass/" + version + " (Linux;Android " + Build.VERSION.RELEASE + ")" + " ExoPlayerLib/2.8.4";
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, userAgent, bandwidthMeter);
        // The stream URL is the extra that Companion.start stores under getVideoUrlKey().
        HlsMediaSource source = new HlsMediaSource(Uri.parse(this.getIntent().getStringExtra("video_url")), dataSourceFactory, null, null);
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
        DefaultLoadControl loadControl = new DefaultLoadControl();
        this.player = new SimpleExoPlayer(renderersFactory, trackSelector, loadControl, null);
        SimpleExoPlayerView playerView = (SimpleExoPlayerView)this.findCachedView(ViewIds.video);
        Intrinsics.checkNotNullExpressionValue(playerView, "video");
        playerView.setPlayer(this.player);
        SimpleExoPlayer currentPlayer = this.player;
        // VideoPlayerListener is given the source as well as the activity. The prepare call resets
        // both position and state, so each resume starts the stream from scratch.
        if (currentPlayer != null) {
            currentPlayer.player.setPlayWhenReady(true);
            VideoPlayerListener listener = new VideoPlayerListener(this, source);
            currentPlayer.player.addListener(listener);
            currentPlayer.prepare(source, true, true);
        }

    }

    /**
     * Builds viewCache on first use, then answers each id from the map and falls back to
     * findViewById on a miss. A null lookup result is stored too, but since get returns null for
     * it, that id is looked up again on every call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)(this).viewCache.get(id);
        if (view != null) {
            return view;
        } else {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
            return view;
        }
    }

    /**
     * Static bridge used by runnable action 1 to reach hideControls.
     */
    public static final void hideControlsOf(VideoFullscreenActivity activity) {
        activity.hideControls();
    }

    /**
     * Maps view ids to views and is created lazily by findCachedView.
     */
    public HashMap viewCache;



    public static final class Companion {

        /**
         * Each null argument ends in throw null, a NullPointerException, unless checkNotNullParameter throws
         * first.
         */
        public final void start(Context context, String videoUrl, String title) {
            if (context == null) {
                Intrinsics.checkNotNullParameter(context, "context");
                throw null;
            }

            if (videoUrl == null) {
                Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
                throw null;
            }

            if (title == null) {
                Intrinsics.checkNotNullParameter(title, "title");
                throw null;
            }

            // The URL goes under getVideoUrlKey() and the title under "title", the keys that
            // onResume and onCreate read.
            Intent startIntent = new Intent(context, VideoFullscreenActivity.class);
            String urlKey = VideoFullscreenActivity.getVideoUrlKey();
            startIntent.putExtra(urlKey, videoUrl).putExtra("title", title);
            context.startActivity(startIntent);
        }

        /**
         * The marker argument is ignored; the constructor does nothing.
         */
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
