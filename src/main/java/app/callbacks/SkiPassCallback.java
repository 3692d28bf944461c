/*
 * Defines a single hook that receives a new ski pass and a flag that forces fetching the stat
 * list.
 */
package app.callbacks;

import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.SkiPass;

public interface SkiPassCallback {
    void onSkiPassChanged(SkiPass newSkiPass, boolean forceFetchStatList);
}
