package ua.jalnedex.generalyuk.Altavio;

import android.content.Context;

import b.b.k.p;
import b.r.b_2;

import c.c.a.a_2;
import com.google.android.gms.ads.MobileAds;
import c.f.c.o.g_2;

import com.google.firebase.analytics.FirebaseAnalytics;

import e.a.a.a.f_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressWarnings("unused")
public class AltavioApp extends b_2 {
    /**
     * Stays null until onCreate of the application has run.
     */
    public static Context appContext;
    public ExecutorService executor;

    static {
        p.a(true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();

        final FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
        instance.a(true);

        f_2.a(this, new a_2());

        final g_2 firebaseConf = g_2.b();
        firebaseConf.a(R.xml.remote_config_defaults);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
    }


    /**
     * The first call creates a single thread executor, so submitted tasks run one at a time in
     * submission order.
     */
    public ExecutorService getExecutor() {
        if (executor == null)
            executor = Executors.newSingleThreadExecutor();
        return executor;
    }
}
