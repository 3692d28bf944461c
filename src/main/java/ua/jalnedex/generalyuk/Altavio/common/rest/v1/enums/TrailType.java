package ua.jalnedex.generalyuk.Altavio.common.rest.v1.enums;

import c.f.d.y.c_2;

/**
 * UNKNOWN is a value of its own, with annotation string "unknown".
 */
public enum TrailType {
    @c_2("easy") EASY,
    @c_2("medium") MEDIUM,
    @c_2("hard") HARD,
    @c_2("unknown") UNKNOWN;
}
