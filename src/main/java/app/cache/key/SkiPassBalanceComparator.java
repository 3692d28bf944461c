/*
 * Orders ski passes by balance, highest first, and breaks equal balances by sale date, largest
 * value first. Both arguments must be SkiPass, or the casts throw ClassCastException.
 */
package app.cache.key;

import java.util.Comparator;

import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.SkiPass;

public class SkiPassBalanceComparator implements Comparator {
    public SkiPassBalanceComparator(SortOrderMapping orderMapping) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        SkiPass skiPass1 = (SkiPass) o1;
        SkiPass skiPass2 = (SkiPass) o2;
        return Integer.valueOf(skiPass2.getBalance()).equals(Integer.valueOf(skiPass1.getBalance())) ? Long.valueOf(skiPass2.getSaleDate()).compareTo(Long.valueOf(skiPass1.getSaleDate())) : Integer.valueOf(skiPass2.getBalance()).compareTo(Integer.valueOf(skiPass1.getBalance()));
    }
}
