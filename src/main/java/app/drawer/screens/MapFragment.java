/*
 * Shows a map screen that adds location and map-type controls to the support map fragment.
 * onCreate checks Play Services, asks for location permission, reads the default zoom and creates
 * the location client, then registers MapCallback. When the map arrives, the callback stores it,
 * applies location and UI settings, and sets the initial map type. The options menu switches
 * between normal, hybrid and terrain types or recenters the camera on fixed coordinates, and the
 * applied type survives recreation through the saved state bundle. Methods that touch the map
 * either skip or throw while map is still null, so map work waits for onMapReady.
 */
package app.drawer.screens;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.RectF;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.internal.maps.zzc;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.HashMap;

import app.settings.AppSettings;

import ua.jalnedex.generalyuk.Altavio.R;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentHostCallback;
import com.google.android.gms.common.ErrorDialogFragment;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.internal.CameraUpdateFactoryDelegateProxy;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.MapLifecycleDelegate;
import com.google.android.gms.maps.internal.UiSettingsDelegateProxy;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import kotlin.jvm.internal.Intrinsics;

public final class MapFragment extends SupportMapFragment {
    public static final String MAP_TYPE_KEY = "SAVED_MAP_TYPE_KEY";
    public static final int PERMISSION_REQUEST_CODE = 7;
    /**
     * Created in onCreate and used by enableMyLocation to ask for the last known location.
     */
    public FusedLocationProviderClient locationClient;
    /**
     * Set in onCreate when fine location is already granted, or later from the permission result;
     * read when the map becomes ready.
     */
    public boolean locationPermissionGranted;
    public GoogleMap map;
    /**
     * GoogleMap type currently applied to the map. It stays 0 until setMapType succeeds, and it is
     * what the menu ticks and what is saved on recreation.
     */
    public int mapType;

    public HashMap cache;

    /** Applied once the map is ready: the type saved on recreation, else the map_type setting. */
    public int initialMapType;

    /**
     * Static, so every instance shares it. It stays 0 until onCreate reads it from resources, so
     * a camera move before that would use zoom 0.
     */
    public static float defaultZoom;

    /**
     * RectF(left, top, right, bottom) holds latitude in left/right and longitude in top/bottom, so
     * contains(lat, lon) tests both ranges; for example defaultLocation, 48.3653 and 24.4002,
     * falls inside since 48.3435 ≤ 48.3653 < 48.3838 and 24.3653 ≤ 24.4002 < 24.4301.
     */
    public final RectF altavioBounds = new RectF(48.343480f, 24.365307f,
            48.383827f, 24.430067f);

    /**
     * Camera target used by moveCameraToAltavio, together with the static bearing and tilt below
     * and defaultZoom.
     */
    public static final LatLng defaultLocation = new LatLng(48.3653433963809,
                                                            24.400233775377274);
    public static float defaultBearing = 211.80405f;
    public static float defaultTilt = 17.960377f;

    public static final void applyMapType(MapFragment fragment, int mapType) {
        fragment.setMapType(mapType);
    }

    /**
     * Does nothing until the map is ready; otherwise jumps without animation to defaultLocation at
     * defaultZoom with the fixed bearing and tilt.
     */
    public final void moveCameraToAltavio() {
        if (this.map != null) {
            CameraPosition.Builder builder = CameraPosition.builder();
            builder.target = defaultLocation;
            builder.zoom = defaultZoom;
            builder.bearing = defaultBearing;
            builder.tilt = defaultTilt;

            // The builder's tilt and bearing are passed in the (target, zoom, tilt, bearing)
            // constructor order.
            CameraPosition cameraPosition = new CameraPosition(builder.target, builder.zoom, builder.tilt, builder.bearing);

            // Builds the camera update through the initialized factory delegate
            CameraUpdate cameraUpdate;
            try {
                ICameraUpdateFactoryDelegate factory = CameraUpdateFactory.delegate;
                // A null delegate stops here with the given message instead of failing inside the
                // transaction.
                Preconditions.checkNotNull(factory, "CameraUpdateFactory is not initialized");
                com.google.android.gms.internal.maps.zza delegate = (CameraUpdateFactoryDelegateProxy) factory;
                Parcel data = delegate.obtainAndWriteInterfaceToken();
                zzc.writeParcelable(data, cameraPosition);
                Parcel reply = delegate.transactAndReadException(7, data);
                IObjectWrapper wrapped = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
                // The reply parcel is recycled only after its strong binder has been read into the
                // wrapper.
                reply.recycle();
                cameraUpdate = new CameraUpdate(wrapped);
            } catch (RemoteException e) {
                // Remote failures are rethrown unchecked, so callers such as the menu handler need
                // no try block.
                throw new RuntimeRemoteException(e);
            }
            map.moveCamera(cameraUpdate);
        }
    }

