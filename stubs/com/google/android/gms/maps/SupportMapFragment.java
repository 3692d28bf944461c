// Stand-in for com.google.android.gms.maps.SupportMapFragment: a plain view; the map-ready callbacks get a GoogleMap that keeps what it is given.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    /** The lifecycle helper. */
    public final zzb lifecycleHelper = new zzb();

    /** The lifecycle helper (DeferredLifecycleHelper): the map delegate once created, and the callbacks asked for before. */
    public static class zzb {
        public com.google.android.gms.maps.internal.MapLifecycleDelegate delegate;
        public final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
    }

    /** The map delegate: hands its GoogleMap to each callback, on the main thread, once the view exists. */
    public static class zza implements com.google.android.gms.maps.internal.MapLifecycleDelegate {
        private final GoogleMap map = new GoogleMap();
        private final List<OnMapReadyCallback> waiting = new ArrayList<>();
        private boolean viewCreated;

        public void getMapAsync(OnMapReadyCallback callback) {
            waiting.add(callback);
            if (viewCreated) deliver();
        }

        void deliver() {
            viewCreated = true;
            for (OnMapReadyCallback callback : waiting) new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
            waiting.clear();
        }
    }

    /** onCreate: the map delegate is made here, taking the callbacks already asked for. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (lifecycleHelper.delegate == null) {
            zza delegate = new zza();
            lifecycleHelper.delegate = delegate;
            for (OnMapReadyCallback callback : lifecycleHelper.pendingCallbacks) delegate.getMapAsync(callback);
            lifecycleHelper.pendingCallbacks.clear();
        }
    }

    /** onCreateView: a plain view stands for the map; the map is ready once it exists. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setBackgroundColor(0xFFE5E3DF);
        ((zza) lifecycleHelper.delegate).deliver();
        return view;
    }
}
