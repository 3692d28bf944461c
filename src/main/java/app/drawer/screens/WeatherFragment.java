/*
 * Weather drawer screen that only supplies its title string resource.
 */
package app.drawer.screens;

import ua.jalnedex.generalyuk.Altavio.R;

public class WeatherFragment extends TitledFragment {
    @Override
    public int getTitleRes() {
        return R.string.drawer_btn_weather;
    }
}
