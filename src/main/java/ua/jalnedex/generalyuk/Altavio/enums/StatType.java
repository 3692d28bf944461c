/*
 * Period kinds a StatInfo is tagged with through its mStatType field.
 */
package ua.jalnedex.generalyuk.Altavio.enums;

import ua.jalnedex.generalyuk.Altavio.interfaces.GsonSerializable;

public enum StatType implements GsonSerializable {
    DAY,
    MONTH,
    SEASON,
    OVERALL
}
