/*
 * Supplies a fixed two-page pager, with trails at position 0 and lifts at position 1, each titled
 * by a localized string read from the held context.
 */
package app.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentPagerAdapter;

import app.forecast.LiftScheduleFragment;
import app.forecast.TrailScheduleFragment;

import ua.jalnedex.generalyuk.Altavio.R;
import androidx.fragment.app.FragmentManager;

public class ForecastPagerAdapter extends FragmentPagerAdapter {

    public final Context context;

    public ForecastPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public int getCount() {
        // This count has to stay in step with getPageTitle and getItem, which handle only
        // positions 0 and 1.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.forecast_main_trails);
            case 1:
                return context.getString(R.string.forecast_main_lifts);
        }
        // Positions other than 0 and 1 fall through the switch and get an empty title.
        return "";
    }

    @Override
    public Fragment getItem(int position) {
        // Same order as the titles: trails at 0, lifts at 1.
        return position == 0 ? new TrailScheduleFragment() : new LiftScheduleFragment();
    }
}
