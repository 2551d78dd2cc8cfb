/*
 * Drives the user-center screen: a RecyclerView whose header shows avatar, nickname, points and
 * membership state, followed by a menu of rows that open other activities. A login flag is read
 * from preferences in onViewCreated and later flipped by EventBus events. That flag decides which
 * header is drawn, whether points and membership are fetched, and whether rows open the login
 * screen instead. onViewCreated calls initMenu before refreshUserState because the header binding
 * that refreshUserState writes into is created in initMenu. Points and membership arrive through
 * view-model observers, while sticky events update nickname, avatar, the teaching-statistics row
 * and login state.
 */
package hw.code.learningcloud.page;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import app.learning.adapter.UserCenterAdapter;
import app.ui.util.ViewStore;
import app.databinding2.FragmentUserCenterBinding;
import app.databinding2.UserCenterBinding;
import app.storage.ExtraKeys;
import app.viewmodel.ScoreViewModel;
import app.viewmodel.UserViewModel;
import app.viewmodel.MemberViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.page.activity.HistoryClassActivity;
import hw.code.learningcloud.page.activity.InviteFriendActivity;
import hw.code.learningcloud.page.activity.MemberCenterActivity;
import hw.code.learningcloud.page.activity.MyCardActivity;
import hw.code.learningcloud.page.activity.MyMessageNewActivity;
import hw.code.learningcloud.page.activity.MyNotebookActivity;
import hw.code.learningcloud.page.activity.MyPayOrderActivity;
import hw.code.learningcloud.page.activity.SettingActivity;
import hw.code.learningcloud.page.activity.ShoppingCartActivity;
import hw.code.learningcloud.page.activity.SuggestFeedbackActivity;
import hw.code.learningcloud.page.activity.UserInfoActivity;
import hw.code.learningcloud.page.activity.WeChatGZHActivity;
import hw.code.learningcloud.page.activity.WebActivity;
import hw.code.learningcloud.page.score.ScoreActivity;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.MemberData;
import hw.code.learningcloud.pojo.UserCenterData;
import hw.code.learningcloud.pojo.WebData;
import hw.code.learningcloud.pojo.score.ScoreList;
import hw.code.learningcloud.pojo.sso.UserData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class UserCenterFragment extends BaseFragment {

    /**
     * Root binding, cast from getBinding in onViewCreated; when it is null there, nothing else on
     * the screen is set up.
     */
    public UserCenterBinding binding;

    /**
     * Inflated in initMenu and added as the adapter's header; every header update writes through
     * it.
     */
    public FragmentUserCenterBinding headerBinding;
    public UserCenterAdapter menuAdapter;
    /**
     * Rows handed to the adapter by setList and read back by position in the click handler. Its
     * size also tells whether the teaching-statistics row is present: 10 rows without it, 11 with
     * it at index 0.
     */
    public List<UserCenterData> menuList = new ArrayList<>();
    /**
     * Read from the "is_login" preference, then changed only by the LoginSuccess and LogoutSuccess
     * events; it gates header drawing, data loading and navigation.
     */
    public boolean isLogin;
    public UserViewModel userViewModel;
    public ScoreViewModel scoreViewModel;
    public MemberViewModel memberViewModel;

    @Override
    public ViewStore getDataBindingConfig() {
        // Passes whatever userViewModel holds at the time of the call, which is null until
        // initViewModel has run.
        return new ViewStore(R.layout.fragment_usercenter, userViewModel);
    }

    @Override
    public void initViewModel() {
        // The three view models feed getDataBindingConfig, loadScore, loadMemberData and the
        // observers registered in onViewCreated.
        userViewModel = getViewModel(UserViewModel.class);
        scoreViewModel = getViewModel(ScoreViewModel.class);
        memberViewModel = getViewModel(MemberViewModel.class);
    }

    /**
     * 根据登录状态更新 UI
     */
    public final void refreshUserState() {
        // Runs from onViewCreated, onResume, onHiddenChanged and LogoutSuccess. The logged-in path
        // starts two asynchronous loads whose results reach the observers in onViewCreated. The
        // guest path makes no request and overwrites only the fields showGuestHeader sets.
        if (isLogin) {
            showLoggedInHeader();
            loadScore();
            loadMemberData();
        } else {
            showGuestHeader();
        }

    }

    /**
     * 加载会员数据
     */
    public final void loadMemberData() {
        // Nothing is returned here; the result is published on memberViewModel.memberList.
        memberViewModel.loadMemberList();
    }

    /**
     * 初始化菜单与头部交互
     */
    public final void initMenu() {
        // Inflated against the list's parent for layout params but not attached, because
        // addHeaderView below places the root inside the list instead.
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_usercenter_header, (ViewGroup) binding.recyclerView.getParent(), false);
        headerBinding.setClickHandler(new HeaderClickHandler());

        // Clearing first keeps rows from doubling if initMenu runs again.
        menuList.clear();
        menuAdapter = new UserCenterAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(menuAdapter);
        menuAdapter.addHeaderView(headerBinding.getRoot());

        menuAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rapid repeated taps are dropped so one tap does not open two activities.
            if (PubilcUitls.isFastClick()) {
                return;
            }
            // The row's displayed text is matched against both Chinese and English literals, so
            // the string resources must produce exactly these texts; text matching none does
            // nothing. Statistics, notes, orders, history, messages, points and cart require
            // login, while invite, feedback, official account and setting open without it.
            String name = menuList.get(position).getName();
            if ("授课统计".equals(name) || "Teaching Statistics".equals(name)) {
                if (!isLogin) {
                    LoginActivity.start(getContext());
                    return;
                }
                WebData webData = new WebData();
                // The current language and a millisecond timestamp are appended, so each opening
                // requests a distinct URL.
                webData.setUrl("https://cn.learning.example/#/orgTenant/TrainingStatisticsChart?lang=" + PubilcUitls.getLang2() + "&t=" + System.currentTimeMillis() + "&from=app");
                webData.setTitle(getActivity().getString(R.string.teaching_statistics));

                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra(ExtraKeys.IntentKeys.getWebDataKey(), webData);
                startActivity(intent);
            } else if ("我的笔记".equals(name) || "My Notes".equals(name)) {
                if (!isLogin) {
                    LoginActivity.start(getContext());
                    return;
                }
                startActivity(new Intent(getContext(), MyNotebookActivity.class));
            } else if ("我的订单".equals(name) || "My Order".equals(name)) {
                if (!isLogin) {
                    LoginActivity.start(getContext());
                    return;
                }
                startActivity(new Intent(getContext(), MyPayOrderActivity.class));
            } else if ("历史班级".equals(name) || "History Class".equals(name)) {
                if (!isLogin) {
                    LoginActivity.start(getContext());
                    return;
                }
                startActivity(new Intent(getContext(), HistoryClassActivity.class));
            } else if ("我的消息".equals(name) || "My Message".equals(name)) {
                if (!isLogin) {
                    LoginActivity.start(getContext());
                    return;
                }
                startActivity(new Intent(getContext(), MyMessageNewActivity.class));

            } else if ("我的积分".equals(name) || "My Points".equals(name)) {
                if (!isLogin) {
                    LoginActivity.start(getContext());
                    return;
                }
                startActivity(new Intent(getContext(), ScoreActivity.class));
            } else if ("我的购物车".equals(name) || "My Shopping Car".equals(name)) {
                if (!isLogin) {
                    LoginActivity.start(getContext());
                    return;
                }
                startActivity(new Intent(getContext(), ShoppingCartActivity.class));
            } else if ("邀请好友".equals(name) || "Invite Friends".equals(name)) {
                startActivity(new Intent(getContext(), InviteFriendActivity.class));
            } else if ("建议反馈".equals(name) || "Suggestion feedback".equals(name)) {
                startActivity(new Intent(getContext(), SuggestFeedbackActivity.class));

            } else if ("微信公众号".equals(name) || "WeChat official account".equals(name)) {
                startActivity(new Intent(getContext(), WeChatGZHActivity.class));
            } else if ("设置".equals(name) || "Setting".equals(name)) {
                startActivity(new Intent(getContext(), SettingActivity.class));

            }
        });

        // The statistics row is added ahead of the fixed rows only when logged in and a cached
        // role, lowercased, equals the fixed literal. The break adds it at most once; for example,
        // a user with one other role plus the matching one gets 11 rows, with statistics at index
        // 0.
        if (isLogin) {
            UserData userData = (UserData) ACache.get(getContext()).getAsObject("UserInfo");
            if (userData != null) {
                List<String> roleNames = userData.getRoleNames();
                if (roleNames != null && roleNames.size() > 0) {
                    for (String roleName : roleNames) {
                        if (roleName != null) {
                            if ("{\"zh\":\"教师\",\"en\":\"teacher\"}".equals(roleName.toLowerCase())) {
                                menuList.add(new UserCenterData(R.mipmap.pic_analysis, getString(R.string.teaching_statistics), 0));
                                break;
                            }
                        }
                    }
                }
            }

        }

        // These ten rows are always appended in this order, and their count is what the size
        // checks of 10 and 11 in onEventMainThread rely on.
        menuList.add(new UserCenterData(R.drawable.pic_my_note, getString(R.string.MyNotes), 0));
        menuList.add(new UserCenterData(R.mipmap.icon_my_order, getString(R.string.my_order), 0));
        menuList.add(new UserCenterData(R.mipmap.icon_myclass, getString(R.string.HistoryClass), 0));
        menuList.add(new UserCenterData(R.mipmap.icon_my_message, getString(R.string.MyMessage), 0));
        menuList.add(new UserCenterData(R.drawable.pic_my_score, getString(R.string.MyPoints), 0));
        menuList.add(new UserCenterData(R.mipmap.icon_shopping_car, getString(R.string.my_shopping_car), 0));
        menuList.add(new UserCenterData(R.mipmap.icon_setting_yqhy, getString(R.string.Invite_friends), 0));
        menuList.add(new UserCenterData(R.mipmap.icon_jyfk, getString(R.string.suggestion_feedback), 0));
        menuList.add(new UserCenterData(R.mipmap.icon_wechat_gzh, getString(R.string.wechat_official_account), 0));
        menuList.add(new UserCenterData(R.drawable.pic_setting, getString(R.string.Setting), 0));
        menuAdapter.setList(menuList);
    }

    /**
     * 加载积分
     */
    public final void loadScore() {
        // An empty id is sent when the preference is missing. The request asks for page 1 with 10
        // entries, and the result reaches the scoreData observer.
        String userId = PreferenceUtil.getString("user_id", "");
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", userId);
        httpParams.put("pageSize", 10);
        httpParams.put("pageNum", 1);
        scoreViewModel.loadScore(httpParams, userId);
    }

    /**
     * 未登录状态下的头部 UI
     */
    public final void showGuestHeader() {
        // Nothing is updated when getActivity() returns null, including the nickname and member texts.
        if (getActivity() != null) {
            // The default avatar gets the same center-crop then circle-crop transform used for
            // real portraits, so both look alike.
            Glide.with(getActivity())
                    .load(R.drawable.pic_default_header)
                    .placeholder(R.drawable.pic_default_header)
                    .apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop()))
                    .into(headerBinding.avatarImage);

            headerBinding.nicknameText.setText(R.string.LoginAndRegister);
            // Points are hidden for guests; showLoggedInHeader makes them visible again.
            headerBinding.pointsText.setVisibility(View.GONE);

            headerBinding.memberStatusText.setText(R.string.MembersActive);
            headerBinding.memberTipsText.setText(R.string.MemberTips1);
        }
    }

    /**
     * 已登录状态下的头部 UI
     */
    public final void showLoggedInHeader() {

        // When no cached user info exists, the header is left exactly as it was.
        UserData userData = (UserData) ACache.get(getContext()).getAsObject("UserInfo");

        if (userData != null) {
            // The portrait id is placed in a file-service path whose getLink command answers with
            // JSON whose "data" field holds the image link.
            String url = "https://api.learning.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/" + userData.getPortraitUrl() + "/command/getLink";


            // IF_NONE_CACHE_REQUEST serves a cached entry for this key when one exists and
            // otherwise goes to the network. The key joins the portrait id with a fixed suffix, so
            // a new portrait id gets its own entry.
            OkGo.<String>get(url).cacheMode(CacheMode.IF_NONE_CACHE_REQUEST).cacheKey(userData.getPortraitUrl() + "V001").execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    if (response == null) {
                        return;
                    }
                    String data = response.body();

                    if (data != null) {
                        try {

                            // Malformed JSON is caught and logged, and a body without "data" loads
                            // nothing; in both cases the current avatar stays.
                            JSONObject mainObject = new JSONObject(data);
                            if (mainObject.has("data")) {
                                String data1 = mainObject.getString("data");

                                Glide.with(UserCenterFragment.this.getActivity())
                                        .load(data1)
                                        .placeholder(R.drawable.pic_default_header)
                                        .apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop()))
                                        .into(headerBinding.avatarImage);

                            }

                        } catch (Exception ex) {
                            Log.e("exception", ex.toString());
                        }
                    }

                }


                @Override
                public void onCacheSuccess(Response<String> response) {

                    if (response == null) {
                        return;
                    }
                    String data = response.body();

                    if (data != null) {
                        try {
                            JSONObject mainObject = new JSONObject(data);
                            if (mainObject.has("data")) {
                                String data1 = mainObject.getString("data");

                                Glide.with(UserCenterFragment.this.getActivity())
                                        .load(data1)
                                        .placeholder(R.drawable.pic_default_header)
                                        .apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop()))
                                        .into(headerBinding.avatarImage);

                            }
                        } catch (Exception ex) {
                            Log.e("exception", ex.toString());
                        }
                    }

                }
            });

            // The nickname comes synchronously from the cache while the avatar arrives later from
            // the request.
            headerBinding.nicknameText.setText(userData.getNickname());
            headerBinding.pointsText.setVisibility(View.VISIBLE);

            // These are provisional values; the membership observer or the member_data_success
            // event overwrites the status and tips once data arrives.
            headerBinding.vipView.setVisibility(View.GONE);
            headerBinding.memberStatusText.setText("VIP");
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here means no events reach a fragment whose header views are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide and show transactions report through this callback rather than onResume, so the
        // header is refreshed only when the fragment becomes visible again.
        if (!hidden) {

            refreshUserState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume redraws the header and, when logged in, reloads points and membership.
        refreshUserState();
    }

    /**
     * Sticky, so an event posted before registration is still delivered when register runs; keys
     * are compared one by one and each key matches at most one branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(EventBusData eventBusData) {
        if (eventBusData.getKey().equals("LoginSuccess")) {
            // Performs the same loads as the logged-in branch of refreshUserState but leaves the
            // menu alone; the statistics row is added only by isTeacherRole.
            isLogin = true;
            showLoggedInHeader();
            loadScore();
            loadMemberData();
        }
        if (eventBusData.getKey().equals("user_nick_name")) {
            headerBinding.nicknameText.setText((String) eventBusData.getData());
        }
        if (eventBusData.getKey().equals("isTeacherRole")) {
            // Size 10 means only the fixed rows are present, so the row is inserted at index 0; at
            // 11 it is already there, so repeated events add nothing.
            if (menuList.size() == 10) {
                menuList.add(0, new UserCenterData(R.mipmap.pic_analysis, getString(R.string.teaching_statistics), 0));
                menuAdapter.notifyDataSetChanged();
            }
        }
        if (eventBusData.getKey().equals("LogoutSuccess")) {
            isLogin = false;
            // Size 11 means the statistics row sits at index 0 and is removed before the header is
            // redrawn as a guest; at 10 nothing is removed.
            if (menuList.size() == 11) {
                menuList.remove(0);
                menuAdapter.notifyDataSetChanged();
            }
            refreshUserState();
        }
        if (eventBusData.getKey().equals("header_update_success")) {
            // The event's data object is passed straight to Glide as the load source.
            Glide.with(getContext())
                    .load(eventBusData.getData())
                    .placeholder(R.drawable.pic_default_header)
                    .apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop()))
                    .into(headerBinding.avatarImage);
        }

        if (eventBusData.getKey().equals("member_data_success")) {
            // Mirrors the memberList observer. A VIP gets the expiry date in the ExpirationDate
            // format, while a non-VIP gets vipView hidden and the default member texts.
            MemberData mData = (MemberData) eventBusData.getData();
            mData.isVip();
            if (mData.isVip()) {
                headerBinding.memberStatusText.setText("VIP");
                headerBinding.memberTipsText.setText(String.format(getString(R.string.ExpirationDate), mData.getVipExpireDate()));
            } else {
                headerBinding.memberStatusText.setText(R.string.MembersActive);
                headerBinding.vipView.setVisibility(View.GONE);
                headerBinding.memberTipsText.setText(R.string.MemberTips1);
            }
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration here is paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        // Returns early when the binding is null, so initMenu and the observers are never set up.
        binding = (UserCenterBinding) getBinding();
        if (binding == null) return;

        // Defaults to false, so a missing preference means guest mode.
        isLogin = PreferenceUtil.getBoolean("is_login", false);

        // initMenu must come first because it creates headerBinding, which refreshUserState writes
        // into.
        initMenu();
        refreshUserState();
        // Shows the first list entry's sourceTotal; for example, a list whose first entry has a
        // sourceTotal of 25 yields the Points text formatted with "25". A null or empty list, or
        // the error callback, shows "0". This observer uses the fragment as owner, while the
        // member observer uses the view lifecycle owner.
        scoreViewModel.getScoreData().observe(this, scoreData -> {
            if (scoreData != null && scoreData.getList() != null && scoreData.getList().size() > 0) {
                headerBinding.pointsText.setText(String.format(getString(R.string.Points), scoreData.getList().get(0).getSourceTotal() + ""));
            } else {
                headerBinding.pointsText.setText(String.format(getString(R.string.Points), "0"));
            }
            return null;
        }, s -> {
            headerBinding.pointsText.setText(String.format(getString(R.string.Points), "0"));
            return null;
        });

        // Null membership data and errors leave the header unchanged.
        memberViewModel.memberList.observe(getViewLifecycleOwner(), memberData -> {
            if (memberData != null) {
                memberData.isVip();
                if (memberData.isVip()) {
                    headerBinding.memberStatusText.setText("VIP");
                    headerBinding.memberTipsText.setText(String.format(getString(R.string.ExpirationDate), memberData.getVipExpireDate()));

                } else {
                    headerBinding.memberStatusText.setText(R.string.MembersActive);
                    headerBinding.vipView.setVisibility(View.GONE);
                    headerBinding.memberTipsText.setText(R.string.MemberTips1);

                }

            }
            return null;
        }, s -> {
            return null;
        });

    }

    /**
     * Bound to the header layout through setClickHandler in initMenu; each method reads isLogin at
     * click time and opens the login screen when the user is a guest.
     */
    public class HeaderClickHandler {
        public void openUserInfo() {
            if (isLogin) {
                startActivity(new Intent(getContext(), UserInfoActivity.class));
            } else {
                LoginActivity.start(getContext());
            }
        }

        public void openMemberCenter() {
            if (isLogin) {
                Intent intent = new Intent(getContext(), MemberCenterActivity.class);
                startActivity(intent);
            } else {
                LoginActivity.start(getContext());
            }

        }

        public void openMyCard() {
            if (isLogin) {
                startActivity(new Intent(getContext(), MyCardActivity.class));
            } else {
                LoginActivity.start(getContext());
            }
        }

        public void openScore() {
            if (isLogin) {
                startActivity(new Intent(getContext(), ScoreActivity.class));
            } else {
                LoginActivity.start(getContext());
            }
        }
    }
}
