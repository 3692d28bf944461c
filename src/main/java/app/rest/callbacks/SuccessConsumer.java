package app.rest.callbacks;

import ua.jalnedex.generalyuk.Altavio.common.rest.v1.response.Response;

public final class SuccessConsumer<T> implements io.reactivex.functions.Consumer<T> {
    public final String tag;

    public SuccessConsumer(String tag) {
        this.tag = tag;
    }

    @Override
    public void accept(Object o) {
        // Unchecked cast. Any object that is not a Response throws before delivery.
        TaskManager.INSTANCE.deliverResponse(tag, (Response) o);
    }
}
