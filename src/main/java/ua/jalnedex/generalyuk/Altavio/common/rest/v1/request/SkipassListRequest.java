/*
 * Batches ski pass requests into one JSON body under "skipass_requests". The list is created on
 * the first addRequest call, so getSkipassRequestList returns null until then, while isEmpty
 * treats a null list as empty.
 */
package ua.jalnedex.generalyuk.Altavio.common.rest.v1.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SkipassListRequest implements Request {
    @SerializedName("skipass_requests")
    public List<SkipassRequest> mSkipassRequestList;

    public void addRequest(SkipassRequest skipassRequest) {
        if (mSkipassRequestList == null) {
            mSkipassRequestList = new ArrayList<>();
        }

        mSkipassRequestList.add(skipassRequest);
    }

    public List<SkipassRequest> getSkipassRequestList() {
        return mSkipassRequestList;
    }

    public boolean isEmpty() {
        if (mSkipassRequestList == null) return true;
        return mSkipassRequestList.isEmpty();
    }
}
