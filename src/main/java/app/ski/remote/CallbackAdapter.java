package app.ski.remote;

import io.reactivex.SingleEmitter;

import ua.jalnedex.generalyuk.Altavio.common.rest.v1.response.SkiPassResponse;

public class CallbackAdapter implements SkiResortClient.ResponseCallback {

    public final SingleEmitter listener;

    public CallbackAdapter(final SkiResortClient client, final SingleEmitter listener) {
        this.listener = listener;
    }

    /**
     * The result is cast, so a non-SkiPassResponse result throws ClassCastException. The emitter
     * takes only its first signal.
     */
    @Override
    public void onSuccess(Object result) {
        final SkiPassResponse response = (SkiPassResponse) result;

        listener.onSuccess(response);
    }

    @Override
    public void onError(Throwable throwable) {
        listener.tryOnError(throwable);
    }
}
