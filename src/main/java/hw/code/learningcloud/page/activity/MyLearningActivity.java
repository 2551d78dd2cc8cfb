/*
 * Hosts the "my learning" screen: a tab bar over a view pager of three fragments, plus a login
 * layer whose visibility follows the stored login flag and later login/logout bus events. onCreate
 * reads the login flag and the intent's class id and starting tab, then setupTabs builds the
 * fragments, adapter and custom tab views and picks the opening page. While the activity lives it
 * is registered on the default EventBus, so onEventMainThread can swap layers, switch pages,
 * forward follow-up events or close the screen. LoginNavigator is handed to the binding so the
 * layout can open the login screen.
 */
package hw.code.learningcloud.page.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;

import app.learning.adapter.TabPagerAdapter;
import app.ui.util.ViewStore;
import app.storage.ExtraKeys;
import app.databinding2.ActivityMyLearningBinding;
import app.viewmodel.PlaceholderViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.page.CePingReportFragment;
import hw.code.learningcloud.page.mylearning.ClassRootFragment;
import hw.code.learningcloud.page.mylearning.CourseRootFragment;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.TitleData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的学习
 */

public class MyLearningActivity extends BaseActivity {

    /**
     * Obtained from the base class in onCreate; setupTabs and the event handler dereference it, so
     * they rely on onCreate having assigned it.
     */
    public ActivityMyLearningBinding binding;
    public int classId;
    /**
     * Read from the intent in onCreate with a default of 0; it is passed to CourseRootFragment
     * and, when it equals 1, makes setupTabs open on the second page.
     */
    public int selectedTab; //为1时默认选中“在线课程”页
    /**
     * Created empty in onCreate and filled only by setupTabs, so setupTabs is meant to run once; a
     * second call would append another three fragments.
     */
    public List<Fragment> fragments;
    public boolean isLoggedIn = false;
    public PlaceholderViewModel viewModel;
    public TabPagerAdapter adapter;


    /**
     * 设置Tab页面
     */
    public final void setupTabs() {
        // classId and selectedTab are read from the intent before setupTabs is called, so these
        // constructors receive the passed values rather than the field defaults.
        fragments.add(new ClassRootFragment(classId));
        fragments.add(new CourseRootFragment(selectedTab));  //把selectedTab传入fragment
        fragments.add(new CePingReportFragment());

        String[] titles = {
            getString(R.string.face_to_face),
            getString(R.string.online_course),
            getString(R.string.Evaluation_report),
            getString(R.string.Exam),
            getString(R.string.certificate)
        };
        adapter = new TabPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments, titles, this);
        binding.viewPager.setAdapter(adapter);
        // With three fragments the limit is 4, more than the number of other pages, so every page
        // stays created while swiping instead of being torn down and rebuilt.
        binding.viewPager.setOffscreenPageLimit(fragments.size() + 1);

