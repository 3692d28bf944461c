/*
 * Lift kinds as Gson reads and writes them in JSON, with UNKNOWN mapped from the "unknown" value.
 */
package ua.jalnedex.generalyuk.Altavio.common.rest.v1.enums;

import com.google.gson.annotations.SerializedName;

public enum LiftType {
    @SerializedName("bugil") BUGIL,
    @SerializedName("two_seats") TWO_SEATS,
    @SerializedName("three_seats") THREE_SEATS,
    @SerializedName("four_seats") FOUR_SEATS,
    @SerializedName("unknown") UNKNOWN;
}
