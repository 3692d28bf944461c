// Stand-in for com.bumptech.glide.load.Transformation (obfuscated c.b.a.o.k): here a transformation is the scale type it gives the ImageView.
package c.b.a.o;

import android.widget.ImageView;

public interface k {
    ImageView.ScaleType a();
}
