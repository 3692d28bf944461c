/*
 * Supplies the lift tab of the forecast. It plugs lift types into ScheduleFragment: the LIFT tab,
 * the LIFT_SCHEDULE task type, the lift list of a response, a lift adapter, and a local read
 * through SkiPassDao that reports to the inherited scheduleCallback.
 */
package app.forecast;

import app.adapters.LiftScheduleAdapter;
import app.adapters.ScheduleAdapter;
import app.callbacks.DatabaseCallback;
import app.db.SkiPassDao;
import app.drawer.screens.ForecastFragment;
import app.rest.callbacks.TaskManager;

import java.util.List;

import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.LiftSchedule;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.response.ScheduleResponse;

public class LiftScheduleFragment extends ScheduleFragment<LiftSchedule> {

    @Override
    public ForecastFragment.ForecastTab getScheduleType() {
        return ForecastFragment.ForecastTab.LIFT;
    }

    @Override
    public TaskManager.TaskType getTableType() {
        return TaskManager.TaskType.LIFT_SCHEDULE;
    }

    @Override
    public List<LiftSchedule> getSchedules(ScheduleResponse response) {
        return response.getLiftSchedules();
    }

    @Override
    public void startTask(SkiPassDao dao) {
        // scheduleCallback is created in ScheduleFragment.onCreate, so it is set before any
        // view-time call reaches here.
        DatabaseCallback<List<LiftSchedule>> cb = this.scheduleCallback;

        dao.requireListener(cb);
        // The read runs on the DAO's executor. The callback receives the rows and the database,
        // which the callback closes.
        dao.executor.execute(() -> dao.getLiftSchedules(cb));
    }

    @Override
    public ScheduleAdapter<LiftSchedule> createAdapter() {
        // The adapter receives the inherited schedules list.
        return new LiftScheduleAdapter(getActivity(), schedules);
    }
}
