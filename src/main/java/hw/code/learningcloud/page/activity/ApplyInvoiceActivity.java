/*
 * Shows the invoice request screen as two tabs in a view pager, an individual form and an
 * enterprise form. onCreate reads the amount, order id and order number from the intent, sets up
 * the title bar and calls initViewPager. The tabs are attached only once the view model's menu
 * list arrives, since it supplies the tab titles.
 */
package hw.code.learningcloud.page.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.learning.adapter.FragmentTabAdapter;
import app.ui.util.ViewStore;
import app.databinding2.ApplyInvoiceBinding;
import app.viewmodel.ApplyInvoiceViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.page.EnterpriseInvoiceFragment;
import hw.code.learningcloud.page.IndividualBillingFragment;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.home.HotCourseMenuBean;

import java.util.ArrayList;
import java.util.List;

public class ApplyInvoiceActivity extends BaseActivity {
    public ApplyInvoiceBinding binding;
    public ApplyInvoiceViewModel invoiceViewModel;

    /**
     * Both fragments are created once with the activity and reused each time the menu observer
     * fires.
     */
    public IndividualBillingFragment individualBillingFragment = new IndividualBillingFragment();
    public EnterpriseInvoiceFragment enterpriseInvoiceFragment = new EnterpriseInvoiceFragment();
    public double invoiceAmount;
    public String orderId;
    public String orderNo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ApplyInvoiceBinding) getBinding();

        TitleData data = new TitleData(getString(R.string.apply_invoice), (view) -> {
            finish();
        });
        // Missing extras leave the amount at 0 and the ids null; this class does not read them
        // after onCreate.
        invoiceAmount = getIntent().getDoubleExtra("invoiceAmount", 0);
        orderId = getIntent().getStringExtra("order_id");
        orderNo = getIntent().getStringExtra("order_no");
        binding.setTitleData(data);
        binding.titleBar.rightText.setVisibility(View.GONE);
        binding.titleBar.backIcon.setImageResource(R.mipmap.icon_gray_turn_back);
        initViewPager();
    }

    public final void initViewPager() {
        // Titles follow the menu order, while the fragments are always individual then enterprise;
        // the adapter pairs them by position. For menus [A, B], tab A shows the individual form.
        invoiceViewModel.getMenus().observe(this, hotCourseMenuBeans -> {
            List<Fragment> fragmentList = new ArrayList<>();
            List<String> titleList = new ArrayList<>();
            for (HotCourseMenuBean bean : hotCourseMenuBeans) {
                titleList.add(bean.getName());
            }
            fragmentList.add(individualBillingFragment);
            fragmentList.add(enterpriseInvoiceFragment);
            FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), 1, fragmentList, titleList);
            binding.viewPager.setAdapter(adapter);
            // A limit of 3 for two pages keeps both forms alive, so their input survives tab
            // switches.
            binding.viewPager.setOffscreenPageLimit(fragmentList.size() + 1);
            binding.tabLayout.setupWithViewPager(binding.viewPager);
        });
        // Called after the observer is registered so the loaded menus reach it.
        invoiceViewModel.loadMenus(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_apply_invoice, invoiceViewModel);
    }

    @Override
    public void initViewModel() {
        invoiceViewModel = getViewModel(ApplyInvoiceViewModel.class);
    }
}
