// Stand-in for ListViewAnimations' BaseAdapterDecorator (obfuscated c.g.a.a_2): hands every adapter call on to the adapter it wraps.
package c.g.a;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

public abstract class a_2 extends BaseAdapter {
    private final BaseAdapter decorated;

    protected a_2(BaseAdapter decorated) {
        this.decorated = decorated;
    }

    /** setAbsListView(listView). */
    public void a(AbsListView listView) {
        a(new c.g.a.c.a_2(listView));
    }

    /** setListViewWrapper(wrapper). */
    public void a(c.g.a.c.a_2 wrapper) {
    }

    @Override
    public int getCount() {
        return decorated.getCount();
    }

    @Override
    public Object getItem(int position) {
        return decorated.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return decorated.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return decorated.getView(position, convertView, parent);
    }

    @Override
    public boolean hasStableIds() {
        return decorated.hasStableIds();
    }

    @Override
    public int getViewTypeCount() {
        return decorated.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return decorated.getItemViewType(position);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return decorated.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return decorated.isEnabled(position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return decorated.getDropDownView(position, convertView, parent);
    }

    // The list watches the wrapped adapter, so its notifications reach the list.
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        decorated.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        decorated.unregisterDataSetObserver(observer);
    }

    @Override
    public void notifyDataSetChanged() {
        decorated.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        decorated.notifyDataSetInvalidated();
    }
}
