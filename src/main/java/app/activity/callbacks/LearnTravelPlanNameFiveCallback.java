package app.activity.callbacks;

import com.lzy.okgo.model.Response;

import app.net.callback.JsonCallback;

import hw.code.learningcloud.page.activity.LearnTravelActivity;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;

public class LearnTravelPlanNameFiveCallback extends JsonCallback<ClassAndTrainBean> {
    public final LearnTravelActivity activity;

    public LearnTravelPlanNameFiveCallback(LearnTravelActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<ClassAndTrainBean> response) {
        if (response != null && response.body() != null){
            ClassAndTrainBean classResource = response.body();
            // Shares the second plan-name view with Three, so the later response decides its text;
            // a null response or response.body() changes nothing.
            LearnTravelActivity.getCourse2View(LearnTravelPlanNameFiveCallback.this.activity).setText(classResource.getTrainingPlanConfig().getPlanName());
        }
    }
}
