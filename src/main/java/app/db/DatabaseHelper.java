/*
 * Opens the app's SQLite database at schema version 2 and builds its schema by running the
 * statements of the asset script CREATE_DB.SQL. onCreate runs the script on a new database.
 * onUpgrade from any version below 2 first drops every table named in TableNames, then runs the
 * same script. Each open turns foreign key enforcement on.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.util.AppUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {

    public final Context context;

    public DatabaseHelper(Context context) {
        super(context, "altavio.db", null, 2);
        this.context = context;
    }

    /**
     * The asset stream is closed before any statement runs, and the statements then execute in
     * script order on the given database.
     */
    public final void runSqlScript(String scriptFile, SQLiteDatabase db) throws IOException {
        InputStream stream = context.getAssets().open(scriptFile);
        List<String> commandList;
        try {
            commandList = AppUtils.readSemicolonList(stream);
        } finally {
            stream.close();
        }

        for (String sql : commandList) {
            db.execSQL(sql);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            runSqlScript("CREATE_DB.SQL", db);
        } catch (IOException e) {
            throw new IllegalStateException("Error on database creating!");
        }
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 2) {
            for (String table : TableNames.tableNames) {
                db.execSQL("DROP TABLE IF EXISTS " + table);
            }
            try {
                runSqlScript("CREATE_DB.SQL", db);
            } catch (IOException e) {
                throw new IllegalStateException("Error on database creating!");
            }
        }
    }
}
