/*
 * Confirms deleting the ski passes checked in a SkiPassListFragment grid, so the dialog must have
 * that fragment as its target. The count from "DELETED_ITEMS_COUNT" picks the plural message. Yes
 * removes the checked passes from the adapter, deletes them by number through SkiPassDao and ends
 * the fragment's action mode.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.util.SparseBooleanArray;

import androidx.appcompat.app.AlertDialog;

import app.db.SkiPassDao;
import app.drawer.screens.SkiPassListFragment;

import java.util.ArrayList;
import java.util.List;

import ua.jalnedex.generalyuk.Altavio.R;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.SkiPass;

public class DeleteTicketsDialog extends DialogFactory {
    public int deletedCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deletedCount = getArguments().getInt("DELETED_ITEMS_COUNT");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                requireContext(), R.style.AppDialog);

        builder.setTitle(R.string.conf_ticket_delete_dialog_title);
        // The count is passed twice, once to choose the plural form and once as the format
        // argument, so 3 gives the plural text with 3 in it.
        builder.setMessage(requireContext().getResources().getQuantityString(
                R.plurals.conf_ticket_delete_dialog_message, deletedCount, deletedCount));

        builder.setPositiveButton(getString(R.string.yes), (dialog, which) -> {
            SkiPassListFragment targetFragment = (SkiPassListFragment) getTargetFragment();
            SparseBooleanArray checkedItems = targetFragment.skiPassGrid.getCheckedItemPositions();
            List<SkiPass> toBeDeleted = new ArrayList<>();
            List<String> numbersForDeletion = new ArrayList<>();
            // The sparse array can keep positions that were set back to false, so only entries
            // whose value is true are collected.
            for (int i = 0; i < checkedItems.size(); i++) {
                int item = checkedItems.keyAt(i);
                if (checkedItems.valueAt(i)) {
                    SkiPass skiPass = targetFragment.adapter.getItem(item);
                    numbersForDeletion.add(skiPass.getNumber());
                    toBeDeleted.add(skiPass);
                }
            }
            // Passes are collected first and removed afterward, because removing while reading
            // would shift adapter positions and later keys would point at the wrong passes.
            for (SkiPass pass : toBeDeleted) {
                targetFragment.adapter.remove(pass);
            }
            new SkiPassDao(targetFragment.requireContext())
                    .deleteSkiPassesAsync(numbersForDeletion);
            targetFragment.actionMode.finish();
        });

        builder.setNegativeButton(getString(R.string.no), (dialog, i) -> dialog.cancel());

        setCancelable(true);
        return builder.create();
    }
}
