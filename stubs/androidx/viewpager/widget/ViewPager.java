// Stand-in for androidx.viewpager.widget.ViewPager: shows the adapter's pages one at a time below its XML (decor) children.
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ViewPager extends ViewGroup {
    public interface OnPageChangeListener {
        void onPageScrollStateChanged(int state);

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);
    }

    /**
     * Every child inflated from XML counts as decor here, stacked at the top; the real pager takes
     * only views marked as decor and places each by its gravity.
     */
    private final List<View> decor = new ArrayList<>();
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }
    };
    private final int slop;
    /** Instantiated pages (the current one and its neighbours) by position. */
    private Map<Integer, Object> items = new HashMap<>();
    private PagerAdapter adapter;
    /**
     * Not kept in saved instance state, unlike in the real pager, so a recreated pager starts at
     * page 0.
     */
    private int current;
    private int pageTop;
    private float downX, downY;
    private boolean dragging, ignoreGesture;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
            adapter.startUpdate(this);
            for (Map.Entry<Integer, Object> e : items.entrySet()) {
                adapter.destroyItem(this, e.getKey(), e.getValue());
            }
            adapter.finishUpdate(this);
            items.clear();
        }
        adapter = newAdapter;
        current = 0;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            populate();
        }
        for (View child : decor) {
            // The real TabLayout sets itself up when attached inside a ViewPager; here the pager
            // does it on each adapter change.
            if (child instanceof TabLayout) {
                ((TabLayout) child).setupWithViewPager(this);
            }
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == current && items.containsKey(item)) {
            return;
        }
        boolean changed = item != current;
        current = item;
        populate();
        if (changed) {
            dispatchSelected();
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    private void dispatchSelected() {
        // Only onPageSelected is ever called here; with no scrolling, onPageScrolled and
        // onPageScrollStateChanged never fire.
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageSelected(current);
        }
    }

    private void dataSetChanged() {
        int count = adapter.getCount();
        Map<Integer, Object> kept = new HashMap<>();
        boolean updating = false;
        int newCurrent = current;
        for (Map.Entry<Integer, Object> e : items.entrySet()) {
            int position = e.getKey();
            int newPosition = adapter.getItemPosition(e.getValue());
            if (newPosition == PagerAdapter.POSITION_UNCHANGED) {
                newPosition = position;
            }
            if (newPosition == PagerAdapter.POSITION_NONE) {
                if (!updating) {
                    adapter.startUpdate(this);
                    updating = true;
                }
                adapter.destroyItem(this, position, e.getValue());
            } else {
                kept.put(newPosition, e.getValue());
                if (position == current) {
                    newCurrent = newPosition;
                }
            }
        }
        if (updating) {
            adapter.finishUpdate(this);
        }
        items = kept;
        newCurrent = Math.max(0, Math.min(newCurrent, count - 1));
        boolean changed = newCurrent != current;
        current = newCurrent;
        populate();
        if (changed) {
            dispatchSelected();
        }
    }

    /** Keeps the current page and its neighbours instantiated; only the current one is shown. */
    private void populate() {
        if (adapter == null) {
            return;
        }
        // The real pager throws when the count changed without notifyDataSetChanged; this one just
        // adapts.
        int count = adapter.getCount();
        adapter.startUpdate(this);
        for (Iterator<Map.Entry<Integer, Object>> it = items.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Integer, Object> e = it.next();
            int position = e.getKey();
            if (position < current - 1 || position > current + 1 || position >= count) {
                adapter.destroyItem(this, position, e.getValue());
                it.remove();
            }
        }
        int[] wanted = {current, current - 1, current + 1};
        for (int position : wanted) {
            if (position >= 0 && position < count && !items.containsKey(position)) {
                items.put(position, adapter.instantiateItem(this, position));
            }
        }
        Object page = items.get(current);
        if (page != null) {
            adapter.setPrimaryItem(this, current, page);
        }
        adapter.finishUpdate(this);
        for (int i = 0; i < getChildCount(); i++) {
            showIfCurrent(getChildAt(i));
        }
        requestLayout();
    }

    private void showIfCurrent(View child) {
        if (adapter == null || decor.contains(child)) {
            return;
        }
        Object page = items.get(current);
        // Pages overlap and only the current one is visible; the real pager lays them side by side
        // and scrolls between them.
        child.setVisibility(page != null && adapter.isViewFromObject(child, page) ? VISIBLE : GONE);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        showIfCurrent(child);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            decor.add(getChildAt(i));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        int top = 0;
        for (View child : decor) {
            if (child.getVisibility() != GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                top += child.getMeasuredHeight();
            }
        }
        int pageWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int pageHeight = MeasureSpec.makeMeasureSpec(Math.max(0, height - top), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!decor.contains(child) && child.getVisibility() != GONE) {
                child.measure(pageWidth, pageHeight);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;
        for (View child : decor) {
            if (child.getVisibility() != GONE) {
                child.layout(0, top, child.getMeasuredWidth(), top + child.getMeasuredHeight());
                top += child.getMeasuredHeight();
            }
        }
        pageTop = top;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!decor.contains(child) && child.getVisibility() != GONE) {
                child.layout(0, top, r - l, b - t);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return trackSwipe(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        trackSwipe(ev);
        return adapter != null;
    }

    /** A horizontal swipe wider than a fifth of the pager moves one page. */
    private boolean trackSwipe(MotionEvent ev) {
        float dx = ev.getX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                ignoreGesture = downY < pageTop;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && !ignoreGesture && Math.abs(dx) > slop
                        && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Distance alone decides here; the real pager follows the finger and also weighs
                // fling velocity.
                if (dragging && Math.abs(dx) > getWidth() / 5f) {
                    setCurrentItem(current + (dx < 0 ? 1 : -1));
                }
                dragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }
}
