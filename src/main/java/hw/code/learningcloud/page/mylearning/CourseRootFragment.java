/*
 * Hosts three CourseChildFragment tabs, labelled RecentLearning, Finished and Activated, in a
 * ViewPager with a TabLayout. Each child gets its tab index, 0 to 2, as an argument, and the child
 * uses it as the course status. The tab at index 2 is selected when the fragment is built with
 * initialTab 1, and again when a "turn_to_yijihuo" event arrives. EventBus registration runs from
 * onViewCreated to onDestroy.
 */
package hw.code.learningcloud.page.mylearning;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.learning.adapter.FragmentTabAdapter;
import app.ui.util.ViewStore;
import app.storage.ExtraKeys;
import app.databinding2.TabPagerBase;
import app.viewmodel.PlaceholderViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.pojo.EventBusData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class CourseRootFragment extends BaseFragment {
    private TabPagerBase binding;
    private PlaceholderViewModel tabViewModel;


    /**
     * Only the value 1 has an effect here; the no-argument constructor leaves it at 0.
     */
    private int initialTab = 0;


    @SuppressLint("ValidFragment")
    public CourseRootFragment(int initialTab) {
        this.initialTab = initialTab;
    }

    public CourseRootFragment() {
    }

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.fragment_course_root, tabViewModel);
    }

    @Override
    public void initViewModel() {
        // Created directly rather than obtained through getViewModel.
        tabViewModel = new PlaceholderViewModel();

    }


    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
    }

    private void initTabs() {
        Log.e("进来了","1122");
        List<String> titlesId = new ArrayList<>();
        titlesId.add(getString(R.string.RecentLearning));
        titlesId.add(getString(R.string.Finished));
        titlesId.add(getString(R.string.Activated));

        List<Fragment> titles = new ArrayList<>();
        // Each child gets its own Bundle holding its tab index under the shared key;
        // CourseChildFragment reads that index as courseStatus.
        CourseChildFragment aFragment = new CourseChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ExtraKeys.intentKeys.getTabIndexKey(), 0);
        aFragment.setArguments(bundle);

        CourseChildFragment bFragment = new CourseChildFragment();
        Bundle bundleb = new Bundle();
        bundleb.putInt(ExtraKeys.intentKeys.getTabIndexKey(), 1);
        bFragment.setArguments(bundleb);

        CourseChildFragment cFragment = new CourseChildFragment();
        Bundle bundlec = new Bundle();
        bundlec.putInt(ExtraKeys.intentKeys.getTabIndexKey(), 2);
        cFragment.setArguments(bundlec);

        // The order must match titlesId: index 0 is RecentLearning, 1 is Finished and 2 is
        // Activated.
        titles.add(aFragment);
        titles.add(bFragment);
        titles.add(cFragment);
        FragmentTabAdapter mTabAdapter = new FragmentTabAdapter(getChildFragmentManager(), 1, titles, titlesId);

        // A limit of 3 keeps all three children alive, so their lists survive switching tabs.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(mTabAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // initialTab 1 opens the third tab, at index 2, not the tab at index 1.
        if (initialTab == 1) {
            binding.viewPager.setCurrentItem(2);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregistration in onDestroy.
        EventBus.getDefault().register(this);
        binding = (TabPagerBase) getBinding();
        initTabs();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData eventBusData) {
        // Any other key is ignored; this event switches to the Activated tab at index 2.
        if (eventBusData.getKey().equals("turn_to_yijihuo")) {
            binding.viewPager.setCurrentItem(2);
        }
    }

}
