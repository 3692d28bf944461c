/*
 * Asks the user to confirm deleting one ski pass, named in the message from the
 * "DELETED_SKIPASS_NAME" argument. Yes calls the host activity's DeleteConfirmListener, and No
 * cancels the dialog.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import ua.jalnedex.generalyuk.Altavio.R;

public class DeleteSkipassDialog extends DialogFactory {
    public String skipassName;
    public DeleteConfirmListener listener;

    /**
     * The host activity must implement DeleteConfirmListener. If it does not, attaching rethrows
     * the cast failure with the activity's name in the message, so the error shows up at attach
     * time rather than on click.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (DeleteConfirmListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        skipassName = getArguments().getString("DELETED_SKIPASS_NAME");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                requireContext(), R.style.AppDialog);

        builder.setTitle(R.string.conf_ticket_delete_dialog_title);
        // The pass name fills the format argument of the message string.
        builder.setMessage(getResources().getString(
                R.string.conf_ticket_delete_dialog_message, skipassName));

        builder.setPositiveButton(getString(R.string.yes), (dialog, i) -> listener.onConfirm());

        builder.setNegativeButton(getString(R.string.no), (dialog, i) -> dialog.cancel());

        setCancelable(true);
        return builder.create();
    }

    /**
     * Callback that the host activity implements; onConfirm is called when Yes is pressed.
     */
    public interface DeleteConfirmListener {
        void onConfirm();
    }
}
