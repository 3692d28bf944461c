/*
 * Trail difficulty levels as Gson maps them to and from JSON, including an "unknown" value.
 */
package ua.jalnedex.generalyuk.Altavio.common.rest.v1.enums;

import com.google.gson.annotations.SerializedName;

public enum TrailType {
    @SerializedName("easy") EASY,
    @SerializedName("medium") MEDIUM,
    @SerializedName("hard") HARD,
    @SerializedName("unknown") UNKNOWN;
}
