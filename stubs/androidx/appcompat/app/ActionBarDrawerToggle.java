// Stand-in for androidx.appcompat.app.ActionBarDrawerToggle: the toolbar's navigation button opens and closes the drawer.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    public boolean mHomeAsUpIndicatorSet;

    private final DrawerLayout drawerLayout;
    private final Toolbar toolbar;
    private final Drawable upIndicator;
    private final Drawable menuIcon;
    private final int openRes;
    private final int closeRes;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openRes, int closeRes) {
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.openRes = openRes;
        this.closeRes = closeRes;
        upIndicator = toolbar.getNavigationIcon();
        TypedArray a = toolbar.getContext().obtainStyledAttributes(new int[]{android.R.attr.colorControlNormal});
        menuIcon = new MenuIcon(a.getColor(0, Color.WHITE), toolbar.getResources().getDisplayMetrics().density);
        a.recycle();
        toolbar.setNavigationOnClickListener(v -> toggle());
    }

    public void syncState() {
        // The icon stays three bars whether the drawer is open or closed, unlike AndroidX, whose
        // DrawerArrowDrawable turns into a back arrow as the drawer opens.
        toolbar.setNavigationIcon(menuIcon);
        toolbar.setNavigationContentDescription(drawerLayout.isDrawerOpen(Gravity.START) ? closeRes : openRes);
    }

    public Drawable getThemeUpIndicator() {
        return upIndicator;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null && item.getItemId() == android.R.id.home) {
            toggle();
            return true;
        }
        return false;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        syncState();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        syncState();
    }

    private void toggle() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawers();
        } else {
            drawerLayout.openDrawer(Gravity.START);
        }
    }

    /** Three bars: the drawer indicator. */
    private static final class MenuIcon extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density;

        MenuIcon(int color, float density) {
            paint.setColor(color);
            this.density = density;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            float x = bounds.exactCenterX() - 9 * density;
            for (int i = -1; i <= 1; i++) {
                float y = bounds.exactCenterY() + i * 6 * density;
                canvas.drawRect(x, y - density, x + 18 * density, y + density, paint);
            }
        }

        @Override
        public int getIntrinsicWidth() {
            return (int) (24 * density);
        }

        @Override
        public int getIntrinsicHeight() {
            return (int) (24 * density);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
