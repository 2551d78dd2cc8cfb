/*
 * Shows the user's orders as four tabs, each a PayOrderFragment built with a code from 0 to 3,
 * with titles taken from the menu list the view model loads. initTabs observes that list before
 * asking for it, and each emission builds a new set of fragments and a new adapter for the pager.
 * Between onCreate and onDestroy the activity also listens on EventBus and closes itself when a
 * payToIndex event arrives.
 */
package hw.code.learningcloud.page.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.learning.adapter.FragmentTabAdapter;
import app.databinding2.ActivityMyPayOrderBinding;
import app.viewmodel.PayOrderViewModel;
import app.ui.util.ViewStore;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.page.PayOrderFragment;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.home.HotCourseMenuBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class MyPayOrderActivity extends BaseActivity {
    public ActivityMyPayOrderBinding binding;

    public PayOrderViewModel viewModel;

    /**
     * The lambda in initTabs builds its own local titles and fragments lists, which shadow these
     * fields.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private List<Integer> orderTypes = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityMyPayOrderBinding) this.getBinding();
        EventBus.getDefault().register(this);
        TitleData titleData = new TitleData(getString(R.string.my_order), (View.OnClickListener) v -> this.finish());
        binding.setTitleData(titleData);
        initTabs();
    }

    public final void initTabs() {

        viewModel.getMenuList().observe(this, hotCourseMenuBeans -> {
            List<String> titles = new ArrayList<>();
            List<Fragment> fragments = new ArrayList<>();


            for (HotCourseMenuBean menu : hotCourseMenuBeans) {
                titles.add(menu.getName());
            }
            // Fragment position follows the code: tab 0 gets code 0 and so on, so the fourth menu
            // title labels the fragment built with 3.
            PayOrderFragment allFragment = new PayOrderFragment(0);
            PayOrderFragment unfinishedFragment = new PayOrderFragment(1);
            PayOrderFragment finishedFragment = new PayOrderFragment(2);
            PayOrderFragment cancellFragment = new PayOrderFragment(3);
            fragments.add(allFragment);
            fragments.add(unfinishedFragment);
            fragments.add(finishedFragment);
            fragments.add(cancellFragment);


            FragmentTabAdapter adapter1 = new FragmentTabAdapter(getSupportFragmentManager(), 1, fragments, titles);
            binding.pager.setAdapter(adapter1);
            // Four fragments give a limit of 5, so every tab stays alive.
            binding.pager.setOffscreenPageLimit(fragments.size() + 1);
            binding.tabLayout.setupWithViewPager(binding.pager);
        });
        viewModel.loadMenus(this);
    }

    /**
     * Sticky, so the most recent event of this type posted before the activity registered is still
     * delivered once it does.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData eventBusData) {
        // Only payToIndex closes the screen; any other key is ignored.
        if (eventBusData.getKey().equals("payToIndex")) {
            this.finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_my_pay_order, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(PayOrderViewModel.class);
    }

}
