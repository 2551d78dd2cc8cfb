/*
 * Takes the first step in deciding whether the user may learn the current course. A non-empty
 * sign-up list unlocks it at once; otherwise the recharge records for the course's goods id are
 * queried and RechargeCheckCallback continues. The activity, actionType and userId are held here,
 * and the later callbacks read them through their references back to this object.
 */
package hw.code.learningcloud.page.activity;

import android.view.View;

import com.lzy.okgo.model.HttpParams;

import app.net.callback.JsonCallback;

import com.lzy.okgo.model.Response;

import hw.code.learningcloud.pojo.signup.SignUpList;
import hw.code.learningcloud.pojo.videoplay.RechargeRecordData;
import com.lzy.okgo.OkGo;

public class SignUpCheckCallback extends JsonCallback<SignUpList> {
    public final VideoPlayActivity activity;
    /**
     * Action type 2 also shows courseware tabs on unlock and refreshes the learn buttons after the
     * cart check.
     */
    public final int actionType;
    public final String userId;

    public SignUpCheckCallback(VideoPlayActivity activity, Class<SignUpList> clazz, int actionType, String userId) {
        super(clazz);
        this.activity = activity;
        this.actionType = actionType;
        this.userId = userId;
    }

    @Override
    public void onError(Response<SignUpList> response) {
        super.onError(response);
        activity.showToast(response.getException().getMessage());
    }

    @Override
    public void onSuccess(Response<SignUpList> response) {
        if (response != null && response.body() != null) {
            SignUpList signUpList = response.body();

            // A null or empty list counts as not signed up.
            if (signUpList.getList() != null && signUpList.getList().size() > 0) {
                activity.isFromVideoPlay = true;
                VideoPlayActivity.getBinding(activity).buyLayout.setVisibility(View.GONE);
                if (actionType == 2) {
                    VideoPlayActivity.showCoursewareTabs(activity);
                }

                VideoPlayActivity.loadSignRecords(activity);

            } else {
                HttpParams httpParams = new HttpParams();
                httpParams.put("userId", userId);
                httpParams.put("content", VideoPlayActivity.getTrainingPlanConfig(activity).getGoodsId());
                httpParams.put("curPage", 1);
                // A page size of 1 is enough, because the next step only checks whether the list
                // is non-empty.
                httpParams.put("pageSize", 1);

                OkGo.<RechargeRecordData>get("https://api.elearning.example/api_gateway/mscms_msa/v0.1/rechargerecords").params(httpParams).execute(new RechargeCheckCallback(this, RechargeRecordData.class));

            }
        }
    }
}
