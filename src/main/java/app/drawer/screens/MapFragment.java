package app.drawer.screens;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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

import b.v.y;

import c.f.b.b.i.i.c_2;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.HashMap;

import app.settings.AppSettings;

import ua.jalnedex.generalyuk.Altavio.R;

public final class MapFragment extends c.f.b.b.k.f_2 {
    public static final String MAP_TYPE_KEY = "SAVED_MAP_TYPE_KEY";
    public static final int PERMISSION_REQUEST_CODE = 7;
    public c.f.b.b.j.a_2 locationClient;
    public boolean locationPermissionGranted;
    public c.f.b.b.k.b_2 map;
    /**
     * Starts at 0 and changes only through setMapType once a map exists. The menu uses 1 (normal),
     * 4 (hybrid) and 3 (terrain).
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
     * Read with latitude on x and longitude on y: left/right are latitudes 48.343480..48.383827,
     * top/bottom are longitudes 24.365307..24.430067. RectF.contains excludes the right and bottom
     * edges. defaultLocation (48.3653, 24.4002) falls inside.
     */
    public final RectF altavioBounds = new RectF(48.343480f, 24.365307f,
            48.383827f, 24.430067f);

    public static final LatLng defaultLocation = new LatLng(48.3653433963809,
                                                            24.400233775377274);
    public static float defaultBearing = 211.80405f;
    public static float defaultTilt = 17.960377f;

    public static final void applyMapType(MapFragment fragment, int mapType) {
        fragment.setMapType(mapType);
    }

    public final void moveCameraToAltavio() {
        if (this.map != null) {
            CameraPosition.a_2 builder = CameraPosition.u();
            builder.a = defaultLocation;
            builder.b = defaultZoom;
            builder.d = defaultBearing;
            builder.c = defaultTilt;

            // The builder's c holds tilt and d holds bearing, so passing a, b, c, d matches the
            // (target, zoom, tilt, bearing) constructor order.
            CameraPosition cameraPosition = new CameraPosition(builder.a, builder.b, builder.c, builder.d);

            // Builds the camera update through the initialized factory delegate
            c.f.b.b.k.a_2 cameraUpdate;
            try {
                c.f.b.b.k.h.a_2 factory = c.f.b.b.e.n.f_2.f_4;
                y.a((Object) factory, (Object) "CameraUpdateFactory is not initialized");
                c.f.b.b.i.i.a_2 delegate = (c.f.b.b.k.h.h_2) factory;
                Parcel data = delegate.a();
                c_2.a(data, cameraPosition);
                Parcel reply = delegate.a(7, data);
                // The binder is read before the reply is recycled, while the parcel still holds
                // the data.
                c.f.b.b.f.b_2 wrapped = c.f.b.b.f.b_2.a_2.a(reply.readStrongBinder());
                reply.recycle();
                cameraUpdate = new c.f.b.b.k.a_2(wrapped);
            } catch (RemoteException e) {
                // RemoteException is checked; wrapping it in an unchecked exception lets the
                // failure leave without a throws clause.
                throw new RuntimeRemoteException(e);
            }
            map.a(cameraUpdate);
        }
    }

