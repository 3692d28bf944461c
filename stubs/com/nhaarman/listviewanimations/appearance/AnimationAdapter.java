// Stand-in for com.nhaarman.listviewanimations.appearance.AnimationAdapter: once attached to a list or grid, fades new rows in.
package com.nhaarman.listviewanimations.appearance;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nhaarman.listviewanimations.BaseAdapterDecorator;
import com.nhaarman.listviewanimations.util.ListViewWrapper;
import com.nineoldandroids.animation.Animator;

public abstract class AnimationAdapter extends BaseAdapterDecorator {
    /** Made when the adapter is attached. */
    private ViewAnimator mViewAnimator;

    protected AnimationAdapter(BaseAdapter baseAdapter) {
        super(baseAdapter);
    }

    @Override
    public void setListViewWrapper(ListViewWrapper listViewWrapper) {
        super.setListViewWrapper(listViewWrapper);
        mViewAnimator = new ViewAnimator();
    }

    /** The animator, or null before the adapter is attached. */
    public ViewAnimator getViewAnimator() {
        return mViewAnimator;
    }

    /** Row animators besides the fade; this stand-in plays the fade only. */
    public abstract Animator[] getAnimators(ViewGroup parent, View view);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        if (mViewAnimator != null) mViewAnimator.animateViewIfNecessary(position, view);
        return view;
    }
}
