/*
 * Month variant of the stat screen. It decodes its arguments as MonthStatInfo, fills skiing days
 * and daily downhills using locale number formatting, hides the day-of-week row, and hides the
 * average row when only one day is counted.
 */
package app.stats.fragments;

import android.os.Bundle;
import android.view.View;

import java.text.NumberFormat;

import ua.jalnedex.generalyuk.Altavio.R;
import ua.jalnedex.generalyuk.Altavio.data.entity.MonthStatInfo;
import ua.jalnedex.generalyuk.Altavio.data.entity.SeasonStatInfo;
import ua.jalnedex.generalyuk.Altavio.data.entity.StatInfo;

public class MonthStatFragment extends StatFragment {
    @Override
    public Class<? extends StatInfo> getStatInfoClass() {
        return MonthStatInfo.class;
    }

    @Override
    public void populateViews() {
        super.populateViews();

        // Casts to SeasonStatInfo, which SeasonStatFragment also relies on because it inherits
        // this method.
        skiingDaysValue.setText(NumberFormat.getNumberInstance().format(((SeasonStatInfo) statInfo).getDaysCount()));
        downhillsAvgValue.setText(NumberFormat.getNumberInstance().format(((SeasonStatInfo) statInfo).getDayDownhills()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after super has already bound and populated the header.
        view.findViewById(R.id.stat_day_of_the_week_layout).setVisibility(View.GONE);
        // Example: a days count of 1 hides the average row; 0 or 2 keeps it.
        if (((SeasonStatInfo) statInfo).getDaysCount() == 1) {
            view.findViewById(R.id.stat_downhills_avg_layout).setVisibility(View.GONE);
        }
    }
}
