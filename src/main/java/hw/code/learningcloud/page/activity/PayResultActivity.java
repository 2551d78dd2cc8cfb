/*
 * Shows the outcome of a payment from three intent extras: a numeric state, an order number and a
 * failure reason. Only a state of exactly 1 gives the success look, with the order number and the
 * success panel. Any other state, including a missing extra, shows the failure reason and a
 * failure button that closes the screen. The view-order button opens the order list and closes
 * this screen, and the back button just closes it.
 */
package hw.code.learningcloud.page.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ui.util.ViewStore;
import app.databinding2.ActivityPayResultBinding;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.pojo.TitleData;

public class PayResultActivity extends BaseActivity {

    public int payState;
    public String orderNo;
    public String payReason;
    public ActivityPayResultBinding binding;

    @Override
    public ViewStore getDataBindingConfig() {

        // No view model is bound to this layout, which matches the empty initViewModel below.
        return new ViewStore(R.layout.activity_pay_result,null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ActivityPayResultBinding) getBinding();
        TitleData titleData = new TitleData(getString(R.string.pay_result), view -> finish());
        binding.setTitleData(titleData);
        payState = getIntent().getIntExtra("paystate",0);//1支付成功，其他失败（0认为失败）
        // Either string extra may be missing; string concatenation then shows the text "null"
        // after the label.
        orderNo = getIntent().getStringExtra("order_no");
        payReason = getIntent().getStringExtra("pay_reason");

        binding.btnPayFailed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.btnViewOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing right after the start removes this screen from the back stack, so
                // pressing back from the order list does not return to the result.
                startActivity(new Intent(PayResultActivity.this,MyPayOrderActivity.class));
                finish();
            }
        });

        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if(payState == 1){
            binding.ivPayState.setImageResource(R.mipmap.icon_pay_success);
            binding.tvPayState.setText(R.string.gongxi_pay_success);
            // With orderNo "A123", the text is the localized order-number label followed directly
            // by "A123", with no separator added.
            binding.tvPayInfo.setText(getString(R.string.order_no)+orderNo);
            binding.llPaySuccess.setVisibility(View.VISIBLE);
            binding.btnPayFailed.setVisibility(View.GONE);
        }else{
            binding.ivPayState.setImageResource(R.mipmap.icon_pay_failed);
            binding.tvPayState.setText(R.string.order_pay_failed);
            binding.tvPayInfo.setText(getString(R.string.failed_reason)+payReason);
            binding.llPaySuccess.setVisibility(View.GONE);
            // Each branch sets both the success panel and the failure button, so exactly one of
            // the two is visible whatever the state.
            binding.btnPayFailed.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void initViewModel() {

    }
}
