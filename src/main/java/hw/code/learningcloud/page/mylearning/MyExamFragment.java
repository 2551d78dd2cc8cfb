/*
 * Shows two ExamChildFragment pages under a TabLayout, with the pager and tabs linked so that
 * swiping and tapping select the same page. Both children are created without arguments, so only
 * their position tells them apart.
 */
package hw.code.learningcloud.page.mylearning;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import app.learning.adapter.FragmentTabAdapter;
import app.databinding2.TabPagerBase;
import app.ui.util.ViewStore;
import app.viewmodel.PlaceholderViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MyExamFragment extends BaseFragment {

    public PlaceholderViewModel viewModel;

    public TabPagerBase binding;

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.fragment_course_root, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = new PlaceholderViewModel();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = (TabPagerBase) getBinding();
        // Titles are given in page order, so the first label goes with fragment1 and the second
        // with fragment2.
        List<String> titles = new ArrayList<>();
        titles.add("已通过");
        titles.add("未通过");
        List<Fragment> fragments = new ArrayList<>();

        Fragment fragment1 = new ExamChildFragment();
        Fragment fragment2 = new ExamChildFragment();
        fragments.add(fragment1);
        fragments.add(fragment2);
        FragmentTabAdapter pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments, titles);
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(pagerAdapter);
        // Builds one tab per adapter page and keeps tab selection and pager position in step in
        // both directions.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }
}
