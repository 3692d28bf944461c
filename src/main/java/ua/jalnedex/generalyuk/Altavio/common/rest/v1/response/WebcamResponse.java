/*
 * Wraps a list of webcam entries under the JSON key "webcams". The list starts empty in the
 * constructor, and isValid reports true once at least one webcam has been added.
 */
package ua.jalnedex.generalyuk.Altavio.common.rest.v1.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.WebcamInfo;

public class WebcamResponse implements Response {
    @SerializedName("webcams")
    public List<WebcamInfo> mWebCams;

    public WebcamResponse() {
        mWebCams = new ArrayList<>();
    }

    public void addWebcam(WebcamInfo webcamInfo) {
        mWebCams.add(webcamInfo);
    }

    public List<WebcamInfo> getWebcams() {
        return mWebCams;
    }

    public boolean isValid() {
        return !mWebCams.isEmpty();
    }
}
