/*
 * Shows one ski pass's details and its lift list, refreshing them from a local store and from a
 * remote fetch. onCreate decodes the pass from the "SKIPASS_KEY" argument as JSON and builds the
 * lift adapter and two callbacks. onViewCreated wires the views, starts a background load through
 * SkiPassDao with loadCallback, and registers responseCallback with TaskManager for SKIPASS
 * results keyed by the pass number. Each callback replaces skiPass and then calls updateViews and
 * setLifts. onDestroy cancels the SKIPASS task under that same number, and onAttach requires the
 * host activity to implement SkiPassCallback.
 */
package app.forecast;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.core.view.ViewCompat;

import com.google.android.material.snackbar.Snackbar;
import com.nirhart.parallaxscroll.views.ParallaxListView;

import app.adapters.LiftAdapter;
import app.cache.key.AnimatedGridAdapter;
import app.callbacks.DatabaseCallback;
import app.callbacks.SkiPassCallback;
import app.db.SkiPassDao;
import app.rest.callbacks.TaskManager;
import app.ski.remote.SkiResortClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import ua.jalnedex.generalyuk.Altavio.R;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.ApiError;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.Lift;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.SkiPass;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.request.SkipassRequest;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.response.Response;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.response.SkiPassResponse;
import com.google.gson.Gson;
import com.nhaarman.listviewanimations.BaseAdapterDecorator;

public class SkiPassDetailsFragment extends Fragment {

