/*
 * Pages through the stored ski passes, one pass per page, and offers rename, delete and statistics
 * actions for the page on screen. onCreate builds passesCallback, which sorts the loaded list with
 * the configured sort type, refills the adapter in place and, on the first load only, jumps to the
 * position passed in the intent. loadPasses runs the DAO query on the DAO's executor with that
 * callback, and it is called again after every delete. The options menu is rebuilt on each page
 * change so its items match the pass now shown, and an empty list closes the activity.
 */
package ua.jalnedex.generalyuk.Altavio.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import app.adapters.SkiPassPagerAdapter;
import app.callbacks.DatabaseCallback;
import app.callbacks.SkiPassCallback;
import app.db.SkiPassDao;
import app.dialogs.DeleteSkipassDialog;
import app.dialogs.DialogFactory;
import app.settings.AppSettings;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ua.jalnedex.generalyuk.Altavio.R;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.SkiPass;

public class SkiPassInfoActivity extends AppCompatActivity implements
        DeleteSkipassDialog.DeleteConfirmListener, SkiPassCallback {

    public ViewPager pager;
    public SkiPassPagerAdapter adapter;
    public DatabaseCallback<List<SkiPass>> passesCallback;
    /**
     * Makes the jump to the intent's position happen once, not again on the reload that follows a
     * delete.
     */
    public boolean firstLoad = true;

    @Override
    public void onSkiPassChanged(SkiPass skiPass, boolean needDelete) {
        // Both branches add or replace the pass; adapter.notifyDataSetChanged() runs only when needDelete is true.
        if (needDelete) {
            adapter.addOrReplacePass(skiPass);
            adapter.notifyDataSetChanged();
        } else {
            adapter.addOrReplacePass(skiPass);
        }
    }

    @Override
    public void onConfirm() {
        SkiPassDao dao = new SkiPassDao(this);
        SkiPass pass = adapter.getPassAt(pager.getCurrentItem());
        if (pass == null)
            return;

        String skipassNumber = pass.getNumber();
        // deleteSkiPasses takes a list of numbers, so the single number is wrapped in a
        // one-element list.
        List<String> codes = new ArrayList<>(1);
        codes.add(skipassNumber);
        // The delete is queued on this DAO's executor, and loadPasses then refreshes the pages; if
        // the list comes back empty, passesCallback finishes the activity.
        dao.executor.execute(() -> dao.deleteSkiPasses(codes));
        loadPasses();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.skipass_info_main_layout);
        // Index of the page to open first, defaulting to 0, the first pass after sorting.
        final int position = getIntent().getIntExtra("SKI_PASS_POSITION", 0);
        passesCallback = (list, db) -> {
            if (list.isEmpty()) {
                finish();
                return;
            }
            // The list is sorted before it reaches the adapter, so page indexes, including the one
            // from the intent, follow the user's chosen sort order.
            Collections.sort(list, AppUtils.createLiftComparator(
                    AppSettings.instance.getSortType()));
            // The adapter's own list is cleared and refilled rather than replaced, then
            // notifyDataSetChanged makes the pager rebuild its pages.
            adapter.passes.clear();
            adapter.passes.addAll(list);
            adapter.notifyDataSetChanged();

            // Skipped when the activity is restored, since the pager keeps its own position then.
            // The posted setCurrentItem runs after this callback returns.
            if (savedInstanceState == null && firstLoad) {
                firstLoad = false;
                new Handler().post(() -> pager.setCurrentItem(position));
            }
        };

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);

        pager = findViewById(R.id.skipass_horizontal_pager);
        adapter = new SkiPassPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        // Only page selection matters: the menu is invalidated so onCreateOptionsMenu runs again
        // for the new pass.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
                // Do nothing
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Do nothing
            }

            @Override
            public void onPageSelected(int position) {
                invalidateOptionsMenu();
            }
        });

        // The first load; until it delivers, the adapter is empty.
        loadPasses();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false, for example while the adapter has no pass at the current index before
        // the first load, keeps the menu from showing. A pass that was never used loses the whole
        // statistics menu, and a pass whose carrier is "0" loses only the carrier entry.
        getMenuInflater().inflate(R.menu.ski_pass_info_menu, menu);
        SkiPass pass = adapter.getPassAt(pager.getCurrentItem());
        if (pass == null)
            return false;

        if (!pass.wasUsed()) {
            menu.removeItem(R.id.statistics_menu);
        } else if (pass.getCarrier().equals("0")) {
            MenuItem statMenu = menu.findItem(R.id.statistics_menu);
            SubMenu subMenu = statMenu.getSubMenu();
            subMenu.removeItem(R.id.statistics_carrier);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Looked up once for every case; the home case ignores it.
        SkiPass pass = adapter.getPassAt(pager.getCurrentItem());

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.skipass_change_name:
                DialogFactory.create(DialogFactory.DialogType.SKIPASS_RENAME_DIALOG, new SkiPass[]{pass}).show(
                        getSupportFragmentManager(), DialogFactory.DialogType.SKIPASS_RENAME_DIALOG.name());
                return true;

            case R.id.skipass_delete:
                pass = adapter.getPassAt(pager.getCurrentItem());
                // The custom name is shown in the confirmation dialog unless it is empty, in which
                // case the pass's own name is used.
                String passName = pass.getCustomName().isEmpty()
                        ? pass.getName() : pass.getCustomName();
                DialogFactory.create(DialogFactory.DialogType.SKIPASS_INFO_DELETE,
                        new String[]{passName}).show(getSupportFragmentManager(), DialogFactory.DialogType.SKIPASS_INFO_DELETE.name());
                return true;

            case R.id.statistics_skipass:
                // Statistics for just this pass, tagged with the SKIPASS source.
                List<SkiPass> skiPassList = new ArrayList<>(1);
                skiPassList.add(pass);
                AppUtils.showSkiPassStats(skiPassList, SkiPassStatActivity.StatsSource
                        .SKIPASS, pager);
                return true;

            case R.id.statistics_carrier:
                SkiPassDao dao = new SkiPassDao(this);
                String carrier = pass.getCarrier();
                // The callback closes the database before opening statistics for every pass on the
                // same carrier, tagged with the CARRIER source.
                DatabaseCallback<List<SkiPass>> listener = (list, db) -> {
                    db.close();
                    AppUtils.showSkiPassStats(list, SkiPassStatActivity.StatsSource
                            .CARRIER, pager);
                };
                dao.requireListener(listener);
                dao.executor.execute(() -> dao.getSkiPassesByCarrier(carrier, listener));
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public final void loadPasses() {
        // Each load uses a fresh DAO; requireListener is given the callback before the query is
        // queued.
        SkiPassDao dao = new SkiPassDao(this);
        dao.requireListener(passesCallback);
        dao.executor.execute(() -> dao.getAllSkiPasses(passesCallback));
    }
}
