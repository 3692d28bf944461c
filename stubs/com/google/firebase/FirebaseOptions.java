// Stand-in for com.google.firebase.FirebaseOptions: what FirebaseApp.getOptions() returns.
package com.google.firebase;

import android.content.Context;

public final class FirebaseOptions {
    /** The google_storage_bucket string resource, or null. */
    public final String storageBucket;

    FirebaseOptions(Context context) {
        int id = context.getResources().getIdentifier("google_storage_bucket", "string", context.getPackageName());
        storageBucket = id == 0 ? null : context.getString(id);
    }
}
