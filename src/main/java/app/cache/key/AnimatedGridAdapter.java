/*
 * Wraps a BaseAdapter in the superclass's appearance animation. Each time a list wrapper is
 * attached, it sets the view animator's duration to 150 ms and its delay to 20 ms.
 */
package app.cache.key;

import android.widget.BaseAdapter;
import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;
import com.nhaarman.listviewanimations.util.ListViewWrapper;

public class AnimatedGridAdapter extends AlphaInAnimationAdapter {

    public AnimatedGridAdapter(BaseAdapter baseAdapter) {
        super(baseAdapter);
    }

    @Override
    public void setListViewWrapper(ListViewWrapper listViewWrapper) {
        super.setListViewWrapper(listViewWrapper);

        // Set after super.setListViewWrapper so the superclass cannot overwrite them.
        getViewAnimator().setAnimationDurationMillis(150);
        getViewAnimator().setAnimationDelayMillis(20);
    }
}
