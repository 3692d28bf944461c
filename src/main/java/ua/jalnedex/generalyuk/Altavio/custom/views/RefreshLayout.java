/*
 * A SwipeRefreshLayout whose onTouchEvent returns false for every event, so touches reaching it go
 * unconsumed and the superclass's own touch handling never runs.
 */
package ua.jalnedex.generalyuk.Altavio.custom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RefreshLayout extends SwipeRefreshLayout {
    public RefreshLayout(final Context context) {
        super(context);
    }

    public RefreshLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        return false;
    }
}
