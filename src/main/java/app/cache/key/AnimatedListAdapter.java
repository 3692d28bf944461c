package app.cache.key;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * List adapter that overrides two values after the superclass sets up the observer.
 */
public class AnimatedListAdapter extends c.g.a.b.a_2 {

    public AnimatedListAdapter(BaseAdapter baseAdapter) {
        super(baseAdapter);
    }

    @Override
    public void a(c.g.a.c.a_2 observer) {
        super.a(observer);

        // Assigned after super.a so these values replace whatever the superclass set.
        d.e = 150;
        d.d = 20;
    }

    @Override
    public c.h.a.a_2[] a(ViewGroup parent, View child) {
        // Always an empty array, never null.
        return new c.h.a.a_2[0];
    }
}
