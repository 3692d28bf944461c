// Stand-in for com.google.android.gms.common.ErrorDialogFragment (obfuscated c.f.b.b.e.b_2): shows the dialog it is given.
package c.f.b.b.e;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class b_2 extends DialogFragment {
    private Dialog dialog;
    private DialogInterface.OnCancelListener cancelListener;

    /** newInstance */
    public static b_2 a(Dialog dialog, DialogInterface.OnCancelListener cancelListener) {
        b_2 fragment = new b_2();
        fragment.dialog = dialog;
        fragment.cancelListener = cancelListener;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) setShowsDialog(false);
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (cancelListener != null) cancelListener.onCancel(dialogInterface);
    }
}
