/*
 * Shows the user's notebooks as two tabs, a learn page and a collect page, under a title bar whose
 * back icon closes the screen. initTabs registers an observer on the view model's menu list and
 * then asks the view model to load it. Each time the list arrives, the tab titles are rebuilt from
 * the menu names and paired by position with the two fragments.
 */
package hw.code.learningcloud.page.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.learning.adapter.FragmentTabAdapter;
import app.databinding2.ActivityMyNotebookBinding;
import app.viewmodel.NotebookViewModel;
import app.ui.util.ViewStore;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.page.CollectNoteBookFragment;
import hw.code.learningcloud.page.LearnNoteBookFragment;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.home.HotCourseMenuBean;

import java.util.ArrayList;
import java.util.List;

public class MyNotebookActivity extends BaseActivity {
    public ActivityMyNotebookBinding binding;

    public NotebookViewModel viewModel;
    /**
     * Created once with the activity, so each menu update reuses the same two fragment instances.
     */
    public LearnNoteBookFragment learnFragment=new LearnNoteBookFragment();
    public CollectNoteBookFragment collectFragment=new CollectNoteBookFragment();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityMyNotebookBinding) this.getBinding();
        TitleData titleData = new TitleData(getString(R.string.my_notebook), (View.OnClickListener) v -> this.finish());
        binding.setTitleData(titleData);
        // The right-hand title text is hidden and the back icon is replaced with the gray image.
        binding.titleBar.rightText.setVisibility(View.GONE);
        binding.titleBar.backIcon.setImageResource(R.mipmap.icon_gray_turn_back);
        initTabs();
    }

    public final void initTabs() {

        // The observer is registered before loadMenus at the end of this method, so the first list
        // is received.
        viewModel.getMenuList().observe(this, hotCourseMenuBeans -> {
            List<String> titles = new ArrayList<>();
            List<Fragment> fragments=new ArrayList<>();
            for (HotCourseMenuBean menu : hotCourseMenuBeans) {
                titles.add(menu.getName());
            }

            fragments.add(learnFragment);
            fragments.add(collectFragment);

            FragmentTabAdapter adapter1 = new FragmentTabAdapter(getSupportFragmentManager(), 1, fragments, titles);
            binding.pager.setAdapter(adapter1);
            // With two fragments the limit is 3, more than the page count, so neither page is
            // destroyed when it is swiped away.
            binding.pager.setOffscreenPageLimit(fragments.size() + 1);
            binding.tabLayout.setupWithViewPager(binding.pager);
        });
        viewModel.loadMenus(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_my_notebook, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(NotebookViewModel.class);
    }
}
