/*
 * Handles a client response by casting it to SkiPassResponse and handing its first ski pass to
 * addSkiPass on the SkiPassResponse given at construction.
 */
package app.ski.remote;

import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.SkiPass;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.response.SkiPassResponse;

public class SkiPassAppender implements SkiResortClient.ResponseCallback {

    public final SkiPassResponse skiPassResponse;

    public SkiPassAppender(final SkiResortClient client, final SkiPassResponse skiPassResponse) {
        this.skiPassResponse = skiPassResponse;
    }

    @Override
    public void onSuccess(Object object) {
        final SkiPassResponse response = (SkiPassResponse) object;
        // Only the pass at index 0 is handed on; any later passes in the response are dropped.
        this.skiPassResponse.addSkiPass((SkiPass) response.getSkiPasses().get(0));
    }

    @Override
    public void onError(Throwable throwable) {

    }
}
