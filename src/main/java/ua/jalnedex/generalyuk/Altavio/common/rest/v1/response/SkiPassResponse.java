/*
 * Collects ski passes into one response under the JSON key "ski_passes". The single-pass
 * constructor calls the no-arg one first, so the list exists before addSkiPass runs.
 * addSkiPassList appends every element of the given collection in its iteration order.
 */
package ua.jalnedex.generalyuk.Altavio.common.rest.v1.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.SkiPass;

public class SkiPassResponse implements Response {
    @SerializedName("ski_passes")
    public List<SkiPass> mSkiPasses;

    public SkiPassResponse() {
        mSkiPasses = new ArrayList<>();
    }

    public SkiPassResponse(SkiPass skiPass) {
        this();
        addSkiPass(skiPass);
    }

    public void addSkiPass(SkiPass skiPass) {
        mSkiPasses.add(skiPass);
    }

    public void addSkiPassList(Collection<SkiPass> skiPassList) {
        mSkiPasses.addAll(skiPassList);
    }

    public List<SkiPass> getSkiPasses() {
        return mSkiPasses;
    }
}
