// Stand-in for com.google.android.exoplayer2.ExoPlayerImpl, the player inside SimpleExoPlayer (its field player; never named by the code).
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;

import com.google.android.exoplayer2.ExoPlaybackException;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plays nothing: prepare makes one HTTP request to the stream URL and reports buffering, then
 * ready or an error, to listeners on the main thread.
 */
public final class ExoPlayerImpl {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Player.DefaultEventListener> listeners = new CopyOnWriteArrayList<>();
    private boolean playWhenReady;
    private boolean released;

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public void addListener(Player.DefaultEventListener listener) {
        listeners.add(listener);
    }

    /** Buffers, asks the stream URL off the main thread, then reports READY on HTTP 200 or an error. */
    void prepare(final HlsMediaSource source) {
        report(2, null);
        Thread loader = new Thread(() -> {
            Exception failure;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(source.uri.toString()).openConnection();
                connection.setRequestProperty("User-Agent", source.dataSourceFactory.userAgent);
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                try {
                    int code = connection.getResponseCode();
                    // Only a 200 counts as success; a redirect or any other 2xx code becomes an
                    // error.
                    failure = code == 200 ? null : new IOException("Response code: " + code);
                } finally {
                    connection.disconnect();
                }
            } catch (IOException | RuntimeException e) {
                failure = e;
            }
            report(failure == null ? 3 : 1, failure == null ? null : new ExoPlaybackException(failure));
        }, "ExoPlayer:Loader");
        loader.setDaemon(true);
        loader.start();
    }

    private void report(final int state, final ExoPlaybackException error) {
        handler.post(() -> {
            if (released) {
                return;
            }
            for (Player.DefaultEventListener listener : listeners) {
                if (error != null) {
                    listener.onPlayerError(error);
                } else {
                    listener.onPlayerStateChanged(playWhenReady, state);
                }
            }
        });
    }

    /** No further reports. */
    void release() {
        // Reports that are already posted are dropped too, through the released check and the
        // removed callbacks.
        released = true;
        listeners.clear();
        handler.removeCallbacksAndMessages(null);
    }
}
