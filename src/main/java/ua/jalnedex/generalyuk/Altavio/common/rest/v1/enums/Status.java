/*
 * Open or closed state, serialized by Gson as "open" or "close".
 */
package ua.jalnedex.generalyuk.Altavio.common.rest.v1.enums;

import com.google.gson.annotations.SerializedName;

public enum Status {
    @SerializedName("open") OPEN,
    @SerializedName("close") CLOSE
}
