package ua.jalnedex.generalyuk.Altavio.common.rest.v1.enums;

import c.f.d.y.c_2;

/**
 * Each constant's annotation string is its own name in lowercase.
 */
public enum LiftSubtype {
    @c_2("lift") LIFT,
    @c_2("multilift") MULTILIFT
}
