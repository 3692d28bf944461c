// Stand-in for ListViewAnimations' ListViewWrapper / AbsListViewWrapper (obfuscated c.g.a.c.a_2): the list or grid an adapter is attached to.
package c.g.a.c;

import android.widget.AbsListView;

public class a_2 {
    public final AbsListView a;

    public a_2(AbsListView listView) {
        a = listView;
    }
}
