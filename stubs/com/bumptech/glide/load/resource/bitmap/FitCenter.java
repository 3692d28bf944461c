// Stand-in for com.bumptech.glide.load.resource.bitmap.FitCenter.
package com.bumptech.glide.load.resource.bitmap;

import android.widget.ImageView;

/**
 * Only sets the view's scale type; Glide's FitCenter resizes the bitmap.
 */
public class FitCenter implements com.bumptech.glide.load.Transformation {
    @Override
    public ImageView.ScaleType getScaleType() {
        return ImageView.ScaleType.FIT_CENTER;
    }
}
