/*
 * Shows a banner ad and hides it when ads were purchased away or disabled in settings. The
 * visibility check runs once the view exists. The banner is then paused, resumed and destroyed
 * along with the fragment's lifecycle.
 */
package ua.jalnedex.generalyuk.Altavio.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.settings.AppSettings;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.AdView;

import ua.jalnedex.generalyuk.Altavio.R;

public class AdFragment extends Fragment {
    public AdView adView;
    /**
     * Set after the first loadAd, so later showings only resume the banner instead of requesting a
     * new ad.
     */
    public boolean adLoaded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ad, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        adView = view.findViewById(R.id.ad_view);
        // Must follow the findViewById above, since updateAdVisibility uses adView directly.
        updateAdVisibility(AppSettings.instance.isAdFreePurchased() || AppSettings.instance.isAdDisabled());
    }

    @Override
    public void onDestroy() {
        // Frees the banner before the fragment itself is torn down.
        if (adView != null) adView.destroy();
        // marks the lifecycle callback as handled
        super.onDestroy();
    }

    // Hides the banner when ads are off, otherwise shows it and loads or resumes it
    public void updateAdVisibility(boolean hide) {
        if (hide) {
            // Pausing stops the banner's work while it is hidden.
            adView.pause();
            adView.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.VISIBLE);
            if (adLoaded) adView.resume();
            else {
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(builder, null);
                adView.loadAd(adRequest);
                adLoaded = true;
            }
        }
    }

    @Override
    public void onPause() {
        if (adView != null) adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumed after super, so the fragment is active again first.
        if (adView != null) adView.resume();
    }
}
