/*
 * Follows one "active" finger through multi-touch events so that coordinate reads stay on the same
 * pointer while other fingers come and go. onTouchEvent updates the active pointer id on down, up,
 * cancel and secondary-pointer-up. It then turns that id into an index for the current event and
 * only after that hands the event to the superclass. getX and getY read at that index.
 */
package app.gesture;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;

@TargetApi(5)
public class MultiTouchTracker extends TouchTracker {
    /**
     * The pointer id stays the same for the whole gesture, unlike the index, which is looked up
     * again for each event before the superclass runs.
     */
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;
    public int activePointerIndex = 0;

    public MultiTouchTracker(Context context) {
        super(context);
    }

    @Override
    public float getX(MotionEvent ev) {
        // If the indexed read throws, for example on the -1 that findPointerIndex gives for an
        // absent id, the primary pointer's coordinate is used instead.
        try {
            return ev.getX(activePointerIndex);
        } catch (Exception e){
            return ev.getX();
        }
    }

    @Override
    public float getY(MotionEvent ev) {
        try {
            return ev.getY(activePointerIndex);
        } catch (Exception e){
            return ev.getY();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // Get the action
        final int action = ev.getAction();

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                activePointerId = ev.getPointerId(0);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {

                final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = ev.getPointerId(pointerIndex);

                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = ev.getPointerId(newPointerIndex);
                    x = ev.getX(newPointerIndex);
                    y = ev.getY(newPointerIndex);
                }
                break;
            }
        }

        // While no pointer is active, pointer id 0 is looked up.
        activePointerIndex = ev.findPointerIndex(
                // if there's no active pointer, use pointer 0
                (activePointerId == MotionEvent.INVALID_POINTER_ID) ? 0 : activePointerId);

        // Every event is reported as consumed.
        super.onTouchEvent(ev);
        return true;
    }
}
