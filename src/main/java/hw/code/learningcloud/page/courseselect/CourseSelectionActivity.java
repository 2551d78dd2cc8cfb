/*
 * Hosts a four-page ViewPager for choosing a learning target and lets the pages switch between
 * themselves. onCreate builds the pages in a fixed order: area 0, theme 1, maintenance 2 and
 * recommend 3. The pages' click handlers call selectTab with those indices, so reordering the list
 * changes where each button leads.
 */
package hw.code.learningcloud.page.courseselect;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import app.learning.adapter.FragmentListPagerAdapter;
import app.databinding2.TitleBarBinding;
import app.ui.util.ViewStore;
import app.viewmodel.PlaceholderViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.pojo.TitleData;

import java.util.ArrayList;

public class CourseSelectionActivity extends BaseActivity {
    public TitleBarBinding binding;
    public PlaceholderViewModel viewModel;


    /**
     * Moves the pager to page i, and is ignored when the binding has not been obtained.
     */
    public void selectTab(int i) {
        if (binding!=null){
            binding.viewPager.setCurrentItem(i);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (TitleBarBinding) getBinding();
        TitleData titleData = new TitleData(getString(R.string.ChooseLearningTarget), view -> finish());
        if (binding != null) {
            ArrayList<Fragment> list = new ArrayList<>();
            list.add(new SelectionAreaFragment());
            list.add(new SelectThemeFragment());
            list.add(new SelectMaintenanceFragment());
            list.add(new RecommendCourseFragment());
            FragmentListPagerAdapter fragmentListPagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT, list);
            binding.viewPager.setAdapter(fragmentListPagerAdapter);
            // A limit of 5 (four pages plus one) covers every page, so the pager keeps all of them
            // alive instead of rebuilding them when they are swiped away.
            binding.viewPager.setOffscreenPageLimit(list.size() + 1);
            binding.setTitle(titleData);
        }


    }


    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_course_selection, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(PlaceholderViewModel.class);
    }


}
