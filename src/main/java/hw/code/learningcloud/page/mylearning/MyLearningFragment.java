/*
 * Hosts a tabbed pager of four child fragments, a TabLayout with custom text views, and a panel
 * shown to logged-out users. initTabs, run from onViewCreated, fills the fragment list, installs
 * the adapter and styles the selected tab bold at 18sp while the others stay at 16sp normal
 * weight. EventBus events switch the logged-in and logged-out panels, move the pager to a given
 * page and, for some keys, post a follow-up event. LoginRedirector is handed to the layout so that
 * it can open LoginActivity.
 */
package hw.code.learningcloud.page.mylearning;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;

import app.learning.adapter.TabPagerAdapter;
import app.ui.util.ViewStore;
import app.databinding2.FragmentMylearningRootBinding;
import app.viewmodel.PlaceholderViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.page.CePingReportFragment;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.pojo.EventBusData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class MyLearningFragment extends BaseFragment {

    public PlaceholderViewModel viewModel;
    public FragmentMylearningRootBinding binding;
    /**
     * Overwritten from preferences in onViewCreated; only initTabs reads it, to decide whether
     * notLoggedInView starts visible.
     */
    public boolean isLoggedIn = false;
    /**
     * Recreated in onViewCreated, so a new view starts from an empty list instead of one already
     * filled for an earlier view.
     */
    public List<Fragment> fragments;
    public TabPagerAdapter pagerAdapter;

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.fragment_mylearning_root, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(PlaceholderViewModel.class);
    }

    public final void initTabs() {
        fragments.add(new ClassRootFragment());
        fragments.add(new CourseRootFragment());
        fragments.add(new CePingReportFragment());
        fragments.add(new ExamChildFragment());
        pagerAdapter = null;
        String[] titles = {getString(R.string.face_to_face), getString(R.string.online_course), getString(R.string.Evaluation_report), getString(R.string.Exam), getString(R.string.certificate)};
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments, titles, getContext());
        binding.viewPager.setAdapter(pagerAdapter);
        // Sets the offscreen range larger than the page count, so no page is destroyed as the user
        // moves between tabs.
        binding.viewPager.setOffscreenPageLimit(fragments.size() + 1);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Added after setupWithViewPager has already selected the first tab, so this listener
        // never sees that first selection; the loop below styles tab 0 by hand for that reason.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // applyDimension with COMPLEX_UNIT_PX returns the value unchanged, so 16 stays 16
                // and is then applied as 16sp; the selected case below works out to 18sp in the
                // same way.
                float titleSize = 16.0F;
                titleSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                        titleSize, getResources().getDisplayMetrics());
                ((TextView) tab.getCustomView()).setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
                ((TextView) tab.getCustomView()).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                float titleSize = 18.0F;
                titleSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                        titleSize, getResources().getDisplayMetrics());
                ((TextView) tab.getCustomView()).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ((TextView) tab.getCustomView()).setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
            }
        });
        // Every tab gets its custom view from the adapter; both the listener and this loop cast
        // that view to TextView, so getTabView must return one.
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            tab.setCustomView(pagerAdapter.getTabView(i));
            if (i == 0) {
                float titleSize = 18.0F;
                titleSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                        titleSize, getResources().getDisplayMetrics());
                ((TextView) tab.getCustomView()).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ((TextView) tab.getCustomView()).setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
            }
        }
        binding.viewPager.setCurrentItem(0);
        // Only notLoggedInView is set here; loggedInView keeps its layout visibility until a login
        // or logout event arrives.
        if (isLoggedIn) {
            binding.notLoggedInView.setVisibility(View.GONE);
        } else {
            binding.notLoggedInView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragments = new ArrayList<>();
        isLoggedIn = PreferenceUtil.getBoolean("is_login", false);
        // Registered before the binding is read; onDestroyView removes the registration when the
        // view goes away.
        EventBus.getDefault().register(this);
        binding = (FragmentMylearningRootBinding) getBinding();
        binding.setLoginRedirector(new LoginRedirector());
        if (binding == null) return;
        initTabs();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData eventBusData) {
        // Login and logout each show one panel and hide the other; the isLoggedIn field is not
        // changed by either event.
        if (eventBusData.getKey().equals("LoginSuccess")) {
            binding.notLoggedInView.setVisibility(View.GONE);
            binding.loggedInView.setVisibility(View.VISIBLE);
        }
        if (eventBusData.getKey().equals("LogoutSuccess")) {
            binding.notLoggedInView.setVisibility(View.VISIBLE);
            binding.loggedInView.setVisibility(View.GONE);
        }
        if (eventBusData.getKey().equals("turn_to_active")) {
            binding.viewPager.setCurrentItem(0);
        }
        // The pager moves before the follow-up event is posted, so whatever handles
        // turn_to_yijihuo finds page 1 already selected.
        if (eventBusData.getKey().equals("turn_to_active2")) {
            binding.viewPager.setCurrentItem(1);
            EventBus.getDefault().post(new EventBusData("turn_to_yijihuo", ""));
        }
        // Both mylearnfirstPage keys go to page 0 and differ only in the event they forward,
        // firstPage or thirdPage.
        if (eventBusData.getKey().equals("mylearnfirstPage")) {
            binding.viewPager.setCurrentItem(0);
            EventBus.getDefault().post(new EventBusData("firstPage", ""));
        }
        if (eventBusData.getKey().equals("mylearnfirstPage2")) {
            binding.viewPager.setCurrentItem(0);
            EventBus.getDefault().post(new EventBusData("thirdPage", ""));
        }
    }

    public class LoginRedirector {

        /**
         * Starts LoginActivity through the outer fragment, so it works only while that fragment is
         * attached to an activity.
         */
        public void toLogin() {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            MyLearningFragment.this.startActivity(intent);
        }

    }
}
