/*
 * Wraps an ApiError in a throwable so failures can pass through error paths and be read back by
 * ApiError.fromError.
 */
package ua.jalnedex.generalyuk.Altavio.common.rest.v1;

public class ApiThrowable extends Throwable {

    public final ApiError mError;

    public ApiThrowable(final ApiError error) {
        mError = error;
    }

    public ApiError getError() {
        return mError;
    }

    @Override
    public String toString() {
        return "ApiThrowable{" +
                "error=" + mError +
                '}';
    }
}
