package app.activity.callbacks;

import d.o.a.h.a_2;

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
    public void b(a_2<ClassAndTrainBean> response) {
        if (response != null && response.a() != null){
            ClassAndTrainBean classResource = response.a();
            // A null response or response.a() leaves the view untouched; One and Four also write
            // this view, so the last response to arrive wins.
            LearnTravelActivity.getPlanNameView(LearnTravelPlanNameTwoCallback.this.activity).setText(classResource.getTrainingPlanConfig().getPlanName());
        }
    }
}
