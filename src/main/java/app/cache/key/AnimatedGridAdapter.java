package app.cache.key;

import android.widget.BaseAdapter;

/**
 * Grid adapter that sets the same two values as AnimatedListAdapter.
 */
public class AnimatedGridAdapter extends com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter {

    public AnimatedGridAdapter(BaseAdapter baseAdapter) {
        super(baseAdapter);
    }

    @Override
    public void setListViewWrapper(com.nhaarman.listviewanimations.util.ListViewWrapper listViewWrapper) {
        super.setListViewWrapper(listViewWrapper);

        // Set after super.setListViewWrapper so the superclass cannot overwrite them.
        getViewAnimator().setAnimationDurationMillis(150);
        getViewAnimator().setAnimationDelayMillis(20);
    }
}
