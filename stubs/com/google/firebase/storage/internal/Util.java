// Stand-in for com.google.firebase.storage.internal.Util: Storage's helpers; normalize turns "gs://bucket" into a Uri.
package com.google.firebase.storage.internal;

import android.net.Uri;

import java.io.UnsupportedEncodingException;

public final class Util {
    private Util() {
    }

    /** Storage's "gs://bucket" normaliser. */
    public static Uri normalize(String bucketUrl) throws UnsupportedEncodingException {
        return Uri.parse(bucketUrl);
    }
}
