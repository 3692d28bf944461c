// Stand-in for com.bumptech.glide.load.resource.bitmap.CenterInside.
package com.bumptech.glide.load.resource.bitmap;

import android.widget.ImageView;

/**
 * Only sets the view's scale type; Glide's CenterInside resizes the bitmap.
 */
public class CenterInside implements com.bumptech.glide.load.Transformation {
    @Override
    public ImageView.ScaleType getScaleType() {
        return ImageView.ScaleType.CENTER_INSIDE;
    }
}
