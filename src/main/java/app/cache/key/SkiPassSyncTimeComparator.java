/*
 * Orders ski passes by sync time, largest value first, since skiPass2 is compared against
 * skiPass1; both arguments are cast to SkiPass.
 */
package app.cache.key;

import java.util.Comparator;

import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.SkiPass;

public class SkiPassSyncTimeComparator implements Comparator {
    public SkiPassSyncTimeComparator(SortOrderMapping orderMapping) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        SkiPass skiPass1 = (SkiPass) o1;
        SkiPass skiPass2 = (SkiPass) o2;
        return Long.valueOf(skiPass2.getSyncTime()).compareTo(Long.valueOf(skiPass1.getSyncTime()));
    }
}
