// Stand-in for androidx.swiperefreshlayout.widget.SwipeRefreshLayout: a pull down at the top of its child calls the refresh listener; a spinner shows while refreshing.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class SwipeRefreshLayout extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    private final int slop;
    private final float density;
    /** Spinner offset from the top while refreshing; a pull of twice this starts a refresh. */
    private final int trigger;
    private OnRefreshListener listener;
    private ProgressBar spinner;
    private ColorStateList tint;
    private boolean refreshing;
    private boolean pulling;
    private float downX, downY;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        density = getResources().getDisplayMetrics().density;
        trigger = (int) (64 * density);
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        listener = refreshListener;
    }

    public void setColorSchemeResources(int... colorResIds) {
        // Only the first colour is used; the real layout cycles the spinner through all the given
        // colours.
        tint = ColorStateList.valueOf(getContext().getColor(colorResIds[0]));
        if (spinner != null) {
            spinner.setIndeterminateTintList(tint);
        }
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        // The spinner appears and disappears at once here; the real one scales in and out with an
        // animation.
        showSpinner(refreshing ? trigger : 0);
    }

    private void showSpinner(float offset) {
        if (spinner == null) {
            if (offset <= 0) {
                return;
            }
            int size = (int) (40 * density);
            int pad = (int) (8 * density);
            spinner = new ProgressBar(getContext());
            ShapeDrawable circle = new ShapeDrawable(new OvalShape());
            circle.getPaint().setColor(Color.WHITE);
            spinner.setBackground(circle);
            spinner.setPadding(pad, pad, pad, pad);
            spinner.setElevation(4 * density);
            if (tint != null) {
                spinner.setIndeterminateTintList(tint);
            }
            addView(spinner, new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        }
        spinner.setVisibility(offset > 0 ? VISIBLE : GONE);
        spinner.setTranslationY(offset - spinner.getLayoutParams().height);
    }

    /**
     * Nested scrolling callbacks are not handled, so a pull starts only from intercepted touches;
     * the real layout also starts one from a nested-scrolling child's overscroll.
     */
    private boolean canChildScrollUp() {
        View target = getChildAt(0);
        return target != null && target != spinner && target.canScrollVertically(-1);
    }

    private void checkPullStart(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (!pulling && isEnabled() && !refreshing && dy > slop && dy > Math.abs(ev.getX() - downX)
                && !canChildScrollUp()) {
            pulling = true;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkPullStart(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float offset = (ev.getY() - downY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkPullStart(ev);
                if (pulling) {
                    showSpinner(Math.min(offset, trigger));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling && ev.getActionMasked() == MotionEvent.ACTION_UP && offset >= trigger) {
                    pulling = false;
                    setRefreshing(true);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                } else if (pulling) {
                    pulling = false;
                    showSpinner(0);
                }
                break;
        }
        // Every touch is consumed here, even when disabled or refreshing; the real onTouchEvent
        // returns false in those cases.
        return true;
    }

    /** Like the real one, a child that does not nest its scrolling cannot keep the pull from starting. */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        View target = getChildAt(0);
        if (target == null || target.isNestedScrollingEnabled()) {
            super.requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }
}
