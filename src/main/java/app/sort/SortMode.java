/*
 * Lists the sort orders available for sorting stored items.
 */
package app.sort;

public enum SortMode {
    BY_SALE_DATE,
    BY_UPDATE_TIME,
    BY_NAME,
    BY_BALANCE,
    BY_ADD_TIME
}
