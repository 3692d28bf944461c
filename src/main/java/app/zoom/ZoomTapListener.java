/*
 * Handles taps on a zoomable image through a shared ZoomAttacher. A double tap cycles the scale
 * through the attacher's medium, maximum and minimum levels, centred on the tap point. A confirmed
 * single tap reports where on the displayed image it landed, or tells the attacher it missed.
 */
package app.zoom;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class ZoomTapListener implements GestureDetector.OnDoubleTapListener {

  public ZoomAttacher attacher;

  public ZoomTapListener(ZoomAttacher attacher) {
    this.attacher = attacher;
  }

  @Override
  public boolean onDoubleTap(MotionEvent ev) {
    if (attacher == null) {
      return false;
    }

    try
    {
      // With medium 1.75 and maximum 3, a scale of 1 goes to 1.75, a scale of 2 goes to 3, and a
      // scale of 3 goes back to minimum.
      float scale = attacher.getScale();
      float x = ev.getX();
      float y = ev.getY();

      // Each double tap steps the zoom: below medium goes to medium, below maximum goes to
      // maximum, and at maximum it goes back to minimum.
      if (scale < attacher.mediumScale) {

        attacher.setScale(attacher.mediumScale, x, y, true);

      } else if (scale >= attacher.mediumScale && scale < attacher.maximumScale) {

        attacher.setScale(attacher.maximumScale, x, y, true);

      } else {

        attacher.setScale(attacher.minimumScale, x, y, true);

      }
    }
    catch (ArrayIndexOutOfBoundsException e)
    {
      // ignored
    }

    // True even when setScale threw, so the double tap still counts as handled.
    return true;
  }

  @Override
  public boolean onDoubleTapEvent(MotionEvent e) {
    return false;
  }

  @Override
  public boolean onSingleTapConfirmed(MotionEvent e) {
    if (attacher == null) {
      return false;
    }

    ImageView imageView = attacher.getImageView();

    if ( null != attacher.tapListener ) {
      RectF displayRect = attacher.getDisplayRect();
      if ( null != displayRect ) {
        float x = e.getX(), y = e.getY();

        // Check to see if the user tapped on the photo
        if (displayRect.contains(x, y)) {

          // Normalised to 0..1 across the displayed image: a tap 50 px right of the left edge of a
          // 200 px-wide rect gives 0.25.
          float xResult = (x - displayRect.left)
              / displayRect.width();
          float yResult = (y - displayRect.top)
              / displayRect.height();

          attacher.tapListener.onPhotoTap(imageView, xResult, yResult);

          return true;
        }
      }
    }

    // Reached with no tap listener, no display rect, or a tap outside the image.
    attacher.onTapMiss();

    return false;
  }
}
