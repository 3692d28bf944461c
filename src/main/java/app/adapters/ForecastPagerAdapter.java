package app.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;

import b.k.a.n;

import app.forecast.LiftScheduleFragment;
import app.forecast.TrailScheduleFragment;

import ua.jalnedex.generalyuk.Altavio.R;

public class ForecastPagerAdapter extends n {

    public final Context context;

    public ForecastPagerAdapter(b.k.a.h_2 fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public int a() {
        // There are two fixed pages, trails then lifts; any other position gets an empty title.
        return 2;
    }

    @Override
    public CharSequence a(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.forecast_main_trails);
            case 1:
                return context.getString(R.string.forecast_main_lifts);
        }
        return "";
    }

    @Override
    public Fragment b(int position) {
        // Same order as the titles: trails at 0, lifts at 1.
        return position == 0 ? new TrailScheduleFragment() : new LiftScheduleFragment();
    }
}
