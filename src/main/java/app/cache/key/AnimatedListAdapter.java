package app.cache.key;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import com.nhaarman.listviewanimations.appearance.AnimationAdapter;
import com.nhaarman.listviewanimations.util.ListViewWrapper;
import com.nineoldandroids.animation.Animator;

/**
 * List adapter that overrides two values after the superclass attaches the list wrapper.
 */
public class AnimatedListAdapter extends AnimationAdapter {

    public AnimatedListAdapter(BaseAdapter baseAdapter) {
        super(baseAdapter);
    }

    @Override
    public void setListViewWrapper(ListViewWrapper listViewWrapper) {
        super.setListViewWrapper(listViewWrapper);

        // Assigned after super.setListViewWrapper so these values replace whatever the superclass set.
        getViewAnimator().setAnimationDurationMillis(150);
        getViewAnimator().setAnimationDelayMillis(20);
    }

    @Override
    public Animator[] getAnimators(ViewGroup parent, View child) {
        // Always an empty array, never null.
        return new Animator[0];
    }
}
