/*
 * Declares a typed response callback with success and error handlers and a separate finish
 * notification.
 */
package app.ski.remote;

import ua.jalnedex.generalyuk.Altavio.common.rest.v1.ApiError;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.response.Response;

public interface SkiPassCallback<T extends Response> {

    void onSuccess(T result);

    void onError(final ApiError error);

    void onFinish();
}
