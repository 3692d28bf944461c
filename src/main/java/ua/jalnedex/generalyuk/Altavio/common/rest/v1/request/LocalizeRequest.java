package ua.jalnedex.generalyuk.Altavio.common.rest.v1.request;

import c.f.d.y.c_2;

import ua.jalnedex.generalyuk.Altavio.common.rest.v1.enums.Language;

public class LocalizeRequest implements Request {
    @c_2("lang")
    public Language mLang;

    /**
     * This constructor leaves mLang null, so getLanguage may return null.
     */
    public LocalizeRequest() {}

    public LocalizeRequest(Language language) {
        mLang = language;
    }

    public Language getLanguage() {
        return mLang;
    }
}
