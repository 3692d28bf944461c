// Stand-in for com.google.android.gms.maps.internal.MapLifecycleDelegate.
package com.google.android.gms.maps.internal;

public interface MapLifecycleDelegate {
}
