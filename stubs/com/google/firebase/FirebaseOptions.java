// Stand-in for com.google.firebase.FirebaseOptions (never named by the code; returned by FirebaseApp.d()).
package com.google.firebase;

import android.content.Context;

public final class FirebaseOptions {
    /** storageBucket: the google_storage_bucket string resource, or null. */
    public final String f;

    FirebaseOptions(Context context) {
        int id = context.getResources().getIdentifier("google_storage_bucket", "string", context.getPackageName());
        f = id == 0 ? null : context.getString(id);
    }
}