        binding.tabLayout.setupWithViewPager(binding.viewPager);

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // applyDimension with COMPLEX_UNIT_PX returns its input unchanged, so 16 stays 16f
                // and is then applied as 16sp; unselected tabs get 16sp and normal weight, the
                // selected tab 18sp and bold.
                float textSizeSelect = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics());
                ((TextView) tab.getCustomView()).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSelect);
                ((TextView) tab.getCustomView()).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                float textSizeSelect = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 18, getResources().getDisplayMetrics());
                ((TextView) tab.getCustomView()).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ((TextView) tab.getCustomView()).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSelect);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Custom views from the adapter replace the default tab labels, and the listener above
        // casts them to TextView, so getTabView must return a TextView. Tab 0 is styled by hand
        // because the pager starts on page 0 and no selection callback fires for that initial tab.
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            tab.setCustomView(adapter.getTabView(i));

            if (i == 0) {
                float textSizeSelect = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 18, getResources().getDisplayMetrics());
                ((TextView) tab.getCustomView()).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ((TextView) tab.getCustomView()).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSelect);
            }
        }

        // This runs after the custom views exist, so switching to page 1 fires onTabSelected and
        // onTabUnselected, which restyle both tabs; any value other than 1 keeps page 0.
        if (selectedTab == 1) { //选中“在线课程”
            binding.viewPager.setCurrentItem(1);
        } else{
            binding.viewPager.setCurrentItem(0);
        }
        // Only the login layer is set here; contentLayer is changed by the LoginSuccess and
        // LogoutSuccess events below.
        if (isLoggedIn) {  //根据是否登录 判断是否显示登录的 layer
            binding.loginLayer.setVisibility(View.GONE);
        } else {
            binding.loginLayer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments = new ArrayList<>();
        // The stored flag is read once; later changes reach this screen only through the login and
        // logout events.
        isLoggedIn = PreferenceUtil.getBoolean("is_login", false); //取出登录状态
        // Paired with the unregister in onDestroy, so events are received for the whole lifetime
        // of the activity.
        EventBus.getDefault().register(this);
        //获取传入的classId和selectedTab
        classId = getIntent().getIntExtra(ExtraKeys.Companion.getClassIdKey(), 0);
        selectedTab = getIntent().getIntExtra(ExtraKeys.Companion.getSelectedTabKey(), 0);

        binding = (ActivityMyLearningBinding) getBinding();

        TitleData titleData = new TitleData(
            getString(R.string.Learn_all), view -> finish());
        binding.setTitleData(titleData);
        binding.setLoginNavigator(new LoginNavigator());

        if (binding != null) {
            setupTabs();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 处理登录、退出登录及页面切换事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData eventBusData) {
        // Each key is a distinct string checked by its own if, so at most one branch matches per
        // event. The events posted below are also delivered back to this handler, but their keys
        // match none of these branches, so they do not loop.
        if (eventBusData.getKey().equals("LoginSuccess")) {//登录成功时binding的不同显示
            binding.loginLayer.setVisibility(View.GONE);
            binding.contentLayer.setVisibility(View.VISIBLE);
        }

        if(eventBusData.getKey().equals("LogoutSuccess")){//退出登录时binding的不同显示
            binding.loginLayer.setVisibility(View.VISIBLE);
            binding.contentLayer.setVisibility(View.GONE);
        }

        if(eventBusData.getKey().equals("turn_to_active")){//切换到第一页
            binding.viewPager.setCurrentItem(0);
        }

        if(eventBusData.getKey().equals("turn_to_active2")){//切换到第二页并通知切换到“已激活”
            binding.viewPager.setCurrentItem(1);
            EventBus.getDefault().post(new EventBusData("turn_to_yijihuo", ""));
        }

        // Unlike turn_to_active, both mylearnfirstPage keys also post a follow-up key after moving
        // to page 0, firstPage or thirdPage, for whichever subscriber listens for it.
        if(eventBusData.getKey().equals("mylearnfirstPage")){//切换到第一页
            binding.viewPager.setCurrentItem(0);
            EventBus.getDefault().post(new EventBusData("firstPage", ""));
        }

        if(eventBusData.getKey().equals("mylearnfirstPage2")){//切换到第一页
            binding.viewPager.setCurrentItem(0);
            EventBus.getDefault().post(new EventBusData("thirdPage", ""));
        }

        if (eventBusData.getKey().equals("close_learn_activity")) {
            finish();
        }
    }

    @Override
    public ViewStore getDataBindingConfig() {
        // Supplies the layout and view model the base class binds; viewModel is assigned in
        // initViewModel.
        return new ViewStore(R.layout.activity_mylearning_root, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(PlaceholderViewModel.class);
    }

    /**
     * An inner class so it can start LoginActivity from this activity's context; the outcome comes
     * back only through the LoginSuccess event, not an activity result.
     */
    public class LoginNavigator {
        //跳转到登录页，登录成功后通过EventBus更新显示
        public void toLogin() {
            Intent intent = new Intent(MyLearningActivity.this, LoginActivity.class);
            startActivity(intent);
        }
    }
}
