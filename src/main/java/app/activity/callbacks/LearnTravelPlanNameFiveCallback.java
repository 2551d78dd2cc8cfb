package app.activity.callbacks;

import d.o.a.h.a_2;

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
    public void b(a_2<ClassAndTrainBean> response) {
        if (response != null && response.a() != null){
            ClassAndTrainBean classResource = response.a();
            // Shares the second plan-name view with Three, so the later response decides its text;
            // a null response or response.a() changes nothing.
            LearnTravelActivity.getSecondPlanNameView(LearnTravelPlanNameFiveCallback.this.activity).setText(classResource.getTrainingPlanConfig().getPlanName());
        }
    }
}
