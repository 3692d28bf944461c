/*
 * Reuses the webcam screen for queue control, giving it its own title and task type and a request
 * that fetches queue webcams in the language of the locale string resource.
 */
package app.drawer.screens;

import io.reactivex.Single;

import app.rest.callbacks.TaskManager;
import app.ski.remote.SkiResortClient;

import ua.jalnedex.generalyuk.Altavio.R;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.enums.Language;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.request.LocalizeRequest;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.response.WebcamResponse;

public class QueuesFragment extends WebcamsFragment {
    @Override
    public int getTitleRes() {
        return R.string.drawer_btn_queues_control;
    }

    @Override
    public TaskManager.TaskType getFeedType() {
        return TaskManager.TaskType.QUEUES_CONTROL;
    }

    @Override
    public Single<WebcamResponse> buildWebcamRequest(final SkiResortClient client) {
        // The request language comes from the locale string resource, so it follows the resource
        // configuration in use.
        return client.fetchQueueWebcams(new LocalizeRequest(Language.fromString(getString(R.string.locale))));
    }
}
