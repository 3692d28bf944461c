// Stand-in for com.google.android.gms.location.FusedLocationProviderClient: no location is known.
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.tasks.Task;

public class FusedLocationProviderClient {
    /** Succeeds with no location. */
    public Task<Location> getLastLocation() {
        return Task.forResult(null);
    }
}
