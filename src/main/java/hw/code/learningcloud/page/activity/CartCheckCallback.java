/*
 * Handles the shopping-cart query made when the course has not been bought. If any cart entry
 * matches the course's goods id, the add-to-cart button is relabelled and disabled. It reaches the
 * activity and action type through the recharge callback and then its sign-up callback, so the
 * sign-up, recharge and cart checks all share one activity.
 */
package hw.code.learningcloud.page.activity;

import app.net.callback.JsonCallback;

import com.lzy.okgo.model.Response;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.videoplay.CartsGoodsBean;
import hw.code.learningcloud.pojo.videoplay.CartsGoodsBeanData;

public class CartCheckCallback extends JsonCallback<CartsGoodsBeanData> {
    public final RechargeCheckCallback rechargeCallback;

    public CartCheckCallback(RechargeCheckCallback rechargeCallback, Class<CartsGoodsBeanData> clazz) {
        super(clazz);
        this.rechargeCallback = rechargeCallback;
    }

    @Override
    public void onError(Response<CartsGoodsBeanData> response) {
        super.onError(response);
        rechargeCallback.signUpCallback.activity.showToast(response.getException().getMessage());
    }

    @Override
    public void onSuccess(Response<CartsGoodsBeanData> response) {
        if (response != null && response.body() != null) {
            CartsGoodsBeanData cartsGoodsBeanData = response.body();
            for (CartsGoodsBean cartsGoodsBean : cartsGoodsBeanData.getList()) {
                if (VideoPlayActivity.getTrainingPlanConfig(rechargeCallback.signUpCallback.activity).getGoodsId().equals(cartsGoodsBean.getGoodsId())) {
                    VideoPlayActivity.getBinding(rechargeCallback.signUpCallback.activity).addCartButton.setText(R.string.has_in_shappingcar);
                    VideoPlayActivity.getBinding(rechargeCallback.signUpCallback.activity).addCartButton.setEnabled(false);
                    // Stops at the first match, because one matching entry is enough to lock the
                    // button.
                    break;
                }
            }
        }

        // Runs whether or not a match was found, and also when the body was null, so action type 2
        // always gets its learn buttons refreshed here.
        if (rechargeCallback.signUpCallback.actionType == 2) {
            VideoPlayActivity.updateLearnButtons(rechargeCallback.signUpCallback.activity);
        }
    }
}
