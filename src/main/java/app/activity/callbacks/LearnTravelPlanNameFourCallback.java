package app.activity.callbacks;

import d.o.a.h.a_2;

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
    public void b(a_2<ClassAndTrainBean> response) {
        if (response != null && response.a() != null){
            ClassAndTrainBean classResource = response.a();
            // Shares this view with One and Two, so whichever response arrives last decides the
            // text; a null response or response.a() changes nothing.
            LearnTravelActivity.getPlanNameView(LearnTravelPlanNameFourCallback.this.activity).setText(classResource.getTrainingPlanConfig().getPlanName());
        }
    }
}
