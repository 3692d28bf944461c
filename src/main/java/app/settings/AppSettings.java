/*
 * Holds app-wide settings behind one shared instance: local values in the default
 * SharedPreferences and string values from Firebase Remote Config. Class initialization opens the
 * preferences, sets up a lazy Remote Config handle and starts a fetch whose completion listener
 * activates the fetched values. Until that activation, remote reads fall back to earlier activated
 * or default values. Getters read fixed keys with fixed defaults, and setters write through an
 * editor with apply().
 */
package app.settings;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import kotlin.Lazy;

import java.util.concurrent.TimeUnit;

import app.sort.SortMode;
import ua.jalnedex.generalyuk.Altavio.AltavioApp;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.remoteconfig.FetchSuccessContinuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppSettings {

    /**
     * Created during class initialization before prefs is assigned; that is harmless because its
     * methods read the static fields only when called, after the static block has run.
     */
    public static final AppSettings instance = new AppSettings();

    public final static SharedPreferences prefs;

    static {
        prefs = PreferenceManager.getDefaultSharedPreferences(AltavioApp.appContext);
        // Must be assigned before the fetch below, because getRemoteConfig reads this delegate;
        // the provider runs once, on the first getValue.
        remoteConfigDelegate = kotlin.LazyKt.lazy(RemoteConfigProvider.instance);

        // Fetch the remote config; the listener activates it on success.
        FirebaseRemoteConfig remoteConfig = AppSettings.instance.getRemoteConfig();
        // Five minutes converted to 300 seconds, the minimum interval passed to the fetch handler.
        long minimumFetchInterval = TimeUnit.MINUTES.toSeconds(5L);
        remoteConfig.fetchHandler.fetch(minimumFetchInterval).onSuccessTask(FetchSuccessContinuation.INSTANCE).addOnCompleteListener(RemoteFetchListener.instance);
    }

    public static final Lazy remoteConfigDelegate;

    public static final class RemoteFetchListener<TResult> implements OnCompleteListener<Void> {
        public static final RemoteFetchListener instance = new RemoteFetchListener();

        @Override
        public final void onComplete(Task<Void> result) {
            // On a failed fetch nothing is activated, so the earlier activated values stay in use.
            if (result.isSuccessful()) {
                AppSettings.instance.getRemoteConfig().activateFetched();
            }
        }
    }

    public static final class RemoteConfigProvider extends Lambda<Object> implements Function0<Object> {
        public static final RemoteConfigProvider instance = new RemoteConfigProvider();

        public RemoteConfigProvider() {
            // Arity 0, matching the no-argument invoke of Function0.
            super(0);
        }

        @Override
        public Object invoke() {
            return FirebaseRemoteConfig.getInstance();
        }
    }

    public final long getForecastSyncTime() {
        // Returns 0 when no sync was ever stored; otherwise wall-clock milliseconds from
        // updateForecastSyncTime.
        return prefs.getLong("forecast_sync_time", 0L);
    }

    public final void updateForecastSyncTime() {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putLong("forecast_sync_time", System.currentTimeMillis());
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following read already sees the new time.
        edit.apply();
    }

    public final int getMapType() {
        String string = prefs.getString("map_type", String.valueOf(1));
        if (string != null) {
            // The value is stored as a string with default "1"; a non-numeric string makes
            // Integer.valueOf throw NumberFormatException.
            return Integer.valueOf(string);
        }
        throw new NullPointerException();
    }

    public final String getRemoteString(String key) {
        // Activated value first, then the default, else an empty string.
        ConfigGetParameterHandler handler = getRemoteConfig().getHandler;
        String value = ConfigGetParameterHandler.getStringFromCache(handler.activatedConfigsCache, key);
        if (value == null) {
            value = ConfigGetParameterHandler.getStringFromCache(handler.defaultConfigsCache, key);
            if (value == null) {
                // Absent from both caches, the key is logged and an empty string is returned
                // instead of null.
                ConfigGetParameterHandler.logParameterValueDoesNotExist(key, "String");
                value = "";
            }
        }
        return value;
    }

    public final FirebaseRemoteConfig getRemoteConfig() {
        return (FirebaseRemoteConfig) remoteConfigDelegate.getValue();
    }

    public final String getSkipassUrl() {
        return getRemoteString("skipass_url");
    }

    /**
     * This and isStatisticsSort default to true when their key was never written.
     */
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
     * Only ever sets ad_disabled to true; nothing in this class clears it, unlike
     * ad_free_purchased, which setAdFreePurchased can reset.
     */
    public final void disableAds() {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("ad_disabled", true);
        edit.apply();
    }

    public final SortMode getSortType() {
        // The enum constant name is stored, with BY_SALE_DATE as default; a name no longer in
        // SortMode makes valueOf throw IllegalArgumentException.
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
