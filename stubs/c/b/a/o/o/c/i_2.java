// Stand-in for com.bumptech.glide.load.resource.bitmap.CenterInside (obfuscated c.b.a.o.o.c.i_2).
package c.b.a.o.o.c;

import android.widget.ImageView;

public class i_2 implements c.b.a.o.k {
    @Override
    public ImageView.ScaleType a() {
        return ImageView.ScaleType.CENTER_INSIDE;
    }
}
