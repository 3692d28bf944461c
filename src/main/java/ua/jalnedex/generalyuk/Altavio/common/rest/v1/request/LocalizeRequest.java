/*
 * Request body that carries only the language, under the JSON key "lang"; the no-arg constructor
 * lets Gson build it and leaves the language null.
 */
package ua.jalnedex.generalyuk.Altavio.common.rest.v1.request;

import com.google.gson.annotations.SerializedName;

import ua.jalnedex.generalyuk.Altavio.common.rest.v1.enums.Language;

public class LocalizeRequest implements Request {
    @SerializedName("lang")
    public Language mLang;

    public LocalizeRequest() {}

    public LocalizeRequest(Language language) {
        mLang = language;
    }

    public Language getLanguage() {
        return mLang;
    }
}
