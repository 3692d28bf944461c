package app.settings;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.tasks.Task;
import c.f.c.o.g_2;
import c.f.c.o.n.k;

import f.d_2;

import java.util.concurrent.TimeUnit;

import app.sort.SortMode;
import ua.jalnedex.generalyuk.Altavio.AltavioApp;

public final class AppSettings {

    public static final AppSettings instance = new AppSettings();

    public final static SharedPreferences prefs;

    static {
        prefs = PreferenceManager.getDefaultSharedPreferences(AltavioApp.appContext);
        remoteConfigDelegate = c.f.b.b.e.n.f_2.a(RemoteConfigProvider.instance);

        // Fetch the remote config; the listener activates it on success.
        g_2 remoteConfig = AppSettings.instance.getRemoteConfig2();
        // 5 minutes is 300 seconds; fetches within that window are throttled.
        long minimumFetchInterval = TimeUnit.MINUTES.toSeconds(5L);
        remoteConfig.g.a(minimumFetchInterval).onSuccessTask(c.f.c.o.f_2.a).addOnCompleteListener(RemoteFetchListener.instance);
    }

    public static final d_2 remoteConfigDelegate;

    public static final class RemoteFetchListener<TResult> implements com.google.android.gms.tasks.OnCompleteListener<Void> {
        public static final RemoteFetchListener instance = new RemoteFetchListener();

        @Override
        public final void onComplete(Task<Void> result) {
            // Fetched values are activated only on a successful fetch; on failure the previously
            // active values stay.
            if (result.isSuccessful()) {
                AppSettings.instance.getRemoteConfig2().a();
            }
        }
    }

    public static final class RemoteConfigProvider extends f.g.b.g_2 implements f.g.a.a_2 {
        public static final RemoteConfigProvider instance = new RemoteConfigProvider();

        public RemoteConfigProvider() {
            super(0);
        }

        @Override
        public Object a() {
            return g_2.b();
        }
    }

    public final long getForecastSyncTime() {
        return prefs.getLong("forecast_sync_time", 0L);
    }

    /**
     * Stores wall-clock milliseconds; the getter's 0 default means no sync has been recorded.
     */
    public final void updateForecastSyncTime() {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putLong("forecast_sync_time", System.currentTimeMillis());
        edit.apply();
    }

    public final int getMapType() {
        // Stored as a string, with "1" as the default; a non-numeric stored value makes
        // Integer.valueOf throw NumberFormatException.
        String string = prefs.getString("map_type", String.valueOf(1));
        if (string != null) {
            return Integer.valueOf(string);
        }
        throw new NullPointerException();
    }

    public final String getRemoteString(String key) {
        // Activated value first, then the default, else an empty string.
        k handler = getRemoteConfig2().h;
        String value = k.a(handler.a, key);
        if (value == null) {
            value = k.a(handler.b, key);
            if (value == null) {
                k.a(key, "String");
                value = "";
            }
        }
        return value;
    }

    public final g_2 getRemoteConfig2() {
        d_2 d_2 = remoteConfigDelegate;
        return (g_2) d_2.getValue();
    }

    public final String getSkipassUrl() {
        return getRemoteString("skipass_url");
    }

    public final boolean isOpenAfterLoad() {
        return prefs.getBoolean("open_after_load", true);
    }

    public final boolean isStatisticsSort() {
        return prefs.getBoolean("statistics_sort", true);
    }

    public final boolean isAdFreePurchased() {
        return prefs.getBoolean("ad_free_purchased", false);
    }

    public final void setAdFreePurchased(boolean purchased) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("ad_free_purchased", purchased);
        edit.apply();
    }

    public final boolean isAdDisabled() {
        return prefs.getBoolean("ad_disabled", false);
    }

    /**
     * Only ever sets true; nothing in this class clears the flag.
     */
    public final void disableAds() {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("ad_disabled", true);
        edit.apply();
    }

    public final SortMode getSortType() {
        // Renaming a SortMode constant breaks values already saved: valueOf then throws
        // IllegalArgumentException.
        String string = prefs.getString("skipass_sort_type", SortMode.BY_SALE_DATE.name());
        if (string != null) {
            return SortMode.valueOf(string);
        }
        throw new NullPointerException();
    }

    public final void setSortType(SortMode sortType) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("skipass_sort_type", sortType.name());
        edit.apply();
    }
}
