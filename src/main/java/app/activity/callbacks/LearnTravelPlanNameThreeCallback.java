package app.activity.callbacks;

import d.o.a.h.a_2;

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
    public void b(a_2<ClassAndTrainBean> response) {
        if (response != null && response.a() != null){
            ClassAndTrainBean classResource = response.a();
            // Writes the second plan-name view, as Five does; a null response or response.a()
            // leaves that view's current text unchanged.
            LearnTravelActivity.getSecondPlanNameView(LearnTravelPlanNameThreeCallback.this.activity).setText(classResource.getTrainingPlanConfig().getPlanName());
        }
    }
}
