// Stand-in for com.google.firebase.storage.FirebaseStorage (obfuscated c.f.c.p.c_2): references into the app's bucket.
package c.f.c.p;

import android.net.Uri;

import com.google.firebase.FirebaseApp;

public class c_2 {
    /** getInstanceImpl(app, bucket or null) */
    public static c_2 a(FirebaseApp app, Uri bucket) {
        return new c_2();
    }

    /** getReference(path) */
    public g_2 a(String path) {
        return new g_2(path);
    }
}
