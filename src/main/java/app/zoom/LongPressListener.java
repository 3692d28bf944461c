/*
 * Forwards a detected long press to the attacher's long-click listener, passing the attacher's
 * image view; with no listener set, the press is dropped.
 */
package app.zoom;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class LongPressListener extends GestureDetector.SimpleOnGestureListener {

  public final ZoomAttacher attacher;

  public LongPressListener(ZoomAttacher attacher) {
    this.attacher = attacher;
  }

  @Override
  public void onLongPress(MotionEvent e) {
    View.OnLongClickListener longClickListener = this.attacher.longClickListener;
    if (longClickListener != null) {
      longClickListener.onLongClick(this.attacher.getImageView());
    }
  }
}
