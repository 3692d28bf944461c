package app.zoom;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.OverScroller;

import app.gesture.MultiTouchTracker;
import app.gesture.TouchTracker;

/**
 * Pinch-zoom for an ImageView: drag and fling move the image, pinch scales it, double tap steps
 * the scale (ZoomTapListener), long press goes to longClickListener. The image is drawn through
 * its matrix: the fit-center base matrix followed by the user's zoom and pan.
 */
public class ZoomAttacher implements View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener,
        TouchTracker.OnDragListener {

    public interface OnPhotoTapListener {
        /** x and y are fractions (0 to 1) of the displayed photo. */
        void onPhotoTap(ImageView view, float x, float y);
    }

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    public float minimumScale = 1f;
    public float mediumScale = 1.75f;
    public float maximumScale = 3f;
    public View.OnLongClickListener longClickListener;
    public OnPhotoTapListener tapListener;
    /** View-tap listener: told of single taps that miss the photo (or all, without tapListener). */
    public OnViewTapListener viewTapListener;

    public final ImageView imageView;
    public final Matrix baseMatrix = new Matrix();
    public final Matrix suppMatrix = new Matrix();
    public final Matrix drawMatrix = new Matrix();
    public final float[] values = new float[9];
    public final GestureDetector gestureDetector;
    public final ScaleGestureDetector scaleDetector;
    public final MultiTouchTracker tracker;
    public final OverScroller scroller;
    public int flingX, flingY;
    /** View and drawable sizes the base matrix was made for. */
    public int viewWidth, viewHeight, drawableWidth, drawableHeight;

    public final Runnable flingStep = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                int x = scroller.getCurrX(), y = scroller.getCurrY();
                suppMatrix.postTranslate(flingX - x, flingY - y);
                flingX = x;
                flingY = y;
                checkAndDisplay();
                imageView.postOnAnimation(this);
            }
        }
    };

    public ZoomAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        scroller = new OverScroller(imageView.getContext());
        tracker = new MultiTouchTracker(imageView.getContext());
        tracker.listener = this;
        scaleDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        scaleBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                        return true;
                    }
                });
        scaleDetector.setQuickScaleEnabled(false);
        gestureDetector = new GestureDetector(imageView.getContext(), new LongPressListener(this));
        gestureDetector.setOnDoubleTapListener(new ZoomTapListener(this));
        update();
    }

    public ImageView getImageView() {
        return imageView;
    }

    /** Zoom relative to the fitted image (1 = fitted). */
    public float getScale() {
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        float target = Math.max(minimumScale, Math.min(maximumScale, scale));
        if (!animate) {
            scaleBy(target / getScale(), focalX, focalY);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(getScale(), target).setDuration(200);
        animator.addUpdateListener(a -> scaleBy((Float) a.getAnimatedValue() / getScale(), focalX, focalY));
        animator.start();
    }

    /** The displayed bounds of the photo in view coordinates, or null with no drawable. */
    public RectF getDisplayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) return null;
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getDrawMatrix().mapRect(rect);
        return rect;
    }

    /** A single tap missed the photo: it goes to the view-tap listener. */
    public void onTapMiss() {
        if (viewTapListener != null) viewTapListener.onViewTap(imageView, tracker.x, tracker.y);
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        if (imageView.getDrawable() == null) return false;
        update();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            scroller.forceFinished(true);
            if (v.getParent() != null) v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        scaleDetector.onTouchEvent(ev);
        tracker.onTouchEvent(ev);
        gestureDetector.onTouchEvent(ev);
        return true;
    }

    @Override
    public void onDrag(float dx, float dy) {
        if (scaleDetector.isInProgress()) return;
        suppMatrix.postTranslate(dx, dy);
        checkAndDisplay();
    }

    @Override
    public void onFling(float velocityX, float velocityY) {
        RectF rect = getDisplayRect();
        if (rect == null) return;
        // Scrolled by -left/-top; the scroller runs against the finger's direction.
        flingX = Math.round(-rect.left);
        flingY = Math.round(-rect.top);
        scroller.fling(flingX, flingY, Math.round(-velocityX), Math.round(-velocityY),
                0, Math.max(0, Math.round(rect.width() - viewWidth)),
                0, Math.max(0, Math.round(rect.height() - viewHeight)));
        imageView.postOnAnimation(flingStep);
    }

    @Override
    public void onGlobalLayout() {
        update();
    }

    public void scaleBy(float factor, float focalX, float focalY) {
        float scale = getScale();
        // Keeps the scale inside minimum..maximum.
        factor = Math.max(minimumScale, Math.min(maximumScale, scale * factor)) / scale;
        suppMatrix.postScale(factor, factor, focalX, focalY);
        checkAndDisplay();
    }

    /** Remakes the fit-center base matrix and drops the zoom when the view or drawable size changed. */
    public void update() {
        Drawable drawable = imageView.getDrawable();
        int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int vh = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        int dw = drawable == null ? 0 : drawable.getIntrinsicWidth();
        int dh = drawable == null ? 0 : drawable.getIntrinsicHeight();
        if (vw == viewWidth && vh == viewHeight && dw == drawableWidth && dh == drawableHeight) return;
        viewWidth = vw;
        viewHeight = vh;
        drawableWidth = dw;
        drawableHeight = dh;
        baseMatrix.reset();
        if (dw > 0 && dh > 0 && vw > 0 && vh > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, dw, dh), new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
        }
        suppMatrix.reset();
        checkAndDisplay();
    }

    public Matrix getDrawMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    /** Keeps the photo on screen (centred when smaller than the view) and draws it. */
    public void checkAndDisplay() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            suppMatrix.postTranslate(offset(rect.left, rect.right, viewWidth),
                    offset(rect.top, rect.bottom, viewHeight));
        }
        imageView.setImageMatrix(getDrawMatrix());
    }

    public static float offset(float start, float end, int size) {
        if (end - start <= size) return (size - (end - start)) / 2 - start;
        if (start > 0) return -start;
        return end < size ? size - end : 0;
    }
}
