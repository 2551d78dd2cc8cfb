package app.activity.callbacks;

import d.o.a.h.a_2;

import app.net.callback.JsonCallback;

import hw.code.learningcloud.page.activity.LearnTravelActivity;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;

public class LearnTravelPlanNameSixCallback extends JsonCallback<ClassAndTrainBean> {
    public final LearnTravelActivity activity;

    public LearnTravelPlanNameSixCallback(LearnTravelActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void b(a_2<ClassAndTrainBean> response) {
        if (response != null && response.a() != null){
            ClassAndTrainBean classResource = response.a();
            // Only this callback fills the third plan-name view; a null response or response.a()
            // leaves its current text unchanged.
            LearnTravelActivity.getThirdPlanNameView(LearnTravelPlanNameSixCallback.this.activity).setText(classResource.getTrainingPlanConfig().getPlanName());
        }
    }
}
