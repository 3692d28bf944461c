package app.cache.key;

import android.content.Context;

/**
 * Request manager that makes every builder an AppRequestBuilder and stores options only as
 * AppRequestOptions.
 */
public class AppRequestManager extends c.b.a.k {

    public AppRequestManager(c.b.a.c_2 glide, c.b.a.p.h_2 lifecycle, c.b.a.p.m treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }


    @Override
    public c.b.a.j_2 a(Class resourceClass) {
        // The casts in b and c below rely on this factory.
        return new AppRequestBuilder<>(b, this, resourceClass, c_4);
    }


    @Override
    public void a(c.b.a.s.f_2 toSet) {
        // Any other options type is copied into a new AppRequestOptions, so stored options always
        // have that class.
        if (toSet instanceof AppRequestOptions) {
            super.a(toSet);
        } else {
            super.a(new AppRequestOptions().a(toSet));
        }
    }

    @Override
    public c.b.a.j_2 b() {
        return (AppRequestBuilder) super.b();
    }


    @Override
    public c.b.a.j_2 c() {
        return (AppRequestBuilder) super.c();
    }

}
