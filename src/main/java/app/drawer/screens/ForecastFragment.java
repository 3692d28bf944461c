package app.drawer.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import androidx.core.view.ViewCompat;

import com.google.android.material.tabs.TabLayout;

import app.adapters.ForecastPagerAdapter;
import app.dialogs.DialogFactory;

import ua.jalnedex.generalyuk.Altavio.AltavioActivity;
import ua.jalnedex.generalyuk.Altavio.R;

/**
 * Holds the lift and trail pages with tabs and a help menu. While it is shown, the toolbar's
 * elevation is 0 and the tab strip carries the shadow; onDestroy restores the toolbar.
 */
public class ForecastFragment extends TitledFragment {
    public static enum ForecastTab {LIFT, TRAIL}

    @Override
    public int getTitleRes() {
        return R.string.fragment_name_schedule;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.forecast_main_fragment, container, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.trail_lift_forecast_menu, menu);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ViewPager pager = view.findViewById(R.id.forecast_horizontal_pager);
        pager.setAdapter(new ForecastPagerAdapter(this.getSupportChildFragmentManager(), this.getActivity()));
        TabLayout tabLayout = view.findViewById(R.id.forecast_tabs);
        final float tabElevation = this.getResources().getDimension(R.dimen.toolbar_elevation);
        // The tab strip takes the toolbar's elevation and the toolbar is set to 0, so only one
        // shadow shows. The cast requires the host to be a AltavioActivity.
        ViewCompat.setElevation(tabLayout, tabElevation);
        ViewCompat.setElevation(((AltavioActivity) this.getActivity()).getToolbar(), 0f);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the help item is handled here. Any other item returns false and is left to other
        // handlers.
        if (item.getItemId() == R.id.help) {
            DialogFactory.create(DialogFactory.DialogType.FORECAST_HELP)
                    .show(mFragmentManager, DialogFactory.DialogType.FORECAST_HELP.name());
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onDestroy() {
        // Puts back the toolbar elevation that was set to 0 in onViewCreated, before calling
        // super.
        final float toolbarElevation = this.getResources().getDimension(R.dimen.toolbar_elevation);
        ViewCompat.setElevation(((AltavioActivity) this.getActivity()).getToolbar(), toolbarElevation);
        super.onDestroy();
    }
}
