/*
 * Shows three pages of FaceChildFragment in a ViewPager, switched either by swiping or by tapping
 * one of three tab views above it. Each child is built the same way and is told its index, 0 to 2,
 * through its arguments bundle, so the children differ only by that number. Tab taps and swipes
 * both end in onPageSelected, which restyles all three tabs at once, so the highlight follows the
 * pager position rather than the tap itself.
 */
package hw.code.learningcloud.page.mylearning;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.learning.adapter.FragmentTabAdapter;
import app.databinding2.FaceVerifyBindingBase;
import app.storage.ExtraKeys;
import app.ui.util.ViewStore;
import app.viewmodel.PlaceholderViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class FaceToFaceRootFragment extends BaseFragment {
    public PlaceholderViewModel viewModel;
    public FaceVerifyBindingBase binding;

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.fragment_face_root, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = new PlaceholderViewModel();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read after super.onViewCreated has run; the cast assumes fragment_face_root produces a
        // FaceVerifyBindingBase.
        binding = (FaceVerifyBindingBase) getBinding();
        // Each tab only moves the pager; its colours change later in onPageSelected, which
        // setCurrentItem triggers only when the page actually changes, so tapping the tab already
        // shown restyles nothing.
        binding.tabLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewPager.setCurrentItem(0);
            }
        });

        binding.tabMiddle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewPager.setCurrentItem(1);
            }
        });
        binding.tabRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewPager.setCurrentItem(2);
            }
        });
        // Nothing is added, so the adapter receives an empty title list; the visible labels are
        // the three tab views in the layout.
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        Fragment fragment1 = new FaceChildFragment();
        Bundle bundle1 = new Bundle();
        // Page position and argument match: the fragment at pager index 0 is given 0, index 1 is
        // given 1 and index 2 is given 2, all under the same key.
        bundle1.putInt(ExtraKeys.IntentKeys.getKey(), 0);
        fragment1.setArguments(bundle1);
        Fragment fragment2 = new FaceChildFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt(ExtraKeys.IntentKeys.getKey(), 1);
        fragment2.setArguments(bundle2);
        Fragment fragment3 = new FaceChildFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt(ExtraKeys.IntentKeys.getKey(), 2);
        fragment3.setArguments(bundle3);

        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible child reach the resumed
        // state, while the other two stop at started.
        FragmentTabAdapter pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments, titles);
        // A limit of 3 with three pages keeps every child alive, so moving between tabs does not
        // destroy and recreate the off-screen pages.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Positions 0 and 1 are matched exactly, and every other position, which with
                // three pages can only be 2, styles the right tab as selected. The selected tab
                // gets colour #ff4c4c and its shape_red_* background; the other two get #999999
                // and shape_white_*.
                if (position == 0) {
                    binding.tabLeft.setTextColor(Color.parseColor("#ff4c4c"));
                    binding.tabMiddle.setTextColor(Color.parseColor("#999999"));
                    binding.tabRight.setTextColor(Color.parseColor("#999999"));
                    binding.tabLeft.setBackgroundResource(R.drawable.shape_red_left);
                    binding.tabMiddle.setBackgroundResource(R.drawable.shape_white_middle);
                    binding.tabRight.setBackgroundResource(R.drawable.shape_white_right);
                } else if (position == 1) {
                    binding.tabLeft.setTextColor(Color.parseColor("#999999"));
                    binding.tabMiddle.setTextColor(Color.parseColor("#ff4c4c"));
                    binding.tabRight.setTextColor(Color.parseColor("#999999"));
                    binding.tabLeft.setBackgroundResource(R.drawable.shape_white_left);
                    binding.tabMiddle.setBackgroundResource(R.drawable.shape_red_middle);
                    binding.tabRight.setBackgroundResource(R.drawable.shape_white_right);
                } else {
                    binding.tabLeft.setTextColor(Color.parseColor("#999999"));
                    binding.tabMiddle.setTextColor(Color.parseColor("#999999"));
                    binding.tabRight.setTextColor(Color.parseColor("#ff4c4c"));
                    binding.tabLeft.setBackgroundResource(R.drawable.shape_white_left);
                    binding.tabMiddle.setBackgroundResource(R.drawable.shape_white_middle);
                    binding.tabRight.setBackgroundResource(R.drawable.shape_red_right);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
