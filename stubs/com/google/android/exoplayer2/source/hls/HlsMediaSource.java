// Stand-in for com.google.android.exoplayer2.source.hls.HlsMediaSource.
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public class HlsMediaSource {
    public final Uri uri;
    public final DefaultDataSourceFactory dataSourceFactory;

    /**
     * Unlike ExoPlayer, this drops the event handler and listener.
     */
    public HlsMediaSource(Uri uri, DefaultDataSourceFactory dataSourceFactory, Handler eventHandler, Object eventListener) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }
}
