package ua.jalnedex.generalyuk.Altavio.common.rest.v1.enums;

import c.f.d.y.c_2;

/**
 * Only two states; the annotation strings are "unused" and "used".
 */
public enum SkiPassUsing {
    @c_2("unused") UNUSED,
    @c_2("used") USED
}
