// Stand-in for com.bumptech.glide.load.resource.bitmap.FitCenter (obfuscated c.b.a.o.o.c.q).
package c.b.a.o.o.c;

import android.widget.ImageView;

public class q implements c.b.a.o.k {
    @Override
    public ImageView.ScaleType a() {
        return ImageView.ScaleType.FIT_CENTER;
    }
}
