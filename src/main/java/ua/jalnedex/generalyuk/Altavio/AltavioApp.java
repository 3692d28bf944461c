/*
 * Sets up process-wide services when the application starts: vector resource support, analytics
 * collection, crash reporting, remote config defaults and mobile ads. It also exposes the
 * application context through a static field and gives a single-thread executor created on first
 * request.
 */
package ua.jalnedex.generalyuk.Altavio;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.fabric.sdk.android.Fabric;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressWarnings("unused")
public class AltavioApp extends MultiDexApplication {
    /**
     * Assigned in onCreate, so it is null before the application object is created.
     */
    public static Context appContext;
    public ExecutorService executor;

    static {
        // Runs when the class loads, before any activity inflates resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();

        final FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
        instance.setAnalyticsCollectionEnabled(true);

        Fabric.with(this, new Crashlytics());

        final FirebaseRemoteConfig firebaseConf = FirebaseRemoteConfig.getInstance();
        // These defaults stay in effect until fetched values are activated.
        firebaseConf.setDefaults(R.xml.remote_config_defaults);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
    }


    /**
     * The executor is created on the first call and reused after that; its tasks run one at a time
     * in the order they were submitted.
     */
    public ExecutorService getExecutor() {
        if (executor == null)
            executor = Executors.newSingleThreadExecutor();
        return executor;
    }
}