    /**
     * Runs from onMapReady after map is assigned; enableMyLocation comes first and also reads map,
     * so a null map throws there.
     */
    public final void setupUiSettings() {
        enableMyLocation(this.locationPermissionGranted);
        GoogleMap gMap = this.map;

        if (gMap == null) Intrinsics.throwUninitializedPropertyAccessException("map");

        UiSettings uiSettings = gMap.getUiSettings();
        Intrinsics.checkNotNullExpressionValue(uiSettings, "map.uiSettings");
        // Calls transaction 1 of the UI settings delegate with false
        try {
            com.google.android.gms.internal.maps.zza delegate = (UiSettingsDelegateProxy) uiSettings.delegate;
            Parcel data = delegate.obtainAndWriteInterfaceToken();
            zzc.writeBoolean(data, false);
            delegate.transactAndReadExceptionReturnVoid(1, data);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                  String[] permissions,
                  int[] grantResult) {
        // Other request codes are ignored here.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty result means the request was interrupted and counts as denied. Only the first
            // entry, fine location, decides.
            this.locationPermissionGranted = grantResult.length != 0 && grantResult[0] == PackageManager.PERMISSION_GRANTED;
            // Applies the answer right away, which needs map to be set, since enableMyLocation
            // throws while it is null.
            enableMyLocation(this.locationPermissionGranted);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Activity activity = this.getActivity();
        // Throws if the fragment is no longer attached to an activity.
        if (activity == null) Intrinsics.throwNpe();
        activity.setTitle(R.string.activity_gmaps_fragment);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        if (menu == null) Intrinsics.checkNotNullParameter(menu, "menu");
        // Ticks the item matching the applied type; any other value, including the initial 0,
        // leaves every item as inflated.
        switch (this.mapType) {
            case 1: {
                MenuItem normal = menu.findItem(R.id.menu_type_normal);
                Intrinsics.checkNotNullExpressionValue(normal, "menu.findItem(R.id.menu_type_normal)");
                normal.setChecked(true);
                break;
            }

            case 4: {
                MenuItem hybrid = menu.findItem(R.id.menu_type_hybrid);
                Intrinsics.checkNotNullExpressionValue(hybrid, "menu.findItem(R.id.menu_type_hybrid)");
                hybrid.setChecked(true);
                break;
            }

            case 3: {
                MenuItem terrain = menu.findItem(R.id.menu_type_terrain);
                Intrinsics.checkNotNullExpressionValue(terrain, "menu.findItem(R.id.menu_type_terrain)");
                terrain.setChecked(true);
                break;
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (menu == null)
            Intrinsics.checkNotNullParameter(menu, "menu");
        if (inflater == null)
            Intrinsics.checkNotNullParameter(inflater, "inflater");

        inflater.inflate(R.menu.google_map, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null) Intrinsics.checkNotNullParameter(item, "item");
        int mapTypeId;

        // Each map-type item ticks itself and hands its GoogleMap type to setMapType; unknown
        // items return false so other handlers can take them.
        switch (item.getItemId()) {
            default:
                return false;

            case R.id.menu_type_normal:
                mapTypeId = 1;
                item.setChecked(true);
                setMapType(mapTypeId);

                return true;

            case R.id.menu_type_hybrid:
                mapTypeId = 4;
                item.setChecked(true);
                setMapType(mapTypeId);

                return true;

            case R.id.menu_type_terrain:
                mapTypeId = 3;
                item.setChecked(true);
                setMapType(mapTypeId);

                return true;

            // Recenters on the fixed default camera; nothing happens before the map is ready.
            case R.id.nav_to_altavio:
                moveCameraToAltavio();
                return true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Example: a saved type of 4 restores hybrid, while no bundle, or a saved 0 because no
        // type was ever applied, falls back to the setting.
        initialMapType = savedInstanceState != null && savedInstanceState.getInt(MAP_TYPE_KEY) != 0
                ? savedInstanceState.getInt(MAP_TYPE_KEY) : AppSettings.instance.getMapType();

        int iResultCode = GoogleApiAvailability.instance.isGooglePlayServicesAvailable(this.getActivity());
        // Any non-success code shows the Play Services error dialog, if one exists for that code,
        // and returns early, so no permission request, zoom, location client, map callback or
        // options menu is set up.
        if (iResultCode != 0) {
            final Dialog dialog = GoogleApiAvailability.instance.getErrorDialog(this.getActivity(),
                                                    iResultCode, 9000, null);
            if (dialog != null) {
                final ErrorDialogFragment errorDialog = ErrorDialogFragment.newInstance(dialog, null);
                errorDialog.show(this.getActivity().getFragmentManager(), "Location Updates");
            }

            return;
        }

        Context context = this.getContext();
        if (context == null) Intrinsics.throwNpe();
        // Only fine location is checked, but both permissions are requested. The answer comes back
        // to onRequestPermissionsResult with code 7.
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = { "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION" };
            FragmentHostCallback host = this.mHost;
            // Requesting needs an attached host; a detached fragment fails here before any request
            // is sent.
            if (host == null) {
                throw new IllegalStateException("Fragment " + this + " not attached to Activity");
            }
            ((FragmentActivity.HostCallbacks) host).this$0.requestPermissionsFromFragment(this, permissions, PERMISSION_REQUEST_CODE);
        } else {
            this.locationPermissionGranted = true;
        }

        TypedValue typedValue = new TypedValue();
        Resources resources = getResources();
        // Resolves references so the dimen may point to another resource; getFloat needs the final
        // value to be a float.
        resources.getValue(R.dimen.google_map_zoom, typedValue, true);
        // Written into the static field, so it affects every instance and any later camera move.
        defaultZoom = typedValue.getFloat();

        FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(this.getContext());
        Intrinsics.checkNotNullExpressionValue(fusedLocationClient, "LocationServices.getFuse…ProviderClient(context!!)");
        this.locationClient = fusedLocationClient;

        // Registers the callback now if the map delegate exists, otherwise queues it
        MapCallback callback = new MapCallback();
        // getMapAsync must run on the main thread, and this check throws otherwise.
        Preconditions.checkMainThread("getMapAsync must be called on the main thread.");
        SupportMapFragment.zzb fragmentDelegate = lifecycleHelper;
        MapLifecycleDelegate mapDelegate = fragmentDelegate.delegate;
        if (mapDelegate != null) {
            ((SupportMapFragment.zza) mapDelegate).getMapAsync(callback);
        } else {
            fragmentDelegate.pendingCallbacks.add(callback);
        }
        // Without this, the options menu callbacks above are not invoked.
        this.setHasOptionsMenu(true);
    }

    /**
     * Skips when the type is already applied. Before the map is ready it neither applies nor
     * records the type, so the initial type is applied only through onMapReady.
     */
    public final void setMapType(int mapTypeId) {
        if (this.mapType == mapTypeId)
            return;

        if (this.map != null) {
            this.mapType = mapTypeId;

            GoogleMap gMap = this.map;
            if (gMap == null) Intrinsics.throwUninitializedPropertyAccessException("map");

            gMap.setMapType(mapTypeId);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState == null) Intrinsics.checkNotNullParameter(outState, "outState");

        // Saves the applied type; 0 means none was applied, which onCreate treats as missing.
        outState.putInt(MAP_TYPE_KEY, this.mapType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (this.cache != null) {
            this.cache.clear();
        }
    }

    /**
     * When enabled, asks for the last known location and, once it arrives, turns the my-location
     * button on only if the fix lies inside altavioBounds. The steps after the if run first in
     * this call, setting the location layer and switching the button off, so the button stays off
     * until an in-bounds fix arrives.
     */
    @SuppressLint({"MissingPermission"})
    public final void enableMyLocation(boolean enabled) {
        if (enabled) {
            FusedLocationProviderClient gpsClient = this.locationClient;
            if (gpsClient == null) Intrinsics.throwUninitializedPropertyAccessException("locationProviderClient");

            Task locationTask = gpsClient.getLastLocation();
            locationTask.addOnCompleteListener(this.getActivity(), new OnCompleteListener<Location>() {
                @Override
                public final void onComplete(Task<Location> task) {
                    if (task == null) Intrinsics.checkNotNullParameter(task, "task");

                    if (task.isSuccessful()) {
                        Location location = (Location) task.getResult();
                        // A successful task can still yield null when no location is known, and
                        // then the button stays off.
                        if (location != null) {
                            RectF rectF = altavioBounds;
                            // Latitude is passed as x and longitude as y, matching how
                            // altavioBounds is laid out.
                            boolean resortInView = rectF.contains((float) location.getLatitude(), (float) location
                                    .getLongitude());

                            // map is checked again because the result arrives later.
                            if (map != null) {
                                GoogleMap gMap = map;
                                if (gMap == null) Intrinsics.throwUninitializedPropertyAccessException("map");

                                UiSettings uiSettings = gMap.getUiSettings();
                                Intrinsics.checkNotNullExpressionValue(uiSettings, "map.uiSettings");
                                uiSettings.setMyLocationButtonEnabled(resortInView);
                            }
                        }
                    }

                }
            });
        }

        GoogleMap gMap = this.map;
        if (gMap == null) Intrinsics.throwUninitializedPropertyAccessException("map");

        gMap.setMyLocationEnabled(enabled);
        gMap = this.map;
        if (gMap == null) Intrinsics.throwUninitializedPropertyAccessException("map");

        UiSettings uiSettings = gMap.getUiSettings();
        Intrinsics.checkNotNullExpressionValue(uiSettings, "map.uiSettings");
        uiSettings.setMyLocationButtonEnabled(false);
    }

    ///
    /// Async callbacks
    ///
    private final class MapCallback implements OnMapReadyCallback {
        @Override
        public final void onMapReady(GoogleMap googleMap) {
            // map is assigned first because setupUiSettings and enableMyLocation read it.
            map = googleMap;
            setupUiSettings();
            // Since mapType is still 0, setMapType passes its same-type check and applies
            // initialMapType, unless that is 0 too.
            applyMapType(MapFragment.this, initialMapType);
        }
    }
}
