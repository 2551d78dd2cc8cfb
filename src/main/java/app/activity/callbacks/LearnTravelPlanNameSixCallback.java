/*
 * Takes a parsed ClassAndTrainBean from a network request and writes the training plan's name into
 * the third plan-name label of the LearnTravelActivity it was built with.
 */
package app.activity.callbacks;

import com.lzy.okgo.model.Response;

import app.net.callback.JsonCallback;

import hw.code.learningcloud.page.activity.LearnTravelActivity;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;

public class LearnTravelPlanNameSixCallback extends JsonCallback<ClassAndTrainBean> {
    /**
     * Final, so every response lands on the activity given at construction; the static getter on
     * LearnTravelActivity reads the label from this instance.
     */
    public final LearnTravelActivity activity;

    public LearnTravelPlanNameSixCallback(LearnTravelActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<ClassAndTrainBean> response) {
        if (response != null && response.body() != null){
            ClassAndTrainBean classResource = response.body();
            // Only this callback fills the third plan-name view; a null response or response.body()
            // leaves its current text unchanged.
            LearnTravelActivity.getCourse3View(LearnTravelPlanNameSixCallback.this.activity).setText(classResource.getTrainingPlanConfig().getPlanName());
        }
    }
}
