package app.activity.callbacks;

import com.lzy.okgo.model.Response;

import app.net.callback.JsonCallback;

import hw.code.learningcloud.page.activity.LearnTravelActivity;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;

public class LearnTravelPlanNameTwoCallback extends JsonCallback<ClassAndTrainBean> {
    public final LearnTravelActivity activity;

    public LearnTravelPlanNameTwoCallback(LearnTravelActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<ClassAndTrainBean> response) {
        if (response != null && response.body() != null){
            ClassAndTrainBean classResource = response.body();
            // A null response or response.body() leaves the view untouched; One and Four also write
            // this view, so the last response to arrive wins.
            LearnTravelActivity.getCourse1View(LearnTravelPlanNameTwoCallback.this.activity).setText(classResource.getTrainingPlanConfig().getPlanName());
        }
    }
}
