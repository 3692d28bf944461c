/*
 * Day variant of the stat screen. It decodes its arguments as DayStatInfo, adds the day of the
 * week to the shared header, and hides the average-downhills and skiing-days rows.
 */
package app.stats.fragments;

import android.os.Bundle;
import android.view.View;

import ua.jalnedex.generalyuk.Altavio.R;
import ua.jalnedex.generalyuk.Altavio.data.entity.DayStatInfo;
import ua.jalnedex.generalyuk.Altavio.data.entity.StatInfo;

public class DayStatFragment extends StatFragment {
    @Override
    public Class<? extends StatInfo> getStatInfoClass() {
        return DayStatInfo.class;
    }

    @Override
    public void populateViews() {
        super.populateViews();

        // The cast holds because onCreate decoded statInfo with getStatInfoClass, which returns
        // DayStatInfo here.
        dayOfWeekValue.setText(((DayStatInfo) statInfo).getDayOfWeek());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.stat_downhills_avg_layout).setVisibility(View.GONE);
        view.findViewById(R.id.stat_skiing_days_layout).setVisibility(View.GONE);
    }
}
