/*
 * Ties each language to its JSON code through Gson's SerializedName and to a URL path prefix,
 * which is empty for UA.
 */
package ua.jalnedex.generalyuk.Altavio.common.rest.v1.enums;

import com.google.gson.annotations.SerializedName;

public enum Language {
    @SerializedName("en") EN("/en"),
    @SerializedName("ua") UA(""),
    @SerializedName("ru") RU("/ru");

    public final String mUrlLang;

    Language(String urlLang) {
        mUrlLang = urlLang;
    }

    /**
     * Unrecognised codes fall back to EN; a null langStr throws NullPointerException from the
     * String switch.
     */
    public static Language fromString(String langStr) {
        switch (langStr) {
            case "en":
                return EN;
            case "ru":
                return RU;
            case "ua":
                return UA;
            default:
                return EN;
        }
    }

    public String getUrlLang() {
        return mUrlLang;
    }
}
