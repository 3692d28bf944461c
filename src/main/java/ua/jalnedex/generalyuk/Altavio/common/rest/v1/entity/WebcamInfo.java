/*
 * Describes one webcam feed: a name, an image URL, an optional video URL, and weather readings
 * kept as text. The name, URLs and video flag are final and set once by the constructor, while
 * height, temperature and humidity have setters and start out null.
 */
package ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity;

import com.google.gson.annotations.SerializedName;

public class WebcamInfo {
    @SerializedName("name")      public final String  mWebcamName;
    @SerializedName("img_url")   public final String  mWebcamImgUrl;
    @SerializedName("video")     public final boolean mIsVideo;
    @SerializedName("video_url") public final String  mVideoURL;

    /**
     * Kept as strings and never parsed, so any units or formatting stay exactly as supplied.
     */
    @SerializedName("height")   public String mHeight;
    @SerializedName("temp")     public String mTemp;
    @SerializedName("humidity") public String mHumidity;

    public WebcamInfo(String webcamName, String webcamImgUrl, String webcamVideoURL) {
        mWebcamName = webcamName;
        mWebcamImgUrl = webcamImgUrl;
        // The flag is derived rather than passed: any non-null video URL, even "", makes it true,
        // and null makes it false.
        mIsVideo = webcamVideoURL != null;
        mVideoURL = webcamVideoURL;
    }

    public String getHeight() {
        return mHeight;
    }

    public String getHumidity() {
        return mHumidity;
    }

    public String getTemp() {
        return mTemp;
    }

    public String getVideoURL() {
        return mVideoURL;
    }

    public String getWebcamImgUrl() {
        return mWebcamImgUrl;
    }

    public String getWebcamName() {
        return mWebcamName;
    }

    public boolean isVideo() {
        return mIsVideo;
    }

    public void setHeight(String height) {
        mHeight = height;
    }

    public void setHumidity(String humidity) {
        mHumidity = humidity;
    }

    public void setTemp(String temp) {
        mTemp = temp;
    }
}
