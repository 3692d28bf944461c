package app.cache.key;

import android.widget.BaseAdapter;

/**
 * Grid adapter that sets the same two values as AnimatedListAdapter.
 */
public class AnimatedGridAdapter extends c.g.a.b.c.a_2 {

    public AnimatedGridAdapter(BaseAdapter baseAdapter) {
        super(baseAdapter);
    }

    @Override
    public void a(c.g.a.c.a_2 observer) {
        super.a(observer);

        // Set after super.a so the superclass cannot overwrite them.
        d.e = 150;
        d.d = 20;
    }
}
