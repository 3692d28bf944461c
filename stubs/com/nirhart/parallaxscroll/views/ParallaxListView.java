// Stand-in for com.nirhart.parallaxscroll.views.ParallaxListView: ParallaxScroll's ListView, whose parallaxed header scrolls at half speed.
package com.nirhart.parallaxscroll.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class ParallaxListView extends ListView {
    private View parallaxed;

    public ParallaxListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addParallaxedHeaderView(View header) {
        addHeaderView(header);
        parallaxed = header;
    }

    // AbsListView calls this after each scroll step.
    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);
        if (parallaxed != null) parallaxed.setTranslationY(-parallaxed.getTop() / 2f);
    }
}
