// Stand-in for com.bumptech.glide.load.Transformation: here a transformation is the scale type it gives the ImageView.
package com.bumptech.glide.load;

import android.widget.ImageView;

public interface Transformation {
    ImageView.ScaleType getScaleType();
}
