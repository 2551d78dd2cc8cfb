package app.activity.callbacks;

import com.lzy.okgo.model.Response;

import app.net.callback.JsonCallback;

import hw.code.learningcloud.page.activity.LearnTravelActivity;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;

public class LearnTravelPlanNameFourCallback extends JsonCallback<ClassAndTrainBean> {
    public final LearnTravelActivity activity;

    public LearnTravelPlanNameFourCallback(LearnTravelActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<ClassAndTrainBean> response) {
        if (response != null && response.body() != null){
            ClassAndTrainBean classResource = response.body();
            // Shares this view with One and Two, so whichever response arrives last decides the
            // text; a null response or response.body() changes nothing.
            LearnTravelActivity.getCourse1View(LearnTravelPlanNameFourCallback.this.activity).setText(classResource.getTrainingPlanConfig().getPlanName());
        }
    }
}
