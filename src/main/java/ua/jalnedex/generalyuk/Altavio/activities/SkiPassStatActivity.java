/*
 * Shows statistics for a list of ski pass numbers from the intent, grouped by a period chosen from
 * the options menu: day, month, season or overall. loadStats is the only place that changes
 * statType. It clears the shared stats list, installs a new StatPagerAdapter over that list and
 * queries the DAO. dataCallback sorts the rows when the statistics-sort setting is on, appends
 * them to stats and notifies the adapter. onPrepareOptionsMenu checks the menu entry that matches
 * the current statType.
 */
package ua.jalnedex.generalyuk.Altavio.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import app.adapters.StatPagerAdapter;
import app.callbacks.DatabaseCallback;
import app.db.SkiPassDao;
import app.settings.AppSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ua.jalnedex.generalyuk.Altavio.R;
import ua.jalnedex.generalyuk.Altavio.data.entity.StatInfo;
import ua.jalnedex.generalyuk.Altavio.enums.StatType;

public class SkiPassStatActivity extends AppCompatActivity {

    public ViewPager pager;
    /**
     * Null until onCreate's first call to loadStats(StatType.DAY), which runs before the options
     * menu is prepared.
     */
    public StatType statType;
    public ArrayList<String> skipassNumbers;
    /**
     * Final and shared with every StatPagerAdapter, so the callback's additions show in whichever
     * adapter is current.
     */
    public final List<StatInfo> stats = new ArrayList<>();
    public DatabaseCallback<List<? extends StatInfo>> dataCallback;

    public final void loadStats(StatType type) {
        // Choosing the period already shown does nothing, so no query is repeated.
        if (type.equals(statType)) {
            return;
        }

        // The tab strip is hidden for OVERALL and shown for the other three periods.
        pager.findViewById(R.id.pager_tabs).setVisibility(
                type.equals(StatType.OVERALL) ? View.GONE : View.VISIBLE);
        statType = type;
        // The list is cleared and a fresh adapter installed before the query; dataCallback
        // appends to this same list only while this type is still the one picked.
        stats.clear();
        pager.setAdapter(new StatPagerAdapter(getSupportFragmentManager(), stats));
        SkiPassDao dao = new SkiPassDao(this);
        // Copied into locals so the query callback compares statType with the type requested, not
        // with a later one.
        final List<String> numbers = skipassNumbers;
        final StatType currentType = statType;
        dao.requireListener(dataCallback);
        dao.executor.execute(() -> dao.getStatistics(numbers, currentType, (list, db) -> {
            // Rows of a period that has since been replaced in the menu are dropped.
            if (currentType.equals(statType)) dataCallback.write((List<? extends StatInfo>) list, db);
            else db.close();
        }));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.skipass_stat_main_layout);
        skipassNumbers = getIntent().getStringArrayListExtra("SKIPASS_NUMBERS_LIST");
        // The source arrives as an ordinal that defaults to 0, which is SKIPASS; an index outside
        // values() throws ArrayIndexOutOfBoundsException.
        StatsSource source = StatsSource.values()[getIntent().getIntExtra("STATS_SOURCE", 0)];
        TextView title = findViewById(R.id.stat_skipass_title);
        TextView subtitle = findViewById(R.id.stat_skipass_subtitle);
        // FEW_SKIPASSES and CARRIER show only a title, while SKIPASS also fills the subtitle.
        switch (source) {
            case FEW_SKIPASSES:
            case CARRIER:
                title.setText(getIntent().getStringExtra("TITLE"));
                subtitle.setVisibility(View.GONE);
                break;

            case SKIPASS:
                title.setText(getIntent().getStringExtra("TITLE"));
                subtitle.setText(getIntent().getStringExtra("SUBTITLE"));
                break;
        }

        // When the setting is on, the rows are put in reverse of their natural ordering before
        // being appended; the database is closed after each delivery.
        dataCallback = (list, db) -> {
            if (AppSettings.instance.isStatisticsSort()) {
                Collections.sort(list, Collections.reverseOrder());
            }
            stats.addAll(list);
            pager.getAdapter().notifyDataSetChanged();
            db.close();
        };

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);

        // Must be set before loadStats, which uses the pager for its tabs and adapter.
        pager = findViewById(R.id.skipass_horizontal_pager);
        loadStats(StatType.DAY);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ski_pass_stats_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.menu_type_day:
                loadStats(StatType.DAY);
                return true;

            case R.id.menu_type_month:
                loadStats(StatType.MONTH);
                return true;

            case R.id.menu_type_season:
                loadStats(StatType.SEASON);
                return true;

            case R.id.menu_type_overall:
                loadStats(StatType.OVERALL);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        switch (statType) {
            case DAY:       menu.findItem(R.id.menu_type_day).setChecked(true);     return true;
            case MONTH:     menu.findItem(R.id.menu_type_month).setChecked(true);   return true;
            case SEASON:    menu.findItem(R.id.menu_type_season).setChecked(true);  return true;
            case OVERALL:   menu.findItem(R.id.menu_type_overall).setChecked(true); return true;
            default:        return super.onPrepareOptionsMenu(menu);
        }
    }

    /**
     * Passed between activities by ordinal through "STATS_SOURCE", so reordering these constants
     * changes what a sender's index means.
     */
    public enum StatsSource {
        SKIPASS,
        FEW_SKIPASSES,
        CARRIER
    }
}
