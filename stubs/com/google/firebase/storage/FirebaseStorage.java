// Stand-in for com.google.firebase.storage.FirebaseStorage: references into the app's bucket.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.firebase.FirebaseApp;

public class FirebaseStorage {
    /** The instance for the app and the bucket (null: the default bucket). */
    public static FirebaseStorage getInstanceImpl(FirebaseApp app, Uri bucket) {
        return new FirebaseStorage();
    }

    /** A reference to the object at path. */
    public StorageReference getReference(String path) {
        return new StorageReference(path);
    }
}
