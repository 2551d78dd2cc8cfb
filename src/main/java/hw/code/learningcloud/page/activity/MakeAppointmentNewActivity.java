/*
 * Shows two appointment fragments, JieJiFragment and SongJiFragment, in a ViewPager with two
 * header tabs and a confirm button. The intent picks the starting page; header clicks and swipes
 * move between pages, and onPageSelected restyles the tabs and records the page in currentTab. The
 * confirm button, textView3, is shown when the current page's fragment has pickupPending set;
 * pressing it clears that flag, hides the button and calls enableResubmit on the fragment chosen
 * by currentTab.
 */
package hw.code.learningcloud.page.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.learning.adapter.FragmentTabAdapter;
import app.databinding2.ViewPagerBinding;
import app.storage.ExtraKeys;
import app.ui.util.ViewStore;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.page.JieJiFragment;
import hw.code.learningcloud.page.SongJiFragment;

import java.util.ArrayList;
import java.util.List;

public class MakeAppointmentNewActivity extends BaseActivity {
    public ViewPagerBinding binding;

    public String sourceId;
    public int initialTab;

    /**
     * Kept as fields so the confirm button and page listener read and change pickupPending on the
     * same instances the adapter shows.
     */
    public JieJiFragment jieJiFragment;
    public SongJiFragment songJiFragment;
    public int fromWebFlag;

    @Override public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_make_appointnew, null);
    }

    @Override public void initViewModel() {

    }

    /**
     * Either 0 or 1, matching the visible page; the confirm handler uses it to pick which fragment
     * to reset, so it must be updated on each page change.
     */
    public int currentTab = 0;

    /**
     * Public so other code can reveal the confirm button; it stays visible until it is pressed or
     * a page change finds no pending pickup.
     */
    public void showConfirmButton(){
        binding.textView3.setVisibility(View.VISIBLE);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ViewPagerBinding) getBinding();

        sourceId = getIntent().getStringExtra(ExtraKeys.IntentKeys.getSourceIdKey());
        // Any nonzero value opens the second page.
        initialTab = getIntent().getIntExtra("jiejiandsongji", 0);
        fromWebFlag = getIntent().getIntExtra("isFromWebActivity", 0);

        binding.textView1.setText(getString(R.string.order));
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
        binding.textView2.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                binding.viewPager.setCurrentItem(0);
            }
        });
        binding.textView4.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                binding.viewPager.setCurrentItem(1);
            }
        });
        binding.textView3.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The flag is cleared because onPageSelected re-checks it on every switch; left
                // true, the button would reappear when returning to this page.
                if (currentTab == 0) {
                    jieJiFragment.pickupPending = false;
                    binding.textView3.setVisibility(View.GONE);
                    jieJiFragment.enableResubmit();
                } else {
                    songJiFragment.pickupPending = false;
                    binding.textView3.setVisibility(View.GONE);
                    songJiFragment.enableResubmit();
                }
            }
        });


        // The titles list stays empty, so the adapter gets no tab titles; textView2 and textView4
        // act as the tabs instead.
        ArrayList<String> tabTitles = new ArrayList<>();
        List<Fragment> tabContentFragment = new ArrayList<>();

        jieJiFragment = new JieJiFragment();
        songJiFragment = new SongJiFragment();

        tabContentFragment.add(jieJiFragment);
        tabContentFragment.add(songJiFragment);

        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), 1, tabContentFragment, tabTitles);

        // A limit of 2 keeps both pages' views attached when off screen.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(adapter);

        // The page listener is attached only after this, so the initial styling and currentTab are
        // set here by hand, mirroring onPageSelected.
        if (initialTab == 0) {
            binding.viewPager.setCurrentItem(0);
            currentTab = 0;
            binding.textView2.setBackgroundResource(R.drawable.shape_jieji_red);
            binding.textView4.setBackgroundResource(R.drawable.shape_songji_grey);
            binding.textView2.setTextColor(Color.parseColor("#ff4c4c"));
            binding.textView4.setTextColor(Color.parseColor("#333333"));
        } else {
            binding.viewPager.setCurrentItem(1);
            currentTab = 1;
            binding.textView2.setBackgroundResource(R.drawable.shape_jieji_grey);
            binding.textView4.setBackgroundResource(R.drawable.shape_songji_red);
            binding.textView2.setTextColor(Color.parseColor("#333333"));
            binding.textView4.setTextColor(Color.parseColor("#ff4c4c"));
        }


        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 highlights the first header tab and greys the second; any other
                // position does the reverse. Button visibility follows the newly shown fragment's
                // pickupPending flag.
                if (position == 0) {
                    if (jieJiFragment.pickupPending) {
                        binding.textView3.setVisibility(View.VISIBLE);
                    } else {
                        binding.textView3.setVisibility(View.GONE);
                    }
                    currentTab = 0;
                    binding.textView2.setBackgroundResource(R.drawable.shape_jieji_red);
                    binding.textView4.setBackgroundResource(R.drawable.shape_songji_grey);
                    binding.textView2.setTextColor(Color.parseColor("#ff4c4c"));
                    binding.textView4.setTextColor(Color.parseColor("#333333"));
                } else {
                    if (songJiFragment.pickupPending) {
                        binding.textView3.setVisibility(View.VISIBLE);
                    } else {
                        binding.textView3.setVisibility(View.GONE);
                    }
                    currentTab = 1;
                    binding.textView2.setBackgroundResource(R.drawable.shape_jieji_grey);
                    binding.textView4.setBackgroundResource(R.drawable.shape_songji_red);
                    binding.textView2.setTextColor(Color.parseColor("#333333"));
                    binding.textView4.setTextColor(Color.parseColor("#ff4c4c"));

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
