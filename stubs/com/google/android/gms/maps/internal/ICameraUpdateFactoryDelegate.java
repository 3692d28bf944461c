// Stand-in for com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate.
package com.google.android.gms.maps.internal;

/**
 * This declares none of the library interface's methods.
 */
public interface ICameraUpdateFactoryDelegate {
}
