// Stand-in for com.nhaarman.listviewanimations.util.ListViewWrapper: the list or grid an adapter is attached to.
package com.nhaarman.listviewanimations.util;

import android.view.ViewGroup;

public interface ListViewWrapper {
    ViewGroup getListView();
}
