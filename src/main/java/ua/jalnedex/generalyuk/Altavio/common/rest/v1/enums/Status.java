package ua.jalnedex.generalyuk.Altavio.common.rest.v1.enums;

import c.f.d.y.c_2;

/**
 * The closed state's annotation string is "close", not "closed".
 */
public enum Status {
    @c_2("open") OPEN,
    @c_2("close") CLOSE
}
