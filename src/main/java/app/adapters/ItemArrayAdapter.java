/*
 * Base for the list adapters. It passes resource id 0 to ArrayAdapter because subclasses inflate
 * their own rows, and it merges incoming items in updateItems.
 */
package app.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

import app.callbacks.ApiCallback;

public abstract class ItemArrayAdapter<T> extends ArrayAdapter<T> implements ApiCallback<T>  {

    public ItemArrayAdapter(Context context, List<T> objects) {
        super(context, 0, objects);
    }


    public void updateItems(List<T> items) {
        setNotifyOnChange(false);
        for (T item : items) {
            int index;
            // getPosition matches by equals, so an equal item replaces the old one at its index.
            // For example, [A,B,C] updated with [B',D], where B' equals B, gives [A,B',C,D].
            // Auto-notify is off, so there is only one refresh at the end.
            if (-1 != (index = getPosition(item))) {
                remove(item);
                insert(item, index);
            } else {
                add(item);
            }
        }
        notifyDataSetChanged();
    }
}
