package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.api.ClassApi;
import app.livedata.ResultLiveData;
import hw.code.learningcloud.pojo.TrainnerData;

/**
 * Drop-off booking: the user's trainee record in the class, used to prefill name and phone.
 */
public class TraineeViewModel extends ViewModel {

    public final ResultLiveData<TrainnerData> traineeData = new ResultLiveData<>();

    public void loadTrainees(String classId, String userId) {
        ClassApi.getInstance().postTrainerRecord(traineeData, classId, userId);
    }
}
