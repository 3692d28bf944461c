/*
 * Defines a single hook that writes a given object into an open SQLite database.
 */
package app.callbacks;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseCallback<T> {
    void write(T object, SQLiteDatabase database);
}
