/*
 * Lookup table from a SortMode ordinal to a small case number, filled once when the class loads.
 */
package app.cache.key;

import app.sort.SortMode;

/**
 * Maps each SortMode ordinal to a case number from 1 to 5. Unlisted constants stay 0.
 */
public class SortOrderMapping {
    /**
     * Sized to SortMode.values().length, so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$app$sort$SortType = new int[SortMode.values().length];

    static {
        // Each assignment sits in its own try, so a constant that is absent at run time leaves its
        // slot at 0 without stopping the remaining assignments.
        try {
            $SwitchMap$app$sort$SortType[SortMode.BY_SALE_DATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$sort$SortType[SortMode.BY_UPDATE_TIME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$sort$SortType[SortMode.BY_NAME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$sort$SortType[SortMode.BY_BALANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$sort$SortType[SortMode.BY_ADD_TIME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
