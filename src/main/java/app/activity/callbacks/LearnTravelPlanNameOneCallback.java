package app.activity.callbacks;

import com.lzy.okgo.model.Response;

import app.net.callback.JsonCallback;

import hw.code.learningcloud.page.activity.LearnTravelActivity;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;

public class LearnTravelPlanNameOneCallback extends JsonCallback<ClassAndTrainBean> {
    public final LearnTravelActivity activity;

    public LearnTravelPlanNameOneCallback(LearnTravelActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<ClassAndTrainBean> response) {
        if (response != null && response.body() != null){
            ClassAndTrainBean classResource = response.body();
            // When response or response.body() is null nothing is set and the label keeps its old
            // text; Two and Four fill this same view.
            LearnTravelActivity.getCourse1View(LearnTravelPlanNameOneCallback.this.activity).setText(classResource.getTrainingPlanConfig().getPlanName());
        }
    }
}
