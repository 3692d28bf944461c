/*
 * Lets the user rename a ski pass. onCreate rebuilds the pass from the JSON argument that
 * DialogFactory.create stores, and onCreateDialog prefills an edit field with its custom name. The
 * positive button writes the new name into the pass, saves it through SkiPassDao on the DAO's
 * executor and reports it to a SkiPassCallback. Both buttons hide the soft keyboard.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.callbacks.SkiPassCallback;
import app.db.SkiPassDao;

import com.google.gson.Gson;

import ua.jalnedex.generalyuk.Altavio.R;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.SkiPass;

public class ChangeNameDialog extends DialogFactory {
    public EditText nameInput;
    public SkiPass skiPass;

    /**
     * Uses the input field's window token, so it works only after onCreateDialog has inflated
     * nameInput.
     */
    public final void hideKeyboard() {
        ((InputMethodManager) requireContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(nameInput.getWindowToken(),0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateDialog in the fragment lifecycle, so skiPass is set by the
        // time the field is prefilled.
        skiPass = new Gson().fromJson(getArguments().getString("SKI_PASS_KEY"), SkiPass.class);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        AlertDialog dialog = new AlertDialog.Builder(
                requireContext(), R.style.AppDialog)
                .create();
        dialog.setTitle(getString(R.string.ticket_change_name_dialog_title));

        View customNameView = LayoutInflater.from(context)
                .inflate(R.layout.change_name_dialog, null);
        nameInput = customNameView.findViewById(R.id.custom_name);
        nameInput.setText(skiPass.getCustomName());
        dialog.setView(customNameView);

        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ticket_change_name_btn),
                (dialogInterface, i) -> {
            hideKeyboard();
            SkiPassDao dao = new SkiPassDao(context);
            String newDialogName = nameInput.getText().toString();
            skiPass.setCustomName(newDialogName);

            SkiPass changedPass = skiPass;
            // The update is handed to the DAO's executor, and the callback below is called right
            // after it with the in-memory pass. The target fragment receives that callback if one
            // was set; otherwise the hosting context must implement SkiPassCallback, or the cast
            // throws.
            if (changedPass != null)
                dao.executor.execute(() -> dao.updateCustomName(changedPass));
            ((SkiPassCallback) (getTargetFragment() != null
                    ? getTargetFragment()
                    : requireContext())).onSkiPassChanged(skiPass, true);
        });

        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel),
                (dialogInterface, i) -> hideKeyboard());

        setCancelable(true);
        return dialog;
    }
}
