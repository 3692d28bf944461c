/*
 * Provides a base forecast tab, a grid of schedules whose subclasses supply the type-specific
 * parts. onCreate builds two callbacks. scheduleCallback receives rows read locally and falls back
 * to a server fetch when there are none. responseCallback stores a server response in the
 * lift_schedule and trail_schedule tables, records the sync time and shows the rows. onViewCreated
 * wires the grid and pull-to-refresh and registers responseCallback with TaskManager. It then
 * starts a fetch when a day has passed and the network is up, and a local read otherwise. After a
 * fetch, the sibling tab is told to re-read its rows.
 */
package app.forecast;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;

import app.adapters.ScheduleAdapter;
import app.cache.key.AnimatedListAdapter;
import app.callbacks.DatabaseCallback;
import app.db.DatabaseHelper;
import app.db.SkiPassDao;
import app.dialogs.DialogFactory;
import app.drawer.screens.ForecastFragment;
import app.ski.remote.SkiResortClient;
import app.ski.remote.SkiPassCallback;
import app.settings.AppSettings;
import app.rest.callbacks.TaskManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ua.jalnedex.generalyuk.Altavio.AltavioApp;
import ua.jalnedex.generalyuk.Altavio.R;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.ApiError;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.LiftSchedule;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.Schedule;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.TrailSchedule;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.response.ScheduleResponse;
import androidx.fragment.app.DialogFragment;

public abstract class ScheduleFragment<T extends Schedule> extends Fragment {

    /**
     * Registered with TaskManager in onViewCreated under this tab's task type. It receives results
     * of the fetch started by loadFromDatabase().
     */
    public SkiPassCallback<ScheduleResponse> responseCallback;
    /**
     * Passed to the subclass's local read through startTask(). It receives the rows and the open
     * database.
     */
    public DatabaseCallback<List<T>> scheduleCallback;

    public SwipeRefreshLayout swipeRefreshLayout;
    public GridView gridView;

    /**
     * Handed to subclass adapters at creation. New rows reach the grid through
     * adapter.updateItems().
     */
    public ArrayList<T> schedules = new ArrayList<>();
    public ScheduleAdapter<T> adapter;

    /**
     * Called once per view creation, after the grid is found and before it is wrapped for
     * animation.
     */
    public abstract ScheduleAdapter<T> createAdapter();

    public abstract List<T> getSchedules(ScheduleResponse response);

    public abstract ForecastFragment.ForecastTab getScheduleType();

    public abstract TaskManager.TaskType getTableType();

    /**
     * Must start a local read whose result goes to scheduleCallback.
     */
    public abstract void startTask(SkiPassDao dao);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_forecast, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        swipeRefreshLayout = view.findViewById(R.id.swipe_container);
        swipeRefreshLayout.setColorSchemeResources(R.color.material_blue_A700,
                R.color.material_red_A700, R.color.material_green_A700);
        // Pull-to-refresh runs loadFromDatabase(), which starts the server fetch task and not a
        // local read.
        swipeRefreshLayout.setOnRefreshListener(this::loadFromDatabase);

        gridView = view.findViewById(R.id.trails_forecast_list);
        gridView.setEmptyView(view.findViewById(R.id.schedule_empty_view));

        adapter = createAdapter();

        AnimatedListAdapter animAdapter = new AnimatedListAdapter(adapter);
        animAdapter.setAbsListView(gridView);

        gridView.setAdapter(animAdapter);
        gridView.setOnItemClickListener((adapterView, view1, position, id) -> {
            // The item is taken from the inner adapter, whose positions the animated wrapper
            // shares with the grid.
            Schedule schedule = adapter.getItem(position);

            // Any dialog already registered under the CHAR_DIALOG tag is passed to dismiss() before a
            // new one is shown under the same tag.
            DialogFragment oldFragment = (DialogFactory) mFragmentManager.findFragmentByTag(
                    DialogFactory.DialogType.CHAR_DIALOG.name()
            );
            if (oldFragment != null) {
                oldFragment.dismiss();
            }

            // The dialog gets the tab name and the tapped schedule as its two arguments. It is
            // shown under the same tag it was looked up by.
            DialogFactory.create(DialogFactory.DialogType.CHAR_DIALOG,
                    new Object[]{getScheduleType().name(), schedule})
                    .show(mFragmentManager, DialogFactory.DialogType.CHAR_DIALOG.name());
        });

