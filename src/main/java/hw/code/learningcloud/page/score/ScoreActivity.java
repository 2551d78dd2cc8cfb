/*
 * Builds a two-tab points screen: a pager holds the detail list and the rules list, a tab strip
 * follows the pager, and the title bar's back action closes the activity. The binding and view
 * model come from base-class hooks, so onCreate only uses what getBinding returns after
 * super.onCreate.
 */
package hw.code.learningcloud.page.score;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.learning.adapter.FragmentTabAdapter;
import app.databinding2.ActivityScoreBinding;
import app.ui.util.ViewStore;
import app.viewmodel.ScoreViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.pojo.TitleData;

import java.util.ArrayList;
import java.util.List;

public class ScoreActivity extends BaseActivity {
    public ActivityScoreBinding binding;
    public ScoreViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityScoreBinding) getBinding();
        // With no binding, the screen gets no tabs, pages or title, and nothing else is set up.
        if (binding != null) {
            TitleData titleData = new TitleData(getString(R.string.MyPoints), v -> finish());

            // Titles and fragments are built in the same order, detail first and rules second, so
            // position 0 of each list belongs to the same tab.
            List<String> titles = new ArrayList<>();
            titles.add(getString(R.string.ScoreDetail));
            titles.add(getString(R.string.ScoreRule));

            List<Fragment> fragments = new ArrayList<>();
            fragments.add(new ScoreDetailFragment());
            fragments.add(new ScoreRuleFragment());

            FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), 1, fragments, titles);
            binding.viewPager.setOffscreenPageLimit(3);
            binding.viewPager.setAdapter(adapter);
            // Linking after setAdapter lets the tab strip build its tabs from the adapter's page
            // titles at once.
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            binding.setTitleData(titleData);
        }
    }

    @Override
    public ViewStore getDataBindingConfig() {
        // Hands the base class the layout and whatever the viewModel field holds when this is
        // called.
        return new ViewStore(R.layout.activity_score, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(ScoreViewModel.class);
    }
}
