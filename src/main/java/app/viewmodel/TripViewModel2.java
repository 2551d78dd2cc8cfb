/*
 * Holds two independent ClassApi requests for a class: loadTrips reports to trips and
 * requestTimetable to timetableResult, each with params the caller builds; neither call depends on
 * the other.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import com.lzy.okgo.model.HttpParams;

import app.api.ClassApi;
import app.livedata.ResultLiveData;
import hw.code.learningcloud.pojo.TmsTimetableEntityData;
import hw.code.learningcloud.pojo.TripData;

/**
 * Trips and timetables of a class, through ClassApi.
 */
public class TripViewModel2 extends ViewModel {

    public final ResultLiveData<TripData> trips = new ResultLiveData<>();
    public final ResultLiveData<TmsTimetableEntityData> timetableResult = new ResultLiveData<>();

    public void loadTrips(HttpParams params) {
        ClassApi.getInstance().getTrips(trips, params);
    }

    public void requestTimetable(HttpParams params) {
        ClassApi.getInstance().getTimetables(timetableResult, params);
    }
}
