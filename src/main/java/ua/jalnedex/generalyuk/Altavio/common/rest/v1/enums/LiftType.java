package ua.jalnedex.generalyuk.Altavio.common.rest.v1.enums;

import c.f.d.y.c_2;

/**
 * UNKNOWN is a value of its own, with annotation string "unknown".
 */
public enum LiftType {
    @c_2("bugil") BUGIL,
    @c_2("two_seats") TWO_SEATS,
    @c_2("three_seats") THREE_SEATS,
    @c_2("four_seats") FOUR_SEATS,
    @c_2("unknown") UNKNOWN;
}
