/*
 * Hosts two tabs, the current face-to-face classes and the class history, in a ViewPager linked to
 * a TabLayout. The initialTab given to the constructor is passed unchanged to FaceTeachFragment,
 * and the no-argument constructor leaves it at 0. The fragment registers with the default EventBus
 * when its view is created and unregisters in onDestroy; its subscriber method does nothing with
 * the events it receives.
 */
package hw.code.learningcloud.page.mylearning;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.learning.adapter.FragmentTabAdapter;
import app.ui.util.ViewStore;
import app.databinding2.TabPagerBase;
import app.viewmodel.PlaceholderViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.page.HistoryClassFragment;
import hw.code.learningcloud.pojo.EventBusData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class ClassRootFragment extends BaseFragment {
    private TabPagerBase binding;
    private PlaceholderViewModel tabViewModel;


    private int initialTab = 0;


    @SuppressLint("ValidFragment")
    public ClassRootFragment(int initialTab) {
        this.initialTab = initialTab;
    }

    public ClassRootFragment() {
    }

    @Override
    public ViewStore getDataBindingConfig() {
        // Uses the same layout as CourseRootFragment, with a view pager and a tab layout.
        return new ViewStore(R.layout.fragment_course_root, tabViewModel);
    }

    @Override
    public void initViewModel() {
        // The placeholder model is created directly, not obtained through getViewModel.
        tabViewModel = new PlaceholderViewModel();

    }


    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
    }

    private void initTabs() {
        // The two lists are parallel: the title at index i labels the fragment at index i.
        List<String> titlesId = new ArrayList<>();
        titlesId.add(getString(R.string.have_in_hand));
        titlesId.add(getString(R.string.HistoryClass));
        FaceTeachFragment faceTeachFragment = new FaceTeachFragment(initialTab);
        HistoryClassFragment historyTrainFragment = new HistoryClassFragment();
        List<Fragment> titles = new ArrayList<>();
        titles.add(faceTeachFragment);
        titles.add(historyTrainFragment);
        FragmentTabAdapter mTabAdapter = new FragmentTabAdapter(getChildFragmentManager(), 1, titles, titlesId);
        // With only two pages, a limit of 2 keeps both alive while switching tabs.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(mTabAdapter);
        // The tab labels come from the adapter's page titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This registration is paired with the unregistration in onDestroy.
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

    }


}
