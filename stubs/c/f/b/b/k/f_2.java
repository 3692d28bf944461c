// Stand-in for com.google.android.gms.maps.SupportMapFragment (obfuscated c.f.b.b.k.f_2): a plain view; the map-ready callbacks get a GoogleMap that keeps what it is given.
package c.f.b.b.k;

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

public class f_2 extends Fragment {
    /** The lifecycle helper. */
    public final b_2 Y = new b_2();

    /** The lifecycle helper (DeferredLifecycleHelper): a = the map delegate once created, h = callbacks asked for before. */
    public static class b_2 {
        public c.f.b.b.k.h.e_2 a;
        public final List<d_2> h = new ArrayList<>();
    }

    /** The map delegate: hands its GoogleMap to each callback, on the main thread, once the view exists. */
    public static class a_2 implements c.f.b.b.k.h.e_2 {
        private final c.f.b.b.k.b_2 map = new c.f.b.b.k.b_2();
        private final List<d_2> waiting = new ArrayList<>();
        private boolean viewCreated;

        /** getMapAsync */
        public void a(d_2 callback) {
            waiting.add(callback);
            if (viewCreated) deliver();
        }

        void deliver() {
            viewCreated = true;
            for (d_2 callback : waiting) new Handler(Looper.getMainLooper()).post(() -> callback.a(map));
            waiting.clear();
        }
    }

    /** onCreate: the map delegate is made here, taking the callbacks already asked for. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Y.a == null) {
            a_2 delegate = new a_2();
            Y.a = delegate;
            for (d_2 callback : Y.h) delegate.a(callback);
            Y.h.clear();
        }
    }

    /** onCreateView: a plain view stands for the map; the map is ready once it exists. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setBackgroundColor(0xFFE5E3DF);
        ((a_2) Y.a).deliver();
        return view;
    }
}
