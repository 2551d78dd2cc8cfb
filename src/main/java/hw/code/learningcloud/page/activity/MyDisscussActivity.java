/*
 * Shows the user's discussions under two tabs, one fragment for sent posts and one for replies.
 * initTabLayout subscribes to the menu list from DiscussViewModel and then asks it to load. When
 * the menus arrive, their names become the tab titles and a pager is built over the two fixed
 * fragments.
 */
package hw.code.learningcloud.page.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.learning.adapter.FragmentTabAdapter;
import app.databinding2.ActivityMyDiscussBinding;
import app.viewmodel.DiscussViewModel;

import app.ui.util.ViewStore;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.page.MyReplyDiscussFragment;
import hw.code.learningcloud.page.MySendDiscussFragment;
import hw.code.learningcloud.pojo.home.HotCourseMenuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的讨论
 */
public class MyDisscussActivity extends BaseActivity {
    public ActivityMyDiscussBinding binding;
    public DiscussViewModel viewModel;

    /**
     * Created with the activity and reused each time menus arrive, so every new adapter gets the
     * same fragment instances.
     */
    public MySendDiscussFragment sendDiscussFragment = new MySendDiscussFragment();
    public MyReplyDiscussFragment replyDiscussFragment = new MyReplyDiscussFragment();

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_my_discuss, viewModel);
    }


    @Override
    public void initViewModel() {
        viewModel = getViewModel(DiscussViewModel.class);
       }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityMyDiscussBinding) getBinding();
        initTabLayout();
    }

    public final void initTabLayout() {
        viewModel.getMenus().observe(this, hotCourseMenuBeans -> {
            List<Fragment> fragments = new ArrayList<>();
            List<String> items = new ArrayList<>();
            // Titles pair with fragments by position: the first menu name labels the sent list and
            // the second labels the replies.
            for (HotCourseMenuBean bean : hotCourseMenuBeans) {
                items.add(bean.getName());
            }
            fragments.add(sendDiscussFragment);
            fragments.add(replyDiscussFragment);
            FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), 1, fragments, items);
            binding.viewPager.setAdapter(adapter);
            //设置offscreenPageLimit，用户滑动ViewPager时不会重新初始化fragment
            binding.viewPager.setOffscreenPageLimit(fragments.size() + 1);
            binding.tabLayout.setupWithViewPager(binding.viewPager);
        });
        viewModel.loadMenus(this);
    }
}
