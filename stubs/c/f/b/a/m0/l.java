// Stand-in for com.google.android.exoplayer2.upstream.DefaultDataSourceFactory (obfuscated c.f.b.a.m0.l).
package c.f.b.a.m0;

import android.content.Context;

public class l {
    /** the User-Agent the stream is asked with */
    public final String userAgent;

    public l(Context context, String userAgent, j_2 transferListener) {
        this.userAgent = userAgent;
    }
}
