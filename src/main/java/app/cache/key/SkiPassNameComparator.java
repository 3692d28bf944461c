/*
 * Orders ski passes by custom name ascending, falling back to the name when the custom names are
 * equal; both arguments are cast to SkiPass.
 */
package app.cache.key;

import java.util.Comparator;

import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.SkiPass;

public class SkiPassNameComparator implements Comparator {
    public SkiPassNameComparator(SortOrderMapping orderMapping) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        SkiPass skiPass1 = (SkiPass) o1;
        SkiPass skiPass2 = (SkiPass) o2;
        return skiPass1.getCustomName().equals(skiPass2.getCustomName()) ? skiPass1.getName().compareTo(skiPass2.getName()) : skiPass1.getCustomName().compareTo(skiPass2.getCustomName());
    }
}
