/*
 * Shows webcam feeds in an animated grid and opens each one as a fullscreen video or a still
 * image. On first creation it registers WebcamCallback and runs the request from
 * buildWebcamRequest under the task type from getFeedType. After recreation it rebuilds the list
 * from the JSON saved in onSaveInstanceState and does not request again. getFeedType and
 * buildWebcamRequest are public and overridable, so a subclass can load another feed through the
 * same screen.
 */
package app.drawer.screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Single;

import app.adapters.WebcamAdapter;
import app.cache.key.AnimatedGridAdapter;
import app.ski.remote.SkiResortClient;
import app.rest.callbacks.TaskManager;

import java.lang.reflect.Type;
import java.util.ArrayList;

import ua.jalnedex.generalyuk.Altavio.R;
import ua.jalnedex.generalyuk.Altavio.activities.VideoFullscreenActivity;
import ua.jalnedex.generalyuk.Altavio.activities.WebcamImageActivity;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.WebcamInfo;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.enums.Language;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.request.LocalizeRequest;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.response.WebcamResponse;
import com.nhaarman.listviewanimations.BaseAdapterDecorator;

public class WebcamsFragment extends TitledFragment {

    /**
     * Backing list for webcamAdapter and the list saved as JSON; a restored list replaces it
     * before the adapter is built.
     */
    public ArrayList<WebcamInfo> webcams = new ArrayList<>();
    public WebcamAdapter webcamAdapter;
    public GridView gridView;

    @Override
    public int getTitleRes() {
        return R.string.drawer_btn_webcam;
    }

    public TaskManager.TaskType getFeedType() {
        return TaskManager.TaskType.WEBCAM;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.webcams_fragment, container, false);
    }

    public Single<WebcamResponse> buildWebcamRequest(SkiResortClient resortClient) {
        // The request language comes from the locale string resource, so the feed follows the
        // app's current translation.
        return resortClient.fetchWebcams(new LocalizeRequest(Language.fromString(getString(R.string.locale))));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if(savedInstanceState != null) {
            // TypeToken keeps the generic ArrayList<WebcamInfo> type, which Gson needs to build
            // WebcamInfo elements rather than plain maps.
            Type listType = new TypeToken<ArrayList<WebcamInfo>>(){}.getType();
            webcams = new Gson().fromJson(savedInstanceState.getString("WEB_INFO_LIST"), listType);
        }
        gridView = view.findViewById(R.id.webcams_list);
        gridView.setEmptyView(view.findViewById(R.id.webcams_empty_view));
        // Built after the restore above, so it wraps the restored list.
        webcamAdapter = new WebcamAdapter(getActivity().getBaseContext(), webcams);

        BaseAdapterDecorator adapter;
        adapter = new AnimatedGridAdapter(webcamAdapter);
        adapter.setAbsListView(gridView);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, v, pos, id) -> {
            WebcamInfo webcam = webcamAdapter.getItem(pos);
            // Video webcams open the fullscreen player; the others open the image screen with name
            // and image URL extras.
            if(webcam.isVideo()) {
                VideoFullscreenActivity.companion.start(
                        getActivity(),
                        webcam.getVideoURL(),
                        webcam.getWebcamName()
                );
            } else {
                String name = webcam.getWebcamName();
                String url = webcam.getWebcamImgUrl();
                Intent intent = new Intent(getActivity(), WebcamImageActivity.class);
                intent.putExtra("WEBCAM_NAME_EXTRA", name);
                intent.putExtra("WEBCAM_URL_EXTRA", url);
                startActivity(intent, null);
            }
        });
        // Registered before the request starts so that the callback is in place for its result; a
        // new callback is added each time the view is created.
        TaskManager.INSTANCE.addListener(getFeedType(), null, new WebcamCallback(this));
        // After recreation the saved list is already shown, so no new request is sent.
        if(savedInstanceState == null) {
            SkiResortClient client = TaskManager.INSTANCE.getLock();
            TaskManager.INSTANCE.execute(getFeedType(), null, buildWebcamRequest(client), getActivity());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes webcams as JSON under the key that onViewCreated reads back.
        outState.putString("WEB_INFO_LIST", new Gson().toJson(webcams));
    }

    @Override
    public void onDestroy() {
        // Cancels this screen's feed task when the fragment is destroyed.
        TaskManager.INSTANCE.cancelTask(getFeedType());
        super.onDestroy();
    }
}
