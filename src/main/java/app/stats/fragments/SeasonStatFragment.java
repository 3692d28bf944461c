/*
 * Season variant that reuses all of the month behaviour. It decodes its arguments as
 * SeasonStatInfo and relabels the first and last downhill rows as season start and finish.
 */
package app.stats.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ua.jalnedex.generalyuk.Altavio.R;
import ua.jalnedex.generalyuk.Altavio.data.entity.SeasonStatInfo;
import ua.jalnedex.generalyuk.Altavio.data.entity.StatInfo;

public class SeasonStatFragment extends MonthStatFragment {
    @Override
    public Class<? extends StatInfo> getStatInfoClass() {
        return SeasonStatInfo.class;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super builds and populates the header first, so the labels set next replace the layout's
        // defaults.
        super.onViewCreated(view, savedInstanceState);

        ((TextView) view.findViewById(R.id.stat_first_downhill)).setText(R.string.season_info_season_start);
        ((TextView) view.findViewById(R.id.stat_last_downhill)).setText(R.string.season_info_season_finish);
    }
}
