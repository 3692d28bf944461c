// Stand-in for com.google.firebase.storage.StorageReference (obfuscated c.f.c.p.g_2): an object in the bucket, served by the resort website stand-in.
package c.f.c.p;

import android.net.Uri;

public class g_2 {
    private final String path;

    g_2(String path) {
        this.path = path.startsWith("/") ? path.substring(1) : path;
    }

    /** Where the resort website stand-in serves this object. */
    public String getHttpUrl() {
        return "http://localhost:" + System.getProperty("resort.port", "8080") + "/storage/" + Uri.encode(path, "/");
    }
}
