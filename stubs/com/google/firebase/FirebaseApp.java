// Stand-in for com.google.firebase.FirebaseApp: the default app of the running application.
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;
    private final Context context;
    private final FirebaseOptions options;

    private FirebaseApp(Context context) {
        this.context = context;
        options = new FirebaseOptions(context);
    }

    /** The default app, made for the running application (FirebaseInitProvider's work). */
    public static synchronized FirebaseApp getInstance() {
        Context application = ActivityThread.currentApplication();
        if (application == null)
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        if (instance == null || instance.context != application) instance = new FirebaseApp(application);
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }

    /** The options read from the app's resources. */
    public FirebaseOptions getOptions() {
        return options;
    }
}
