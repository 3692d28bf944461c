/*
 * Whether a ski pass has been used, carried in JSON as "used" or "unused".
 */
package ua.jalnedex.generalyuk.Altavio.common.rest.v1.enums;

import com.google.gson.annotations.SerializedName;

public enum SkiPassUsing {
    @SerializedName("unused") UNUSED,
    @SerializedName("used") USED
}
