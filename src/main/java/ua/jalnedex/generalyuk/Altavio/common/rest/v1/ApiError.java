/*
 * Maps numeric error codes to named errors: HTTP-style statuses, custom codes in the 570 range,
 * and inner errors that all share -1. fromCode turns a received code back into a constant.
 * fromError reads the constant carried by an ApiThrowable.
 */
package ua.jalnedex.generalyuk.Altavio.common.rest.v1;

public enum ApiError {
    BAD_REQUEST(400),
    SERVER_ERROR(500),
    SERVICE_UNAVAILABLE(503),

    // specific errors
    SKIPASS_NOT_FOUND(570),
    PARSE_ERROR(571),
    EMPTY_CONTENT(572),

    // inner errors
    NO_INTERNET(-1),
    NETWORK_ERROR(-1),
    ALREADY_RUNNING(-1),
    UNKNOWN_ERROR(-1);

    public final int mCode;

    ApiError(final int code) {
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }

    public static ApiError fromCode(final int code) {
        switch (code) {
            case 400:
                return BAD_REQUEST;
            case 500:
                return SERVER_ERROR;
            case 503:
                return SERVICE_UNAVAILABLE;
            case 570:
                return SKIPASS_NOT_FOUND;
            case 571:
                return PARSE_ERROR;
            case 572:
                return EMPTY_CONTENT;
            default:
                return UNKNOWN_ERROR;
        }
    }

    /**
     * The error an ApiThrowable carries; any other throwable is UNKNOWN_ERROR.
     */
    public static ApiError fromError(final Throwable throwable) {
        return throwable instanceof ApiThrowable ? ((ApiThrowable) throwable).getError() : UNKNOWN_ERROR;
    }
}
