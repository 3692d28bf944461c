// Stand-in for com.google.firebase.storage.StorageReference: an object in the bucket, served by the resort website stand-in.
package com.google.firebase.storage;

import android.net.Uri;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path.startsWith("/") ? path.substring(1) : path;
    }

    /** Where the resort website stand-in serves this object. */
    public String getHttpUrl() {
        return "http://localhost:" + System.getProperty("resort.port", "8080") + "/storage/" + Uri.encode(path, "/");
    }
}
