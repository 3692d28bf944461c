/*
 * Shows a titled legend dialog inflated from a layout, with a single OK button that cancels it.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import ua.jalnedex.generalyuk.Altavio.R;

public class HelpDialog extends DialogFactory {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(
                requireContext(), R.style.AppDialog)
                .create();
        dialog.setTitle(R.string.help_dialog_title);
        // The layout is inflated with a null parent, so the root view's layout parameters are not
        // applied.
        dialog.setView(LayoutInflater.from(requireContext())
                .inflate(R.layout.help_legend, null));
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok),
                (dialogInterface, i) -> dialogInterface.cancel());
        setCancelable(true);
        return dialog;
    }
}
