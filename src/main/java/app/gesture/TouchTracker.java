package app.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * Turns single-pointer touches into drags (once past the touch slop) and flings, and reports them
 * to its listener. Subclasses choose which pointer is read through getX/getY.
 */
public class TouchTracker {

    public interface OnDragListener {
        void onDrag(float dx, float dy);

        /** Velocities in pixels per second, in the direction the finger moved. */
        void onFling(float velocityX, float velocityY);
    }

    public OnDragListener listener;
    /** Last touch position of the tracked pointer. */
    public float x, y;
    public boolean dragging;
    public VelocityTracker velocityTracker;
    public final float touchSlop;
    public final float minimumVelocity;

    public TouchTracker(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minimumVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    public float getX(MotionEvent ev) {
        return ev.getX();
    }

    public float getY(MotionEvent ev) {
        return ev.getY();
    }

    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(ev);
                x = getX(ev);
                y = getY(ev);
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float newX = getX(ev), newY = getY(ev);
                float dx = newX - x, dy = newY - y;
                if (!dragging) {
                    // The first move past the slop starts the drag.
                    dragging = Math.sqrt(dx * dx + dy * dy) >= touchSlop;
                }
                if (dragging) {
                    if (listener != null) listener.onDrag(dx, dy);
                    x = newX;
                    y = newY;
                    if (velocityTracker != null) velocityTracker.addMovement(ev);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                if (dragging && velocityTracker != null) {
                    x = getX(ev);
                    y = getY(ev);
                    velocityTracker.addMovement(ev);
                    velocityTracker.computeCurrentVelocity(1000);
                    float vx = velocityTracker.getXVelocity(), vy = velocityTracker.getYVelocity();
                    if (Math.max(Math.abs(vx), Math.abs(vy)) >= minimumVelocity && listener != null) {
                        listener.onFling(vx, vy);
                    }
                }
                // falls through: the tracker is released on up as on cancel
            case MotionEvent.ACTION_CANCEL:
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }
        return true;
    }
}