    public final void setupUiSettings() {
        // Runs only after MapCallback has assigned map, because enableMyLocation dereferences it.
        enableMyLocation(this.locationPermissionGranted);
        c.f.b.b.k.b_2 gMap = this.map;

        if (gMap == null) kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("map");

        c.f.b.b.k.g_2 uiSettings = gMap.a();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue((Object) uiSettings, "map.uiSettings");
        // Calls transaction 1 of the UI settings delegate with false
        try {
            c.f.b.b.i.i.a_2 delegate = (c.f.b.b.k.h.i_2) uiSettings.a;
            Parcel data = delegate.a();
            c_2.a(data, false);
            delegate.b(1, data);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                  String[] permissions,
                  int[] grantResult) {
        if (requestCode == 7) {
            // An empty result means the request was interrupted and counts as denied. 0 is
            // PackageManager.PERMISSION_GRANTED. Only the first entry, fine location, decides.
            this.locationPermissionGranted = grantResult.length != 0 && grantResult[0] == 0;
            enableMyLocation(this.locationPermissionGranted);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Activity activity = this.getActivity();
        if (activity == null) kotlin.jvm.internal.Intrinsics.throwNpe();
        activity.setTitle(R.string.activity_gmaps_fragment);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        if (menu == null) kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menu, "menu");
        // Any other value, including the initial 0, leaves the checked item as inflated.
        switch (this.mapType) {
            case 1: {
                MenuItem normal = menu.findItem(R.id.menu_type_normal);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue((Object) normal, "menu.findItem(R.id.menu_type_normal)");
                normal.setChecked(true);
                break;
            }

            case 4: {
                MenuItem hybrid = menu.findItem(R.id.menu_type_hybrid);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue((Object) hybrid, "menu.findItem(R.id.menu_type_hybrid)");
                hybrid.setChecked(true);
                break;
            }

            case 3: {
                MenuItem terrain = menu.findItem(R.id.menu_type_terrain);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue((Object) terrain, "menu.findItem(R.id.menu_type_terrain)");
                terrain.setChecked(true);
                break;
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (menu == null)
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menu, "menu");
        if (inflater == null)
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");

        inflater.inflate(R.menu.google_map, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null) kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        int mapTypeId;

        switch (item.getItemId()) {
            // Unrecognized ids return false, which reports them as not handled.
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

            case R.id.nav_to_altavio:
                moveCameraToAltavio();
                return true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialMapType = savedInstanceState != null && savedInstanceState.getInt(MAP_TYPE_KEY) != 0
                ? savedInstanceState.getInt(MAP_TYPE_KEY) : AppSettings.instance.getMapType();

        int iResultCode = c.f.b.b.e.c_2.e.b(this.getActivity());
        // A non-zero result stops setup here. There is no permission request, zoom, location
        // client or map callback, so map stays null and the map-guarded methods do nothing.
        if (iResultCode != 0) {
            final Dialog dialog = c.f.b.b.e.c_2.e.a(this.getActivity(),
                                                    iResultCode, 9000, null);
            if (dialog != null) {
                final c.f.b.b.e.b_2 errorDialog = c.f.b.b.e.b_2.a(dialog, null);
                errorDialog.show(this.getActivity().getFragmentManager(), "Location Updates");
            }

            return;
        }

        Context context = this.getContext();
        if (context == null) kotlin.jvm.internal.Intrinsics.throwNpe();
        // Only fine location is checked, but both permissions are requested. The answer comes back
        // to onRequestPermissionsResult with code 7.
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != 0) {
            String[] permissions = { "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION" };
            androidx.fragment.app.FragmentHostCallback host = this.mHost;
            if (host == null) {
                throw new IllegalStateException("Fragment " + this + " not attached to Activity");
            }
            ((androidx.fragment.app.FragmentActivity.HostCallbacks) host).this$0.requestPermissionsFromFragment(this, permissions, PERMISSION_REQUEST_CODE);
        } else {
            this.locationPermissionGranted = true;
        }

        TypedValue typedValue = new TypedValue();
        Resources resources = getResources();
        // getFloat reads the raw value bits, so google_map_zoom must be declared as a plain float,
        // not a dimension with a unit such as dp.
        resources.getValue(R.dimen.google_map_zoom, typedValue, true);
        defaultZoom = typedValue.getFloat();

        c.f.b.b.j.a_2 fusedLocationClient = c.f.b.b.j.b_2.a(this.getContext());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fusedLocationClient, "LocationServices.getFuse…ProviderClient(context!!)");
        // Assigned before the map callback is registered, because setupUiSettings may enable
        // my-location, which needs this client.
        this.locationClient = fusedLocationClient;

        // Registers the callback now if the map delegate exists, otherwise queues it
        MapCallback callback = new MapCallback();
        y.b("getMapAsync must be called on the main thread.");
        c.f.b.b.k.f_2.b_2 fragmentDelegate = Y;
        c.f.b.b.k.h.e_2 mapDelegate = fragmentDelegate.a;
        if (mapDelegate != null) {
            ((c.f.b.b.k.f_2.a_2) mapDelegate).a(callback);
        } else {
            fragmentDelegate.h.add(callback);
        }
        this.setHasOptionsMenu(true);
    }

    public final void setMapType(int mapTypeId) {
        // An equal type returns early. When map is null the request is dropped and mapType keeps
        // its old value.
        if (this.mapType == mapTypeId)
            return;

        if (this.map != null) {
            this.mapType = mapTypeId;

            c.f.b.b.k.b_2 gMap = this.map;
            if (gMap == null) kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("map");

            gMap.a(mapTypeId);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState == null) kotlin.jvm.internal.Intrinsics.checkNotNullParameter(outState, "outState");

        // Stores 0 if no type was ever applied.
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

    @SuppressLint({"MissingPermission"})
    public final void enableMyLocation(boolean enabled) {
        if (enabled) {
            c.f.b.b.j.a_2 gpsClient = this.locationClient;
            if (gpsClient == null) kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("locationProviderClient");

            c.f.b.b.p.h_2 locationTask = gpsClient.b();
            locationTask.a(this.getActivity(), new c.f.b.b.p.d_2<Location>() {
                @Override
                public final void a(c.f.b.b.p.h_2<Location> task) {
                    if (task == null) kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "task");

                    if (task.e()) {
                        Location location = (Location) task.b();
                        if (location != null) {
                            RectF rectF = altavioBounds;
                            // A float keeps about 4e-6 degrees near 48, under half a metre, which
                            // is enough for this bounds check.
                            boolean resortInView = rectF.contains((float) location.getLatitude(), (float) location
                                    .getLongitude());

                            // map is read when the listener fires, not when it was registered. A
                            // null location leaves the setting untouched.
                            if (map != null) {
                                c.f.b.b.k.b_2 gMap = map;
                                if (gMap == null) kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("map");

                                c.f.b.b.k.g_2 uiSettings = gMap.a();
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue((Object) uiSettings, "map.uiSettings");
                                uiSettings.a(resortInView);
                            }
                        }
                    }

                }
            });
        }

        // Runs for both true and false, so a denied permission also turns the layer off.
        c.f.b.b.k.b_2 gMap = this.map;
        if (gMap == null) kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("map");

        gMap.a(enabled);
        gMap = this.map;
        if (gMap == null) kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("map");

        c.f.b.b.k.g_2 uiSettings = gMap.a();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue((Object) uiSettings, "map.uiSettings");
        // Set right away. If the location listener fires after this, its in-bounds value replaces
        // this false.
        uiSettings.a(false);
    }

    ///
    /// Async callbacks
    ///
    private final class MapCallback implements c.f.b.b.k.d_2 {
        @Override
        public final void a(c.f.b.b.k.b_2 googleMap) {
            // Must be assigned before setupUiSettings, which reads map.
            map = googleMap;
            setupUiSettings();
            applyMapType(MapFragment.this, initialMapType);
        }
    }
}
