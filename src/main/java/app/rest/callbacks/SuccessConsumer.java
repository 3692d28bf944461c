/*
 * Hands each emitted item, cast to Response, to TaskManager under the tag given at construction.
 */
package app.rest.callbacks;

import ua.jalnedex.generalyuk.Altavio.common.rest.v1.response.Response;
import io.reactivex.functions.Consumer;

public final class SuccessConsumer<T> implements Consumer<T> {
    public final String tag;

    public SuccessConsumer(String tag) {
        this.tag = tag;
    }

    @Override
    public void accept(Object o) {
        TaskManager.INSTANCE.deliverResponse(tag, (Response) o);
    }
}
