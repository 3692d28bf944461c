package app.ski.remote;

import e.b.c_2;
import e.b.i.e.a.a_2;

import ua.jalnedex.generalyuk.Altavio.common.rest.v1.response.SkiPassResponse;

public class CallbackAdapter implements SkiResortClient.ResponseCallback {

    public final c_2 listener;

    public CallbackAdapter(final SkiResortClient client, final c_2 listener) {
        this.listener = listener;
    }

    /**
     * Both result and listener are cast, so a non-SkiPassResponse result or a listener that is not
     * an a_2.a_3 throws ClassCastException.
     */
    @Override
    public void onSuccess(Object result) {
        final SkiPassResponse response = (SkiPassResponse) result;

        ((a_2.a_3) listener).a(response);
    }

    @Override
    public void onError(Throwable throwable) {
        ((a_2.a_3) listener).a(throwable);
    }
}
