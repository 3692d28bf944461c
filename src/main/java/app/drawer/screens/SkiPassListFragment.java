/*
 * Shows the user's ski passes in a grid. The user can look up a pass by number or carrier, and can
 * select several passes to refresh them, rename one, open a delete dialog or show statistics.
 * Stored passes are loaded from SkiPassDao on every resume through loadCallback. Network lookups
 * run through TaskManager under the SKIPASS task type and return to responseCallback, which saves
 * them in one database transaction and merges them into the adapter. The adapter field is the
 * inner SkiPassAdapter that the handlers read positions from, while the grid shows it wrapped in
 * an animating decorator. actionMode is non-null only while a selection is active.
 */
package app.drawer.screens;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;

import com.google.android.material.snackbar.Snackbar;

import app.altavio.ui.LoadingViewModel;
import app.adapters.SkiPassAdapter;
import app.cache.key.AnimatedGridAdapter;
import app.cache.key.ScrollDirectionListener;
import app.ski.remote.SkiResortClient;
import app.callbacks.DatabaseCallback;
import app.callbacks.SkiPassCallback;
import app.db.SkiPassDao;
import app.dialogs.DialogFactory;
import app.settings.AppSettings;
import app.sort.SortMode;
import app.rest.callbacks.TaskManager;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import ua.jalnedex.generalyuk.Altavio.R;
import ua.jalnedex.generalyuk.Altavio.activities.SkiPassInfoActivity;
import ua.jalnedex.generalyuk.Altavio.activities.SkiPassStatActivity;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.ApiError;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.SkiPass;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.request.SkipassListRequest;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.request.SkipassRequest;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.response.Response;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.response.SkiPassResponse;
import ua.jalnedex.generalyuk.Altavio.custom.views.RefreshLayout;
import ua.jalnedex.generalyuk.Altavio.custom.views.SkiPassAddLayout;
import androidx.lifecycle.ViewModelProviders;
import com.nhaarman.listviewanimations.BaseAdapterDecorator;

/**
 * Implements SkiPassCallback so that a change to a single pass can be merged into the list in
 * place; the dialogs opened from here are targeted at this fragment.
 */
