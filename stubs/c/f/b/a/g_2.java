// Stand-in for com.google.android.exoplayer2.DefaultRenderersFactory (obfuscated c.f.b.a.g_2).
package c.f.b.a;

import android.content.Context;

public class g_2 {
    public g_2(Context context) {
    }
}
