/*
 * An ImageView subclass whose two constructors only pass their arguments to ImageView; it adds no
 * behaviour of its own.
 */
package ua.jalnedex.generalyuk.Altavio.custom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Snapshot of a webcam grid cell.
 */
public class WebcamItemImageView extends ImageView {

    public WebcamItemImageView(Context context) {
        super(context);
    }

    public WebcamItemImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
