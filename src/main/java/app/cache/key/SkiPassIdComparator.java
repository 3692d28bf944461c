/*
 * Orders ski passes by id in descending order, using the id's own compareTo; both arguments are
 * cast to SkiPass.
 */
package app.cache.key;

import java.util.Comparator;

import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.SkiPass;

public class SkiPassIdComparator implements Comparator {
    public SkiPassIdComparator(SortOrderMapping orderMapping) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        SkiPass skiPass1 = (SkiPass) o1;
        SkiPass skiPass2 = (SkiPass) o2;
        return skiPass2.getId().compareTo(skiPass1.getId());
    }
}
