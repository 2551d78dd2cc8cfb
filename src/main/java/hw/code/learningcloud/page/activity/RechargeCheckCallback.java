/*
 * Runs as the second step of the purchase check, when no sign-up record was found. A non-empty
 * recharge list counts as bought: the buy bar is hidden, courseware tabs are shown for action type
 * 2 and sign records are loaded, exactly as SignUpCheckCallback does. With no record, the buy bar
 * is shown and the user's cart is queried, and CartCheckCallback finishes the chain.
 */
package hw.code.learningcloud.page.activity;

import android.util.Log;
import android.view.View;

import com.lzy.okgo.model.HttpParams;

import app.net.callback.JsonCallback;

import com.lzy.okgo.model.Response;

import hw.code.learningcloud.pojo.videoplay.CartsGoodsBeanData;
import hw.code.learningcloud.pojo.videoplay.RechargeRecordData;
import com.lzy.okgo.OkGo;

public class RechargeCheckCallback extends JsonCallback<RechargeRecordData> {
    public final SignUpCheckCallback signUpCallback;

    public RechargeCheckCallback(SignUpCheckCallback signUpCallback, Class<RechargeRecordData> clazz) {
        super(clazz);
        this.signUpCallback = signUpCallback;
    }

    @Override
    public void onError(Response<RechargeRecordData> response) {
        super.onError(response);
        signUpCallback.activity.showToast(response.getException().getMessage());
    }

    @Override
    public void onSuccess(Response<RechargeRecordData> response) {
        if (response != null && response.body() != null) {
            RechargeRecordData rechargeRecordData = response.body();
            // A null list is treated the same as an empty one and leads to the cart query.
            if (rechargeRecordData.getList() != null && rechargeRecordData.getList().size() > 0) {
                Log.e("pay", "已购买");
                signUpCallback.activity.isFromVideoPlay = true;
                VideoPlayActivity.getBinding(signUpCallback.activity).buyLayout.setVisibility(View.GONE);
                if (signUpCallback.actionType == 2) {
                    VideoPlayActivity.showCoursewareTabs(signUpCallback.activity);
                }

                VideoPlayActivity.loadSignRecords(signUpCallback.activity);

            } else {
                Log.e("pay", "未购买");
                VideoPlayActivity.getBinding(signUpCallback.activity).buyLayout.setVisibility(View.VISIBLE);
                HttpParams httpParams = new HttpParams();

                httpParams.put("pageNum", 1);
                // Fetches one page of up to 500 cart entries, so CartCheckCallback sees only those
                // entries.
                httpParams.put("pageSize", 500);
                httpParams.put("userId", signUpCallback.userId);
                // Passing this object lets CartCheckCallback reach the activity and action type
                // through signUpCallback.
                OkGo.<CartsGoodsBeanData>get("https://api.elearning.example/api_gateway/mscms_msa/v0.1/shoppingcarts").params(httpParams).execute(new CartCheckCallback(this, CartsGoodsBeanData.class));
            }
        }
    }
}
