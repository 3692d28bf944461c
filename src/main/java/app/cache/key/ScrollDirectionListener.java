/*
 * Turns list scroll callbacks into up/down direction changes for a subclass. onScrollStateChanged
 * records whether the user is touch-scrolling or flinging. While that flag is set, onScroll
 * compares the first visible item and its top offset with the values kept from its previous call.
 * It then hands a direction to setDirection, which calls onScrollDirectionChanged only when that
 * direction differs from the stored one.
 */
package app.cache.key;

import android.view.View;
import android.widget.AbsListView;

public abstract class ScrollDirectionListener implements AbsListView.OnScrollListener
{
    public ScrollDirection direction;

    public boolean scrolling;

    public int firstVisibleItem;

    public int firstVisibleTop;

    public enum ScrollDirection
    {
        SCROLL_UP,
        SCROLL_DOWN
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState)
    {
        if(scrollState == SCROLL_STATE_TOUCH_SCROLL || scrollState == SCROLL_STATE_FLING)
        {
            scrolling = true;
        }
        else
        {
            scrolling = false;
        }
    }

    @Override
    public void onScroll(final AbsListView view,
                         final int firstVisibleItem,
                         final int visibleItemCount,
                         final int totalItemCount)
    {

        // The stored position is not refreshed while idle, so the first callback of a new gesture
        // compares against where the last gesture ended.
        if(!scrolling)
        {
            return;
        }

        int newFirstVisibleTop = 0;
        final View firstView = view.getChildAt(0);
        // An empty list has no child at index 0, so its top is taken as 0.
        if(firstView != null)
        {
            newFirstVisibleTop = firstView.getTop();
        }

        if(firstVisibleItem == this.firstVisibleItem)
        {
            // With the same first item, a larger top means the content moved down: a top going
            // from -40 to -20 gives SCROLL_UP. Equal tops leave the direction unchanged.
            if(newFirstVisibleTop > firstVisibleTop)
            {

                setDirection(ScrollDirection.SCROLL_UP);
            }
            else if(newFirstVisibleTop < firstVisibleTop)
            {

                setDirection(ScrollDirection.SCROLL_DOWN);
            }
        }
        else
        {
            if(firstVisibleItem < this.firstVisibleItem)
            {

                setDirection(ScrollDirection.SCROLL_UP);
            }
            else
            {

                setDirection(ScrollDirection.SCROLL_DOWN);
            }
        }
        firstVisibleTop = newFirstVisibleTop;
        this.firstVisibleItem = firstVisibleItem;

    }

    public final void setDirection(final ScrollDirection newDirection)
    {
        // direction starts null, so the first detected direction reaches the callback and repeats
        // are dropped.
        if(newDirection.equals(direction))
        {
            return;
        }

        direction = newDirection;

        onScrollDirectionChanged(ScrollDirection.SCROLL_UP.equals(newDirection));
    }

    // Receives true when the list now scrolls up.
    protected abstract void onScrollDirectionChanged(boolean scrollUp);
}
