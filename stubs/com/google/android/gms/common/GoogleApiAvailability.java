// Stand-in for com.google.android.gms.common.GoogleApiAvailability: Play services are always available.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class GoogleApiAvailability {
    /** The instance getInstance() returns. */
    public static final GoogleApiAvailability instance = new GoogleApiAvailability();

    /** 0 = SUCCESS. */
    public int isGooglePlayServicesAvailable(Context context) {
        // This always reports SUCCESS, whereas the library checks the Play services installed on
        // the device.
        return 0;
    }

    /** None for SUCCESS. */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode, DialogInterface.OnCancelListener cancelListener) {
        if (errorCode == 0) return null;
        return new AlertDialog.Builder(activity)
                .setMessage("Google Play services are not available (" + errorCode + ").")
                .setPositiveButton(android.R.string.ok, null)
                .setOnCancelListener(cancelListener)
                .create();
    }
}
