/*
 * Holds the table names that DatabaseHelper.onUpgrade drops before it rebuilds the schema.
 */
package app.db;

import java.util.Arrays;
import java.util.List;

public class TableNames {

    public static final List<String> tableNames = Arrays.asList(
            "skipasses",
            "lifts",
            "lift_status",
            "trail_status",
            "lift_chars",
            "trail_chars");
}
