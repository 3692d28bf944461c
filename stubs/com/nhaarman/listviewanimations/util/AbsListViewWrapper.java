// Stand-in for com.nhaarman.listviewanimations.util.AbsListViewWrapper: a ListViewWrapper around an AbsListView.
package com.nhaarman.listviewanimations.util;

import android.widget.AbsListView;

public class AbsListViewWrapper implements ListViewWrapper {
    private final AbsListView mAbsListView;

    public AbsListViewWrapper(AbsListView absListView) {
        mAbsListView = absListView;
    }

    @Override
    public AbsListView getListView() {
        return mAbsListView;
    }
}
