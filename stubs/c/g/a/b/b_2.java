// Stand-in for ListViewAnimations' ViewAnimator (obfuscated name chosen here): fades each row in the first time it is shown.
package c.g.a.b;

import android.view.View;

public class b_2 {
    /** animationDelayMillis. */
    public int d = 100;
    /** animationDurationMillis. */
    public int e = 300;
    private int lastAnimated = -1;

    void a(int position, View view) {
        if (position <= lastAnimated) return;
        lastAnimated = position;
        view.setAlpha(0f);
        view.animate().alpha(1f).setStartDelay(d).setDuration(e);
    }
}
