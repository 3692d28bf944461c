package ua.jalnedex.generalyuk.Altavio.custom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Snapshot of a webcam grid cell. Its height follows its width (16:9), so every cell of the grid
 * has the same height whether or not its image has loaded.
 */
public class WebcamItemImageView extends ImageView {

    public WebcamItemImageView(Context context) {
        super(context);
    }

    public WebcamItemImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width * 9 / 16);
    }
}