    /**
     * Created empty in onCreate, so it exists before onViewCreated wraps it in
     * AnimatedGridAdapter.
     */
    public LiftAdapter liftAdapter;
    /**
     * Replaced by both callbacks; onViewCreated, the refresh listener and onDestroy read its
     * number, so it must be non-null from onCreate on.
     */
    public SkiPass skiPass;
    public SwipeRefreshLayout swipeRefresh;
    public DatabaseCallback<SkiPass> loadCallback;
    public app.ski.remote.SkiPassCallback<SkiPassResponse> responseCallback;
    public SkiPassCallback updateListener;
    public LinearLayout ticketInfoTable;
    public LinearLayout hiddenHeader;
    public LinearLayout listHeader;
    public TextView ticketView;
    public TextView dateOfSaleView;
    public TextView mediaNumberView;
    public TextView ticketNumberView;
    public TextView balanceView;
    public TextView downhillsView;
    public TextView lastUpdateView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        return inflater.inflate(R.layout.skipass_details_fragment, container, false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The activity is kept so that onSuccess can report a changed pass to it; a host of
            // the wrong type fails here with a message naming the expected listener.
            updateListener = (SkiPassCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnSkipassUpdateListener");
        }
    }

    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {
        swipeRefresh = view.findViewById(R.id.swipe_container);
        swipeRefresh.setColorSchemeResources(R.color.material_blue_A700,
                R.color.material_red_A700, R.color.material_green_A700);
        // Each pull fetches the current pass by its number and carrier and runs it as a SKIPASS
        // task keyed by that number; the result reaches responseCallback, which is registered
        // under the same key at the end of onViewCreated.
        swipeRefresh.setOnRefreshListener(() -> {
            SkiPass pass = SkiPassDetailsFragment.this.skiPass;
            SkiResortClient client = TaskManager.INSTANCE.getLock();
            TaskManager.INSTANCE.execute(TaskManager.TaskType.SKIPASS, pass.getNumber(),
                    client.fetchSkipass(new SkipassRequest(pass.getNumber(), pass.getCarrier())),
                    getActivity());
        });

        ParallaxListView parallaxListView = view.findViewById(R.id.ski_pass_info_list);
        // Inflated against the list for its layout params but not attached, because
        // addParallaxedHeaderView adds it below.
        LinearLayout infoLayout = (LinearLayout) LayoutInflater.from(getActivity())
                .inflate(R.layout.skipass_info_layout, parallaxListView, false);
        ticketInfoTable = infoLayout.findViewById(R.id.ticket_info_table);
        listHeader = (LinearLayout) LayoutInflater.from(getActivity())
                .inflate(R.layout.skipass_info_list_header, parallaxListView, false);

        final float elevation = this.getResources().getDimension(R.dimen.cards_elevation);
        hiddenHeader = view.findViewById(R.id.hidden_header);
        ViewCompat.setElevation(ticketInfoTable, elevation);
        ViewCompat.setElevation(hiddenHeader, elevation);
        ViewCompat.setElevation(listHeader, elevation);

        // Header order matters: the parallaxed info layout sits at position 0 and listHeader at
        // position 1, ahead of the lift rows.
        parallaxListView.addParallaxedHeaderView(infoLayout);
        parallaxListView.addHeaderView(listHeader);

        // The decorator is given the list through setAbsListView before it becomes the adapter.
        BaseAdapterDecorator adapter = new AnimatedGridAdapter(this.liftAdapter);
        adapter.setAbsListView(parallaxListView);
        parallaxListView.setAdapter(adapter);
        parallaxListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //nothing to do
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // firstVisibleItem counts the headers, so a value of 1 or more means the info
                // layout has scrolled away. At 0 the hidden header is GONE and listHeader has
                // cards_elevation; at 2 the hidden header is VISIBLE and listHeader drops to 0f,
                // so only one shadow shows.
                SkiPassDetailsFragment.this.hiddenHeader
                        .setVisibility(firstVisibleItem >= 1 ? View.VISIBLE : View.GONE);
                final float scrolledElevation = firstVisibleItem >= 1
                        ? 0f : SkiPassDetailsFragment.this.getResources().getDimension(R.dimen.cards_elevation);
                ViewCompat.setElevation(SkiPassDetailsFragment.this.listHeader, scrolledElevation);
            }
        });

        this.ticketView = infoLayout.findViewById(R.id.ticket_info_ticket);
        this.dateOfSaleView = infoLayout.findViewById(R.id.ticket_info_date_of_sale);
        this.mediaNumberView = infoLayout.findViewById(R.id.ticket_info_media_number);
        this.ticketNumberView = infoLayout.findViewById(R.id.ticket_info_ticket_number);
        this.balanceView = infoLayout.findViewById(R.id.ticket_info_balance);
        this.downhillsView = infoLayout.findViewById(R.id.ticket_info_all_downhills);
        this.lastUpdateView = infoLayout.findViewById(R.id.ticket_info_last_update);
        // Runs only after the TextViews are found, because updateViews does nothing while
        // ticketView is null; until the stored pass loads, it shows the pass from the arguments.
        this.updateViews();
        String name = skiPass.getNumber();
        DatabaseCallback<SkiPass> cb = this.loadCallback;
        // load the stored ski pass in the background
        SkiPassDao dao = new SkiPassDao(getActivity());
        // The listener is set on the DAO before the lookup is queued on its executor; the callback
        // then updates the views and closes the database it is handed.
        dao.requireListener(cb);
        ExecutorService executor = dao.executor;
        executor.execute(() -> dao.getSkiPassByNumber(name, cb));
        // Registers for SKIPASS results keyed by this pass number. onDestroy cancels the task under that
        // same number.
        TaskManager.INSTANCE.addListener(TaskManager.TaskType.SKIPASS,
                this.skiPass.getNumber(), this.responseCallback);
    }

    /**
     * This is a no-op before onViewCreated or without a pass, so a callback that arrives early
     * only changes the fields.
     */
    public final void updateViews() {
        if (this.ticketView != null && this.skiPass != null) {
            this.ticketView.setText(this.skiPass.getName());
            this.dateOfSaleView.setText(this.skiPass.getSaleDateString());

            String carrier = this.skiPass.getCarrier();
            // A carrier of "0" is shown as the not-available text instead of the raw value.
            if (carrier.equals("0")) {
                carrier = this.getActivity().getString(R.string.not_available);
            }
            this.mediaNumberView.setText(carrier);

            this.ticketNumberView.setText(this.skiPass.getNumber());
            this.lastUpdateView.setText(this.skiPass.getSyncDateString());

            // An unused pass hides listHeader with INVISIBLE, which keeps its space, and shows the
            // short unused text in place of a balance.
            if (this.skiPass.wasUsed()) {
                this.listHeader.setVisibility(View.VISIBLE);
                this.balanceView.setText(String.valueOf(this.skiPass.getBalance()));
            } else {
                this.listHeader.setVisibility(View.INVISIBLE);
                this.balanceView.setText(R.string.unused_short);
            }
            // This is the count of the pass's own lifts; setLifts later overwrites it with the
            // adapter's count.
            this.downhillsView.setText(String.valueOf(this.skiPass.getLifts().size()));

            // Picks the table colour: an unused pass gets green; a used pass with balance 0 gets
            // red; a used pass with, for example, balance 3 gets yellow.
            int background;
            if (!skiPass.wasUsed()) {
                background = R.drawable.rect_green;
            } else if (skiPass.getBalance() == 0) {
                background = R.drawable.rect_red;
            } else {
                background = R.drawable.rect_yellow;
            }

            this.ticketInfoTable.setBackgroundResource(background);
        }
    }

    public final void setLifts(final List<Lift> lifts) {
        // Change notifications are turned off so that the clear and the addAll are followed by a
        // single notifyDataSetChanged.
        this.liftAdapter.setNotifyOnChange(false);
        this.liftAdapter.clear();
        this.liftAdapter.addAll(lifts);
        this.liftAdapter.notifyDataSetChanged();
        // Null before onViewCreated, when only the adapter can be updated.
        if (this.downhillsView != null) {
            this.downhillsView.setText(String.valueOf(this.liftAdapter.getCount()));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.liftAdapter = new LiftAdapter(getActivity(), new ArrayList<>());
        // Despite the variable name, the argument holds a SkiPass serialized as JSON; the
        // arguments and this key must be present, or the decode fails.
        String uuid = this.getArguments().getString("SKIPASS_KEY");
        SkiPass pass = new Gson().fromJson(uuid, SkiPass.class);
        this.skiPass = pass;
        final SkiPassDetailsFragment fragment = this;
        this.loadCallback = (loadedPass, database) -> {
            fragment.skiPass = loadedPass;
            fragment.updateViews();
            fragment.setLifts(fragment.skiPass.getLifts());
            database.close();
        };
        this.responseCallback = new app.ski.remote.SkiPassCallback() {
            @Override
            public void onSuccess(Response response) {
                // Stops the spinner, then uses only the first returned pass; an empty list leaves
                // the current pass and views unchanged. A found pass is saved and its database
                // closed, then the activity is notified with false before the views and lifts
                // refresh.
                final SkiPassResponse resp = (SkiPassResponse) response;
                final SkiPassDetailsFragment parent = SkiPassDetailsFragment.this;
                parent.swipeRefresh.setRefreshing(false);
                List<SkiPass> listOfSkipasses = resp.getSkiPasses();
                if (!listOfSkipasses.isEmpty()) {
                    parent.skiPass = listOfSkipasses.get(0);
                    SkiPassDao dao = new SkiPassDao(parent.getActivity());
                    dao.saveSkiPass(parent.skiPass);
                    dao.database.close();
                    parent.updateListener.onSkiPassChanged(parent.skiPass, false);
                    parent.updateViews();
                    parent.setLifts(parent.skiPass.getLifts());
                }
            }

            @Override
            public void onError(ApiError error) {
                // Returns early when isAdded() is false, leaving the refresh indicator untouched.
                if (!isAdded()){
                    return;
                }
                SkiPassDetailsFragment.this.swipeRefresh.setRefreshing(false);
                // Error values not listed here only stop the spinner, with no message;
                // ALREADY_RUNNING uses the short duration.
                switch (error) {
                    case NO_INTERNET:
                        Snackbar.make(SkiPassDetailsFragment.this.swipeRefresh, R.string.no_internet, Snackbar.LENGTH_LONG).show();
                        break;
                    case SKIPASS_NOT_FOUND:
                        Snackbar.make(SkiPassDetailsFragment.this.swipeRefresh, R.string.ticket_not_found, Snackbar.LENGTH_LONG).show();
                        break;
                    case ALREADY_RUNNING:
                        Snackbar.make(SkiPassDetailsFragment.this.swipeRefresh, R.string.loading_please_wait, Snackbar.LENGTH_SHORT).show();
                        break;
                    case PARSE_ERROR:
                        Snackbar.make(SkiPassDetailsFragment.this.swipeRefresh, R.string.parse_error, Snackbar.LENGTH_LONG).show();
                        break;
                }
            }

            @Override
            public void onFinish() {
                SkiPassDetailsFragment.this.swipeRefresh.setRefreshing(true);
            }
        };
    }

    @Override
    public void onDestroy() {
        // Uses the same SKIPASS key as the addListener call in onViewCreated, so only this pass's
        // fetch is cancelled.
        TaskManager.INSTANCE.cancelTask(TaskManager.TaskType.SKIPASS, this.skiPass.getNumber());
        super.onDestroy();
    }
}
