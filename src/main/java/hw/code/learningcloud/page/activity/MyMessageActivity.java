/*
 * Shows the message screen as two tabs over a view pager, each page a MyMessageFragment built with
 * a different number. onCreate binds the title, then initFragments fills the fragment list and tab
 * titles, and setupViewPager hands both to the adapter, swaps in custom tab views and bolds the
 * selected tab. initFragments must run first because the adapter is built from the two fields it
 * sets.
 */
package hw.code.learningcloud.page.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;

import app.learning.adapter.TabPagerAdapter;
import app.ui.util.ViewStore;
import app.databinding2.ActivityMyMessageBinding;
import app.viewmodel.PlaceholderViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.page.msg.MyMessageFragment;
import hw.code.learningcloud.pojo.TitleData;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息通知
 */
public class MyMessageActivity extends BaseActivity {

    public ActivityMyMessageBinding binding;
    public PlaceholderViewModel viewModel;
    public List<Fragment> fragments;
    /**
     * Kept in step with fragments: entry i labels page i, so both arrays hold two entries.
     */
    public String[] titles;
    public TabPagerAdapter adapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityMyMessageBinding) getBinding();
        //设置页面头部
        TitleData titleData = new TitleData(
            getString(R.string.MyMessage), view -> finish());
        binding.setTitleData(titleData);

        initFragments();
        setupViewPager();
    }

    /**
     * 初始化与tab对应的Fragment
     */
    public final void initFragments(){
        fragments = new ArrayList<>();
        titles = new String[]{
                getString(R.string.interactive_news),
                getString(R.string.system_message),
        };
        fragments.add(new MyMessageFragment(1));
        fragments.add(new MyMessageFragment(3));
    }

    /**
     * 设置 TabLayout
     */
    public final void setupViewPager() {
        adapter = new TabPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments, titles, this);

        binding.viewPager.setAdapter(adapter);
        // 4 exceeds the single other page, so both pages stay created while switching between
        // them.
        binding.viewPager.setOffscreenPageLimit(4);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Selected and unselected tabs both use 16: applyDimension with COMPLEX_UNIT_PX
                // returns 16f unchanged and it is applied as sp, so only the typeface tells the
                // selected tab apart.
                float textSizeSelect = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics());
                ((TextView) tab.getCustomView()).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSelect);
                ((TextView) tab.getCustomView()).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                float textSizeSelect = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics());
                ((TextView) tab.getCustomView()).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ((TextView) tab.getCustomView()).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSelect);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //设置tab样式
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            // Each tab's custom view comes from the adapter and is cast to TextView by the
            // listener, so getTabView must return a TextView; tab 0 is bolded directly since the
            // pager already sits on page 0 and no selection callback fires for it.
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            tab.setCustomView(adapter.getTabView(i));

            if (i == 0) { //如果是第一个 设置为粗体
                float textSizeSelect = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics());
                ((TextView) tab.getCustomView()).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ((TextView) tab.getCustomView()).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSelect);
            }
        }

        // The pager is already on page 0, so this keeps the first tab selected without firing a
        // change.
        binding.viewPager.setCurrentItem(0);
    }


    @Override
    public void initViewModel() {
        viewModel = getViewModel(PlaceholderViewModel.class);
    }

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_my_message, viewModel);
    }
}