public class SkiPassListFragment extends TitledFragment
        implements SkiPassCallback {

    /**
     * Both callbacks are created in onCreate. They must be assigned before the view setup
     * registers responseCallback with TaskManager.
     */
    public app.ski.remote.SkiPassCallback<SkiPassResponse> responseCallback;
    public DatabaseCallback<List<SkiPass>> loadCallback;

    public GridView skiPassGrid;
    public RefreshLayout refreshLayout;
    public SkiPassAdapter adapter;
    public SkiPassAddLayout addLayout;
    /**
     * Set by MultiChoiceListener when a selection starts and cleared when it ends; while it is
     * non-null, scroll events leave the add button alone.
     */
    public ActionMode actionMode;
    /**
     * Activity-scoped view model, so its NFC availability is shared with the hosting activity; it
     * is obtained in onCreate, before the view starts observing it.
     */
    public LoadingViewModel viewModel;

    @Override
    public int getTitleRes() {
        return R.string.activity_name_tickets;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.skipass_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addLayout = view.findViewById(R.id.skipass_add_skipass_layout);
        skiPassGrid = view.findViewById(R.id.skipass_grid);

        // The tag records whether the add button is currently shown; setAddLayoutVisible compares
        // against it so that repeated scroll events in one direction animate only once.
        addLayout.setAddButtonTag(true);
        // On a fresh start the layout is collapsed; after recreation the expanded state and the
        // carrier checkbox are both restored from the keys written in onSaveInstanceState.
        if(savedInstanceState == null)
            addLayout.setExpanded(false, false);
        else
            addLayout.setExpanded(savedInstanceState.getBoolean("ADD_LAYOUT_STATE"),
                    savedInstanceState.getBoolean("CARRIER_CHECKBOX_STATE"));

        addLayout.setOnDoneBtnClickListener((input, inputType) -> {
            // SKIPASS_TYPE input is sent as the pass number, the first constructor argument, and
            // any other type sends it as the carrier, matching the argument order used in
            // sendCheckedRequests.
            sendRequest(inputType.equals("SKIPASS_TYPE") ? new SkipassRequest(input, null) :
                    new SkipassRequest(null, input));
            return true;
        });

        skiPassGrid.setEmptyView(view.findViewById(R.id.skipass_list_empty_layout));
        // The adapter starts empty; onResume fills it from the database.
        this.adapter = new SkiPassAdapter(getActivity().getBaseContext(), new ArrayList<>());
        // Scrolling up shows the add button and scrolling down hides it.
        skiPassGrid.setOnScrollListener(new ScrollDirectionListener() {
            @Override
            public void onScrollDirectionChanged(boolean scrollUp) {
                setAddLayoutVisible(scrollUp);
            }
        });
        skiPassGrid.setOnItemClickListener((parent, v, pos, id) -> {
            Intent intent = new Intent(getActivity(), SkiPassInfoActivity.class);
            // Only the grid position is passed in the extra, not the pass itself.
            intent.putExtra("SKI_PASS_POSITION", pos);
            startActivity(intent, null);
        });
        // Multiple-modal choice starts an action mode on long press, which MultiChoiceListener
        // handles.
        skiPassGrid.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE_MODAL);
        skiPassGrid.setMultiChoiceModeListener(new MultiChoiceListener());
        refreshLayout = view.findViewById(R.id.ptr_layout);
        refreshLayout.setColorSchemeResources(R.color.material_blue_A700, R.color.material_red_A700, R.color.material_green_A700);
        // This local decorator shadows the adapter field; only the grid sees the decorator, while
        // all data changes go to this.adapter, which it wraps.
        BaseAdapterDecorator adapter = new AnimatedGridAdapter(this.adapter);
        adapter.setAbsListView(skiPassGrid);
        skiPassGrid.setAdapter(adapter);

        // Listens for SKIPASS task results, the same task type that sendRequest and
        // sendCheckedRequests execute and onDestroy cancels.
        TaskManager.INSTANCE.addListener(TaskManager.TaskType.SKIPASS, null, responseCallback);
        Bundle args = this.getArguments();
        // An NFC carrier number from the arguments triggers a lookup only on first creation, so
        // recreating the fragment does not send it again.
        if(args != null && savedInstanceState == null) {
            String carrierNumber = args.getString("CARRIER_NFC_NUMBER");
            fillCarrierNumber(carrierNumber);
        }
        // A null value counts as false and hides the NFC info.
        viewModel.getNfcAvailable().observe(this, nfcAvailable ->
                addLayout.setNfcInfoVisible(Boolean.TRUE.equals(nfcAvailable)));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys are read back in onViewCreated to restore the add layout.
        outState.putBoolean("ADD_LAYOUT_STATE", addLayout.isExpanded());
        outState.putBoolean("CARRIER_CHECKBOX_STATE", addLayout.isCarrierChecked());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(requireActivity()).get(LoadingViewModel.class);
        responseCallback = new app.ski.remote.SkiPassCallback() {
            @Override
            public void onError(ApiError error) {
                // Every error stops the refresh indicator; only the ordinals listed below also
                // show a message, and any other error shows nothing.
                refreshLayout.setRefreshing(false);
                // switch on ApiError ordinal
                switch(error.ordinal()) {
                    case 4:
                        Snackbar.make(addLayout, R.string.parse_error,
                                Snackbar.LENGTH_LONG).show();
                        break;
                    case 3:
                        Snackbar.make(addLayout, R.string.ticket_not_found,
                                Snackbar.LENGTH_LONG).show();
                        break;
                    case 6:
                        Snackbar.make(addLayout, R.string.no_internet,
                                Snackbar.LENGTH_LONG).show();
                        break;
                    case 8:
                        Snackbar.make(addLayout, R.string.loading_please_wait,
                                Snackbar.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onSuccess(Response response) {
                SkiPassResponse listResponse = (SkiPassResponse) response;
                refreshLayout.setRefreshing(false);
                List<SkiPass> skiPasses = listResponse.getSkiPasses();

                // All returned passes are saved inside one transaction, so a failure while saving
                // rolls back the whole batch; the database is closed whether or not anything was
                // saved.
                SkiPassDao dao = new SkiPassDao(getActivity());
                if(skiPasses != null && !skiPasses.isEmpty()) {
                    dao.database.beginTransaction();
                    try {
                        for (SkiPass info : skiPasses) {
                            dao.saveSkiPass(info);
                        }
                        dao.database.setTransactionSuccessful();
                    } finally {
                        dao.database.endTransaction();
                    }
                }
                dao.database.close();
                adapter.updateItems(skiPasses);
                // A single result opens its detail screen when the setting allows it. Otherwise
                // the grid scrolls to the first returned pass, looked up after updateItems.
                if(skiPasses.size() == 1 && AppSettings.instance.isOpenAfterLoad())
                    openSkiPassInfo(adapter.getPosition(skiPasses.get(0)));
                else if(skiPasses.size() > 0)
                    skiPassGrid.smoothScrollToPosition(adapter.getPosition(skiPasses.get(0)));
                // The input is cleared only after a successful lookup; on error the typed text
                // stays for correction.
                addLayout.clearInput();
            }

            @Override
            public void onFinish() {
                // onFinish turns the refresh indicator on, and onSuccess and onError turn it off
                // again.
                refreshLayout.setRefreshing(true);
            }
        };
        // Runs for each database load from onResume. Notifications are paused so that clear and
        // addAll cause one redraw, then the new list is shown and the database passed in is
        // closed.
        this.loadCallback = (list, db) -> {
            adapter.setNotifyOnChange(false);
            adapter.clear();
            adapter.addAll(list);
            adapter.notifyDataSetChanged();
            db.close();
        };
        // Enables the sort menu that onCreateOptionsMenu inflates.
        setHasOptionsMenu(true);
    }

    /**
     * Expects at least two characters. For input 123456, the first insert gives 12-3456 and the
     * second, placed before the last character, gives 12-345-6, which is sent as the carrier.
     * Shorter input makes the StringBuilder insert throw.
     */
    public void fillCarrierNumber(String carrierNumber) {
        // Collapses the add layout with animation before the lookup starts.
        if(addLayout != null) addLayout.animateExpanded(false);
        StringBuilder builder = new StringBuilder(carrierNumber);
        builder.insert(2, '-');
        builder.insert(builder.length() - 1, '-');
        carrierNumber = builder.toString();
        refreshLayout.measure(View.MeasureSpec.AT_MOST, View.MeasureSpec.AT_MOST);
        sendRequest(new SkipassRequest(null, carrierNumber));
    }

    /**
     * Uses the same extra as the grid's item click, so both paths open the detail screen the same
     * way.
     */
    public void openSkiPassInfo(int index) {
        Intent intent = new Intent(getActivity(), SkiPassInfoActivity.class);
        intent.putExtra("SKI_PASS_POSITION", index);
        startActivity(intent, null);
    }

    /**
     * Ignored while an action mode is active, so a selection keeps the button hidden;
     * onDestroyActionMode clears actionMode first and then calls this to bring the button back.
     */
    public void setAddLayoutVisible(boolean visible) {
        if(addLayout.getAddButtonTag() != visible && actionMode == null) {
            addLayout.setAddButtonTag(visible);
            addLayout.animateAddButton(visible);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the stored passes each time the screen resumes, so the grid reflects the
        // database whenever it returns to the foreground.
        SkiPassDao dao = new SkiPassDao(getActivity());
        dao.loadAllSkiPasses(loadCallback);
    }

    @Override
    public void onDestroy() {
        // Closes any open selection, then cancels any running SKIPASS task.
        if(actionMode != null) actionMode.finish();
        TaskManager.INSTANCE.cancelTask(TaskManager.TaskType.SKIPASS);
        super.onDestroy();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // switch on SortMode ordinal
        switch(adapter.sortOrder.ordinal()) {
            case 0:
                menu.findItem(R.id.sort_by_sale_date).setChecked(true);
                break;
            case 4:
                menu.findItem(R.id.sort_by_add_time).setChecked(true);
                break;
            case 3:
                menu.findItem(R.id.sort_by_balance).setChecked(true);
                break;
            case 1:
                menu.findItem(R.id.sort_by_update_time).setChecked(true);
                break;
            case 2:
                menu.findItem(R.id.sort_by_name).setChecked(true);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each sort item is checked and applied directly; unknown ids return false so that other
        // handlers can process them.
        switch (item.getItemId()) {
            case R.id.sort_by_sale_date:
                item.setChecked(true);
                adapter.setSortOrder(SortMode.BY_SALE_DATE);
                return true;
            case R.id.sort_by_update_time:
                item.setChecked(true);
                adapter.setSortOrder(SortMode.BY_UPDATE_TIME);
                return true;
            case R.id.sort_by_add_time:
                item.setChecked(true);
                adapter.setSortOrder(SortMode.BY_ADD_TIME);
                return true;
            case R.id.sort_by_name:
                item.setChecked(true);
                adapter.setSortOrder(SortMode.BY_NAME);
                return true;
            case R.id.sort_by_balance:
                item.setChecked(true);
                adapter.setSortOrder(SortMode.BY_BALANCE);
                return true;
        }
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.ski_pass_list, menu);
    }

    /**
     * Only the first checked position opens a rename dialog; updateTitle shows the rename action
     * only when exactly one pass is selected.
     */
    public final void renameCheckedItem(SparseBooleanArray checked) {
        for(int i = 0; i < checked.size(); i++) {
            int position = checked.keyAt(i);
            // getCheckedItemPositions can keep entries for items that were unchecked, stored as
            // false, so each value is tested here and in the loops below.
            if(checked.valueAt(i)) {
                SkiPass skiPass = adapter.getItem(position);
                DialogFactory dialog = DialogFactory.create(DialogFactory.DialogType.SKIPASS_RENAME_DIALOG, new SkiPass[]{skiPass});
                dialog.setTargetFragment(SkiPassListFragment.this, 0);
                dialog.show(mFragmentManager, DialogFactory.DialogType.SKIPASS_RENAME_DIALOG.name());
                return;
            }
        }
    }

    /**
     * Takes the client from TaskManager and runs a single-pass lookup as a SKIPASS task, the type
     * that responseCallback is registered for.
     */
    public final void sendRequest(SkipassRequest request) {
        SkiResortClient client = TaskManager.INSTANCE.getLock();
        TaskManager.INSTANCE.execute(TaskManager.TaskType.SKIPASS, null,
                client.fetchSkipass(request), getActivity());
    }

    public final void sendCheckedRequests(SparseBooleanArray checked) {
        // All checked passes go into one list request, each built from its stored number and
        // carrier, so a single task refreshes the whole selection.
        SkipassListRequest requests = new SkipassListRequest();
        for(int i = 0; i < checked.size(); i++) {
            int position = checked.keyAt(i);
            if(checked.valueAt(i)) {
                SkiPass skiPass = adapter.getItem(position);
                requests.addRequest(new SkipassRequest(skiPass.getNumber(), skiPass.getCarrier()));
            }
        }
        SkiResortClient client = TaskManager.INSTANCE.getLock();
        TaskManager.INSTANCE.execute(TaskManager.TaskType.SKIPASS, null,
                client.fetchSkipasses(requests), getActivity());
        // Ends the selection once the request has been handed to TaskManager; onDestroyActionMode
        // then restores the add button.
        actionMode.finish();
    }

    public final void openStatistics(SparseBooleanArray checked) {
        List<SkiPass> skiPasses = new ArrayList<>();
        for(int i = 0; i < checked.size(); i++) {
            int position = checked.keyAt(i);
            if(checked.valueAt(i)) {
                SkiPass skiPass = adapter.getItem(position);
                skiPasses.add(skiPass);
            }
        }
        // Shows combined statistics for the checked passes, then ends the selection.
        AppUtils.showSkiPassStats(skiPasses, SkiPassStatActivity.StatsSource.FEW_SKIPASSES, getView());
        actionMode.finish();
    }

    public class MultiChoiceListener implements GridView.MultiChoiceModeListener {

        public final void updateTitle(ActionMode mode) {
            // The action mode title is the number of checked passes, for example 3.
            int checkedItems = skiPassGrid.getCheckedItemCount();
            mode.setTitle(String.valueOf(checkedItems));
            /*
            If only one item is selected - we can change a name, otherwise
            we hide the 'skipass_change_name' menu item.
             */
            if(checkedItems != 1) {
                mode.getMenu().findItem(R.id.skipass_change_name).setVisible(false);
            } else {
                mode.getMenu().findItem(R.id.skipass_change_name).setVisible(true);
            }
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.skipass_statistics:
                    SparseBooleanArray checked = skiPassGrid.getCheckedItemPositions();
                    openStatistics(checked);
                    return true;
                case R.id.skipass_refresh:
                    SparseBooleanArray checked1 = skiPassGrid.getCheckedItemPositions();
                    sendCheckedRequests(checked1);
                    return true;
                case R.id.skipass_change_name:
                    SparseBooleanArray checked2 = skiPassGrid.getCheckedItemPositions();
                    renameCheckedItem(checked2);
                    return true;
                case R.id.skipass_delete:
                    // The delete dialog receives only the number of checked passes and is targeted
                    // at this fragment.
                    int checkedItemsCount = skiPassGrid.getCheckedItemCount();
                    DialogFactory dialog = DialogFactory.create(DialogFactory.DialogType.SKIPASS_LIST_DELETE, new Integer[]{checkedItemsCount});
                    dialog.setTargetFragment(SkiPassListFragment.this, 0);
                    dialog.show(mFragmentManager, DialogFactory.DialogType.SKIPASS_LIST_DELETE.name());
                    return true;
            }
            return false;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.ski_pass_multiselect_menu, menu);
            // Hides the add button before actionMode is stored, because setAddLayoutVisible
            // ignores calls once actionMode is set.
            setAddLayoutVisible(false);
            actionMode = mode;
            updateTitle(mode);
            return true;
        }

        @Override
        public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
            updateTitle(mode);
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Cleared before the button is shown again, because setAddLayoutVisible does nothing
            // while actionMode is non-null.
            actionMode = null;
            setAddLayoutVisible(true);
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed here; item visibility
            // is handled in updateTitle.
            return false;
        }
    }

    @Override
    public void onSkiPassChanged(SkiPass skiPass, boolean isNew) {
        // An existing pass is removed and reinserted at its old index so it keeps its place in the
        // grid; a pass that is not in the adapter is appended.
        int skiPassPosition = adapter.getPosition(skiPass);
        if(skiPassPosition != AbsListView.INVALID_POSITION) {
            adapter.remove(skiPass);
            adapter.insert(skiPass, skiPassPosition);
        } else {
            adapter.add(skiPass);
        }
        // Ends any open selection after the change.
        if(actionMode != null) actionMode.finish();
    }
}
