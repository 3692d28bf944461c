// Stand-in for androidx.drawerlayout.widget.DrawerLayout: the first child is the content, the layout_gravity="start" child a drawer shown over it while open.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    private static final int SCRIM = 0x99000000;

    private final int edge;
    private final int slop;
    private DrawerListener listener;
    private Drawable shadow;
    private boolean open;
    private boolean edgeDrag;
    private float downX, downY;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        edge = (int) (20 * getResources().getDisplayMetrics().density);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDrawerListener(DrawerListener drawerListener) {
        listener = drawerListener;
    }

    public void setDrawerShadow(int resId, int gravity) {
        shadow = getContext().getDrawable(resId);
        invalidate();
    }

    /**
     * The gravity argument is ignored, so this reports on the one start drawer, unlike AndroidX,
     * which checks the drawer at the given gravity.
     */
    public boolean isDrawerOpen(int gravity) {
        return open;
    }

    public void closeDrawers() {
        setOpen(false);
    }

    public void openDrawer(int gravity) {
        setOpen(true);
    }

    private View drawer() {
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
            if (gravity != LayoutParams.UNSPECIFIED_GRAVITY && (Gravity.getAbsoluteGravity(gravity,
                    getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
                return child;
            }
        }
        return null;
    }

    private void setOpen(boolean opened) {
        View drawer = drawer();
        // With no start drawer, opening silently does nothing here, whereas AndroidX's openDrawer
        // throws IllegalArgumentException when no drawer has that gravity.
        if (drawer == null || opened == open) {
            return;
        }
        open = opened;
        // The drawer appears or vanishes at once through its visibility, with no slide animation,
        // unlike AndroidX, which slides it in and reports slide progress to listeners.
        drawer.setVisibility(opened ? VISIBLE : GONE);
        invalidate();
        if (listener != null) {
            if (opened) {
                listener.onDrawerOpened(drawer);
            } else {
                listener.onDrawerClosed(drawer);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View drawer = drawer();
        if (drawer != null) {
            drawer.setVisibility(GONE);
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        if (open && child == getChildAt(0)) {
            canvas.drawColor(SCRIM);
        }
        return result;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View drawer = drawer();
        if (open && shadow != null && drawer != null) {
            shadow.setBounds(drawer.getRight(), drawer.getTop(),
                    drawer.getRight() + Math.max(0, shadow.getIntrinsicWidth()), drawer.getBottom());
            shadow.draw(canvas);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return trackDrag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        trackDrag(ev);
        return true;
    }

    /** A drag from the left edge opens the drawer; a drag to the left or a tap beside it closes it. */
    private boolean trackDrag(MotionEvent ev) {
        View drawer = drawer();
        if (drawer == null) {
            return false;
        }
        float dx = ev.getX() - downX;
        boolean horizontal = Math.abs(dx) > slop && Math.abs(dx) > Math.abs(ev.getY() - downY);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                edgeDrag = !open && downX < edge;
                return open && downX > drawer.getRight();
            case MotionEvent.ACTION_MOVE:
                if (edgeDrag && horizontal && dx > 0) {
                    edgeDrag = false;
                    setOpen(true);
                    return true;
                }
                if (open && horizontal && dx < 0) {
                    setOpen(false);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (open && downX > drawer.getRight() && ev.getX() > drawer.getRight()) {
                    setOpen(false);
                }
                break;
        }
        return false;
    }
}
