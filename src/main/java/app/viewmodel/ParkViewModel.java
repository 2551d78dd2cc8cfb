package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.api.ClassApi;
import app.livedata.ResultLiveData;
import hw.code.learningcloud.pojo.ParkBean;

/**
 * The training location (park) shown on the park page.
 */
public class ParkViewModel extends ViewModel {

    public final ResultLiveData<ParkBean> parkState = new ResultLiveData<>();

    public void getParkInfo(String parkId) {
        ClassApi.getInstance().getTrainLocation(parkState, parkId);
    }
}
