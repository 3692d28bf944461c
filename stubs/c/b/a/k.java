// Stand-in for com.bumptech.glide.RequestManager (obfuscated c.b.a.k): makes request builders.
package c.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import c.b.a.s.f_2;

public class k {
    /** glide. */
    protected final c_2 b;
    /** context. */
    protected final Context c_4;
    f_2 options;

    public k(c_2 glide, c.b.a.p.h_2 lifecycle, c.b.a.p.m treeNode, Context context) {
        b = glide;
        c_4 = context;
        a(new f_2());
    }

    /** as(resourceClass). */
    public j_2 a(Class resourceClass) {
        return new j_2(b, this, resourceClass, c_4);
    }

    /** setRequestOptions: the options every builder starts from. */
    protected void a(f_2 options) {
        this.options = options;
    }

    /** asBitmap(). */
    public j_2 b() {
        return a(Bitmap.class);
    }

    /** asDrawable(). */
    public j_2 c() {
        return a(Drawable.class);
    }
}
