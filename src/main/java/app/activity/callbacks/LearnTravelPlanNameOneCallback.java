package app.activity.callbacks;

import d.o.a.h.a_2;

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
    public void b(a_2<ClassAndTrainBean> response) {
        if (response != null && response.a() != null){
            ClassAndTrainBean classResource = response.a();
            // When response or response.a() is null nothing is set and the label keeps its old
            // text; Two and Four fill this same view.
            LearnTravelActivity.getPlanNameView(LearnTravelPlanNameOneCallback.this.activity).setText(classResource.getTrainingPlanConfig().getPlanName());
        }
    }
}
