/*
 * Supplies the trail-specific pieces that ScheduleFragment asks for: the TRAIL tab, the
 * TRAIL_SCHEDULE task type, the trail list taken from a ScheduleResponse, and an adapter over the
 * inherited schedules list.
 */
package app.forecast;

import app.adapters.ScheduleAdapter;
import app.adapters.TrailScheduleAdapter;
import app.callbacks.DatabaseCallback;
import app.db.SkiPassDao;
import app.drawer.screens.ForecastFragment;
import app.rest.callbacks.TaskManager;

import java.util.List;

import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.TrailSchedule;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.response.ScheduleResponse;

public class TrailScheduleFragment extends ScheduleFragment<TrailSchedule> {

    @Override
    public ForecastFragment.ForecastTab getScheduleType() {
        return ForecastFragment.ForecastTab.TRAIL;
    }

    @Override
    public TaskManager.TaskType getTableType() {
        return TaskManager.TaskType.TRAIL_SCHEDULE;
    }

    @Override
    public List<TrailSchedule> getSchedules(ScheduleResponse response) {
        return response.getTrailSchedules();
    }

    @Override
    public ScheduleAdapter createAdapter() {
        return new TrailScheduleAdapter(this.getActivity(), this.schedules);
    }

    /**
     * The inherited scheduleCallback is registered on the DAO before the trail query is queued on
     * the DAO's executor, and the results go to that same callback.
     */
    @Override
    public void startTask(SkiPassDao dao) {
        DatabaseCallback callback = this.scheduleCallback;
        dao.requireListener(callback);
        dao.executor.execute(() -> dao.getTrailSchedules(callback));
    }
}
