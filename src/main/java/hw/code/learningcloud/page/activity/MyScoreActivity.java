/*
 * Shows the user's score, passed in the intent, as the title text above a pager with one tab,
 * labelled with the whole string and holding a ScoreDetailFragment. The back icon closes the
 * screen, and tapping the container opens ScoreRuleActivity.
 */
package hw.code.learningcloud.page.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.learning.adapter.FragmentTabAdapter;
import app.databinding2.TabBinding;
import app.viewmodel.PlaceholderViewModel;
import app.ui.util.ViewStore;
import app.storage.ExtraKeys.IntentKeys;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.page.score.ScoreDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class MyScoreActivity extends BaseActivity {
    public TabBinding binding;

    public PlaceholderViewModel viewModel;

    public int score;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (TabBinding) this.getBinding();
        // A missing extra gives 0, which is then shown as the text 0.
        score = getIntent().getIntExtra(IntentKeys.Companion.getScoreKey(), 0);
        binding.leftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyScoreActivity.this.finish();
            }
        });
        // Appending an empty string turns the int into text; passing the int itself to setText
        // would be read as a string resource id.
        binding.titleText.setText(score + "");
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyScoreActivity.this, ScoreRuleActivity.class));
            }
        });
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.whole));
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ScoreDetailFragment());
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), 1, fragments, titles);
        // The limit of 3 is set before the adapter; with a single fragment it keeps that one page
        // alive and has no further effect.
        binding.pager.setOffscreenPageLimit(3);
        binding.pager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.pager);

    }

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_my_score, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(PlaceholderViewModel.class);
    }
}
