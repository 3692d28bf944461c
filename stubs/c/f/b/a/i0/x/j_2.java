// Stand-in for com.google.android.exoplayer2.source.hls.HlsMediaSource (obfuscated c.f.b.a.i0.x.j_2).
package c.f.b.a.i0.x;

import android.net.Uri;
import android.os.Handler;

import c.f.b.a.m0.l;

public class j_2 {
    public final Uri uri;
    public final l dataSourceFactory;

    public j_2(Uri uri, l dataSourceFactory, Handler eventHandler, Object eventListener) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }
}
