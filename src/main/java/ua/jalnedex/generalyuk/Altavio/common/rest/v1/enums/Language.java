package ua.jalnedex.generalyuk.Altavio.common.rest.v1.enums;

import c.f.d.y.c_2;

public enum Language {
    @c_2("en") EN("/en"),
    /**
     * UA has an empty URL prefix, while EN and RU add "/en" and "/ru".
     */
    @c_2("ua") UA(""),
    @c_2("ru") RU("/ru");

    public final String mUrlLang;

    Language(String urlLang) {
        mUrlLang = urlLang;
    }

    /**
     * Any string other than "en", "ru" or "ua" falls back to EN; a null argument throws
     * NullPointerException from the switch.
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
