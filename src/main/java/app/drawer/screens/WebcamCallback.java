/*
 * Handles webcam feed results for WebcamsFragment: errors show a message and advance the grid's
 * empty view, and a non-empty list replaces the adapter's items. It reads fragment.gridView and
 * fragment.webcamAdapter directly, so it relies on onViewCreated, where it is registered, having
 * set both.
 */
package app.drawer.screens;

import android.widget.ViewSwitcher;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import app.ski.remote.SkiPassCallback;
import ua.jalnedex.generalyuk.Altavio.R;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.ApiError;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.WebcamInfo;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.response.Response;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.response.WebcamResponse;

public class WebcamCallback implements SkiPassCallback {

    public final WebcamsFragment fragment;

    public WebcamCallback(WebcamsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(ApiError error) {
        // switch on ApiError ordinal
        switch(error.ordinal()) {
            case 6:
                Snackbar.make(fragment.gridView, R.string.no_internet,
                        Snackbar.LENGTH_LONG).show();
                break;
            case 4:
                Snackbar.make(fragment.gridView, R.string.parse_error,
                        Snackbar.LENGTH_LONG).show();
                break;
            case 5:
                Snackbar.make(fragment.gridView, R.string.empty_data,
                        Snackbar.LENGTH_LONG).show();
                break;
        }
        // Every error advances the empty view's switcher, which assumes the layout's empty view is
        // a ViewSwitcher.
        ViewSwitcher switcher = ((ViewSwitcher) fragment.gridView.getEmptyView());
        switcher.showNext();
    }

    @Override
    public void onSuccess(Response response) {
        WebcamResponse webcamResponse = ((WebcamResponse) response);
        List<WebcamInfo> infos = webcamResponse.getWebcams();
        // An empty list leaves the adapter unchanged and advances the empty view instead.
        if(infos.isEmpty()) {
            ViewSwitcher empty = (ViewSwitcher) fragment.gridView.getEmptyView();
            empty.showNext();
        } else {
            fragment.webcamAdapter.updateItems(infos);
        }
    }

    @Override
    public void onFinish() {
    }
}
