// Stand-in for com.google.android.gms.common.GoogleApiAvailability (obfuscated c.f.b.b.e.c_2): Play services are always available.
package c.f.b.b.e;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class c_2 {
    /** getInstance() */
    public static final c_2 e = new c_2();

    /** isGooglePlayServicesAvailable: 0 = SUCCESS. */
    public int b(Context context) {
        return 0;
    }

    /** getErrorDialog: none for SUCCESS. */
    public Dialog a(Activity activity, int errorCode, int requestCode, DialogInterface.OnCancelListener cancelListener) {
        if (errorCode == 0) return null;
        return new AlertDialog.Builder(activity)
                .setMessage("Google Play services are not available (" + errorCode + ").")
                .setPositiveButton(android.R.string.ok, null)
                .setOnCancelListener(cancelListener)
                .create();
    }
}
