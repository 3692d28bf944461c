/*
 * Builds the dialog fragment for a DialogType and packs the untyped params into the argument
 * bundle, under the keys each subclass reads in onCreate. Params must match the type: an int count
 * for list delete, a name String for info delete, the pass object serialized to JSON for rename,
 * and a tab-name String plus a schedule object for the char dialog. Types without params get no
 * arguments.
 */
package app.dialogs;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;

public class DialogFactory extends DialogFragment {
    @SafeVarargs
    public static <Params> DialogFactory create(DialogType type, Params... params) {
        DialogFactory dialog;
        Bundle args = new Bundle();

        switch (type) {
            case SKIPASS_LIST_DELETE:
                dialog = new DeleteTicketsDialog();
                // A param of the wrong type fails at these casts with a ClassCastException.
                args.putInt("DELETED_ITEMS_COUNT", (int) params[0]);
                dialog.setArguments(args);
                break;
            case SKIPASS_INFO_DELETE:
                dialog = new DeleteSkipassDialog();
                args.putString("DELETED_SKIPASS_NAME", (String) params[0]);
                dialog.setArguments(args);
                break;
            case SKIPASS_RENAME_DIALOG:
                dialog = new ChangeNameDialog();
                args.putString("SKI_PASS_KEY", new Gson().toJson(params[0]));
                dialog.setArguments(args);
                break;
            case CHAR_DIALOG:
                dialog = new CharDialog();
                args.putString("CHAR_TYPE", (String) params[0]);
                args.putString("CHAR_ITEM", new Gson().toJson(params[1]));
                dialog.setArguments(args);
                break;
            case FORECAST_HELP:
                dialog = new HelpDialog();
                break;
            case LICENSES_INFO:
                dialog = new LicensesDialog();
                break;
            case ABOUT_APP:
                dialog = new AboutAppDialog();
                break;
            default:
                dialog = new DialogFactory();
        }
        return dialog;
    }

    public enum DialogType {
        ABOUT_APP, LICENSES_INFO, FORECAST_HELP, SKIPASS_LIST_DELETE,
        SKIPASS_INFO_DELETE, SKIPASS_RENAME_DIALOG, CHAR_DIALOG
    }
}
