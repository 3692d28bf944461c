// Stand-in for ListViewAnimations' AlphaInAnimationAdapter (obfuscated c.g.a.b.c.a_2): the fade alone.
package c.g.a.b.c;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class a_2 extends c.g.a.b.a_2 {
    public a_2(BaseAdapter baseAdapter) {
        super(baseAdapter);
    }

    @Override
    public c.h.a.a_2[] a(ViewGroup parent, View view) {
        return new c.h.a.a_2[0];
    }
}