        // onCreate runs before onViewCreated, so responseCallback is already built when it is
        // registered here.
        TaskManager.INSTANCE.addListener(getTableType(), null, responseCallback);

        long lastRefreshTime = AppSettings.instance.getForecastSyncTime();
        long diffMls = System.currentTimeMillis() - lastRefreshTime;
        // Refresh from the server when never synced or older than a day, and only when online
        boolean needSync = ((lastRefreshTime == 0)
                || (diffMls > TimeUnit.DAYS.toMillis(1)))
                && app.util.AppUtils.isNetworkConnected(getActivity());
        // Example: last sync 25 h ago gives 90,000,000 ms, which is more than 86,400,000, so a
        // fetch runs if the network check allows. A value of 0 means never synced.
        if (needSync) {
            // A stale or missing sync starts the server fetch. Otherwise the stored rows are read
            // locally.
            loadFromDatabase();
        } else if (isAdded()) {
            startTask(new SkiPassDao(getActivity()));
        }
    }

    public void requestSchedules() {
        // Does nothing while detached, since the DAO needs the activity as its context.
        if (!isAdded()) return;
        SkiPassDao dao = new SkiPassDao(getActivity());
        startTask(dao);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An empty or null local result triggers a server fetch. The database is closed after
        // either branch.
        scheduleCallback = (schedules, db) -> {
            if ((schedules != null) && !schedules.isEmpty()) {
                showSchedules(schedules);
            } else {
                loadFromDatabase();
            }
            db.close();
        };

        responseCallback = new SkiPassCallback<ScheduleResponse>() {

            @Override
            public void onError(ApiError error) {
                swipeRefreshLayout.setRefreshing(false);
                // Only ordinals 4, 5 and 6 produce a snackbar, with the parse, empty and
                // no-internet messages. Any other error just stops the refresh indicator.
                switch (error.ordinal()) {
                    case 4:
                        Snackbar.make(gridView, R.string.parse_error, Snackbar.LENGTH_LONG).show();
                        break;
                    case 5:
                        Snackbar.make(gridView, R.string.empty_data, Snackbar.LENGTH_LONG).show();
                        break;
                    case 6:
                        Snackbar.make(gridView, R.string.no_internet, Snackbar.LENGTH_LONG).show();
                        break;
                }
            }

            @Override
            public void onSuccess(final ScheduleResponse response) {
                swipeRefreshLayout.setRefreshing(false);

                Context context = getActivity();
                // One writable handle serves both table writes and is closed after them, whether
                // or not the response had data.
                SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();

                ((AltavioApp) context.getApplicationContext()).getExecutor();
                new Handler(context.getMainLooper());

                // Without data nothing is written and the sync time stays old, but the response's
                // schedules are still shown and the sibling tab is still asked to reload.
                if (response.hasData()) {

                    List<LiftSchedule> liftSchedules = response.getLiftSchedules();
                    if ((liftSchedules != null) && !liftSchedules.isEmpty()) {
                        // Delete and inserts share one transaction. If an insert throws,
                        // endTransaction() runs without the success mark, so the old rows remain.
                        db.beginTransaction();
                        try {
                            // Each sync wipes the table first, so it holds only the lifts from
                            // this response.
                            db.delete("lift_schedule", null, null);
                            for (LiftSchedule schedule : liftSchedules) {
                                ContentValues values = new ContentValues();
                                values.put("name", schedule.getName());
                                values.put("type", schedule.getLiftType().ordinal());
                                values.put("status", schedule.getStatus().ordinal());
                                values.put("launch_date", schedule.getLaunchDate());
                                values.put("bottom_height", schedule.getBottomHeight());
                                values.put("length", schedule.getLength());
                                values.put("top_height", schedule.getTopHeight());

                                // The id column is written only when the schedule already has an
                                // id. A REPLACE conflict then swaps out the row with that id.
                                if (schedule.getId() != null) {
                                    values.put("id", schedule.getId());
                                }

                                long liftId = db.insertWithOnConflict(
                                        "lift_schedule",
                                        null,
                                        values,
                                        SQLiteDatabase.CONFLICT_REPLACE
                                );

                                // insertWithOnConflict returns -1 on failure and the new row id
                                // otherwise. Only a real id is copied back onto the object.
                                if (liftId != -1) {
                                    schedule.setId(liftId);
                                }
                            }
                            db.setTransactionSuccessful();
                        } finally {
                            db.endTransaction();
                        }
                    }

                    // Trails follow the same replace-all pattern in their own transaction, so a
                    // failure here does not undo the lift rows already committed.
                    List<TrailSchedule> trailSchedules = response.getTrailSchedules();
                    if ((trailSchedules != null?(!trailSchedules.isEmpty()):false)) {
                        db.beginTransaction();
                        try {
                            db.delete("trail_schedule", null, null);

                            for (TrailSchedule schedule : trailSchedules) {
                                ContentValues values = new ContentValues();
                                values.put("name", schedule.getName());
                                values.put("type", schedule.getTrailType().ordinal());
                                values.put("status", schedule.getStatus().ordinal());
                                values.put("launch_date", schedule.getLaunchDate());
                                values.put("bottom_height", schedule.getBottomHeight());
                                values.put("length", schedule.getLength());
                                values.put("top_height", schedule.getTopHeight());

                                if (schedule.getId() != null) {
                                    values.put("id", schedule.getId());
                                }

                                long trailId = db.insertWithOnConflict(
                                        "trail_schedule",
                                        null,
                                        values,
                                        SQLiteDatabase.CONFLICT_REPLACE
                                );

                                if (trailId != -1) {
                                    schedule.setId(trailId);
                                }
                            }
                            db.setTransactionSuccessful();
                        } finally {
                            db.endTransaction();
                        }
                    }

                    // Stamped only after both tables are written, which makes the next
                    // onViewCreated within a day read locally.
                    AppSettings.instance.updateForecastSyncTime();
                }
                db.close();
                // Shows only this tab's kind of rows, picked by the subclass from the same
                // response.
                showSchedules(getSchedules(response));

                // The other tab page is asked to re-read its stored rows, just written above.
                ScheduleFragment<T> tabFragment = findTabFragment(ForecastFragment.ForecastTab.TRAIL.equals(getScheduleType())
                        ? ForecastFragment.ForecastTab.LIFT : ForecastFragment.ForecastTab.TRAIL);
                if (tabFragment != null) {
                    tabFragment.requestSchedules();
                }
            }

            @Override
            public void onFinish() {
                swipeRefreshLayout.setRefreshing(true);
            }
        };
    }

    // Looks up a page of the forecast pager by the tag its pager adapter gives it
    public final ScheduleFragment<T> findTabFragment(ForecastFragment.ForecastTab searchType) {
        // TRAIL maps to page index 0 and every other tab to 1, the order of the pager's titles.
        // The index is appended to the pager's tag prefix.
        int tabIndex = ForecastFragment.ForecastTab.TRAIL.equals(searchType) ? 0 : 1;
        return (ScheduleFragment<T>) mFragmentManager.findFragmentByTag("android:switcher:" + R.id.forecast_horizontal_pager + ":" + tabIndex);
    }

    public final void showSchedules(List<T> schedules) {
        // The grid is updated through the adapter. The schedules field is not touched directly
        // here.
        adapter.updateItems(schedules);
    }

    /**
     * Starts the fetchSchedule task for this tab's task type, only while isAdded() holds.
     */
    public final void loadFromDatabase() {
        if (!isAdded()) return;
        // The client from getLock() supplies the fetchSchedule call that TaskManager runs.
        SkiResortClient api = TaskManager.INSTANCE.getLock();
        // The result goes to the callback registered under the same task type in onViewCreated.
        TaskManager.INSTANCE.execute(getTableType(), null, api.fetchSchedule(), getActivity());
    }

    @Override
    public void onDestroy() {
        // Cancels any fetch still running for this task type, so no callback reaches views that
        // are gone.
        TaskManager.INSTANCE.cancelTask(getTableType());
        super.onDestroy();
    }
}
