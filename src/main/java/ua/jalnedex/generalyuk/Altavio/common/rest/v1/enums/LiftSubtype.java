/*
 * Lift subtypes that Gson reads and writes in JSON as "lift" or "multilift".
 */
package ua.jalnedex.generalyuk.Altavio.common.rest.v1.enums;

import com.google.gson.annotations.SerializedName;

public enum LiftSubtype {
    @SerializedName("lift") LIFT,
    @SerializedName("multilift") MULTILIFT
}
