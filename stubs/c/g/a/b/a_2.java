// Stand-in for ListViewAnimations' AnimationAdapter (obfuscated c.g.a.b.a_2): once attached to a list or grid, fades new rows in.
package c.g.a.b;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class a_2 extends c.g.a.a_2 {
    /** viewAnimator, made when the adapter is attached. */
    protected b_2 d;

    protected a_2(BaseAdapter baseAdapter) {
        super(baseAdapter);
    }

    @Override
    public void a(c.g.a.c.a_2 wrapper) {
        super.a(wrapper);
        d = new b_2();
    }

    /** getAnimators(parent, view): row animators besides the fade; this stand-in plays the fade only. */
    public abstract c.h.a.a_2[] a(ViewGroup parent, View view);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        if (d != null) d.a(position, view);
        return view;
    }
}
