package app.activity.callbacks;

import com.lzy.okgo.model.Response;

import app.net.callback.JsonCallback;

import hw.code.learningcloud.page.activity.LearnTravelActivity;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;

public class LearnTravelPlanNameThreeCallback extends JsonCallback<ClassAndTrainBean> {
    public final LearnTravelActivity activity;

    public LearnTravelPlanNameThreeCallback(LearnTravelActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<ClassAndTrainBean> response) {
        if (response != null && response.body() != null){
            ClassAndTrainBean classResource = response.body();
            // Writes the second plan-name view, as Five does; a null response or response.body()
            // leaves that view's current text unchanged.
            LearnTravelActivity.getCourse2View(LearnTravelPlanNameThreeCallback.this.activity).setText(classResource.getTrainingPlanConfig().getPlanName());
        }
    }
}
