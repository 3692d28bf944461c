// Stand-in for an R8-merged holder of statics (obfuscated c.f.b.b.e.n.f_2): Kotlin lazy, the RxJava/RxAndroid scheduler hooks, the Maps camera-update factory delegate, a Firebase Storage bucket-URI helper.
package c.f.b.b.e.n;

import android.net.Uri;

import java.io.UnsupportedEncodingException;

public final class f_2 {
    /** CameraUpdateFactory's delegate, set when Maps initialises. */
    public static c.f.b.b.k.h.a_2 f_4;

    private f_2() {
    }

    /** Storage's "gs://bucket" normaliser. */
    public static Uri d(String bucketUrl) throws UnsupportedEncodingException {
        return Uri.parse(bucketUrl);
    }
}
