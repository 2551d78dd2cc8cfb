/*
 * Shows the member center: a header that depends on login and, for a logged-in user, the member
 * record from MemberViewModel. The login flag is read from preferences in onViewCreated, and in
 * this class only the LoginSuccess and LogoutSuccess bus events change it afterwards. Each change
 * goes through updateLoginState, which asks the view model for the member list when the user is
 * logged in. Each non-null result is cached and passed to showMemberInfo, which the
 * member_data_success event also drives. Clicks from the layout reach the inner MemberActions
 * object that the binding config supplies.
 */
package hw.code.learningcloud.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.storage.ExtraKeys;
import app.databinding2.FragmentMemberCenterBinding;
import app.viewmodel.MemberViewModel;

import app.ui.util.ViewStore;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.page.activity.FeedBackActivity;
import hw.code.learningcloud.page.activity.MembersActivity;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.MemberData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberCenterFragment extends BaseFragment {
        public FragmentMemberCenterBinding binding;
        public boolean isLogin;
        public MemberViewModel model;

        @Override
        public ViewStore getDataBindingConfig() {
                // The model is passed as it stands when the config is built, so initViewModel must
                // have run before this for the layout to receive it rather than null.
                ViewStore config = new ViewStore(R.layout.fragment_member_center, model);
                // putIfAbsent keeps any value already stored under key 6, so the click handler
                // object is put in only if that slot is free.
                config.putIfAbsent(6, new MemberActions());
                return config;
        }

        @Override
        public void initViewModel() {
                model = getViewModel(MemberViewModel.class);
        }

        @Override
        public void observeViewModel() {
                super.observeViewModel();
                updateLoginState();
                // A null result is ignored and an error only shows a toast, so the cache and the
                // member card keep their last state in both cases.
                model.memberList.observe(this, dataResult -> {
                        if (dataResult != null) {
                                // The result is cached under the key MemberData before it is
                                // drawn.
                                ACache mCache = ACache.get(getContext());
                                mCache.put("MemberData", dataResult);
                                showMemberInfo(dataResult);
                        }
                        return null;
                }, error -> {
                        showToast(error);
                        return null;
                });
        }

        /**
         * Does not wait for the member result: the header switches at once, and showMemberInfo
         * later fills in or hides the card when the list arrives.
         */
        public final void updateLoginState() {
                if (isLogin) {
                        model.loadMemberList();
                        binding.memberInfoLayout.setVisibility(View.VISIBLE);
                        binding.nameText.setText("VIP");
                        binding.vipBadge.setVisibility(View.VISIBLE);
                } else {
                        binding.nameText.setText(
                                getString(R.string.login_first));
                        binding.vipBadge.setVisibility(View.GONE);
                        binding.memberInfoLayout.setVisibility(View.GONE);
                }
        }

        /**
         * Null data counts as non-VIP, so the activate button shows and the info card hides. For a
         * VIP the data is bound to the layout and the main button offers renewal.
         */
        public final void showMemberInfo(MemberData dataResult) {
                if (dataResult != null && dataResult.isVip()) {
                        binding.setData(dataResult);
                        binding.actionButton.setText(
                                getString(R.string.RenewVip));
                        binding.activateButton.setVisibility(View.GONE);
                        binding.memberInfoLayout.setVisibility(
                                View.VISIBLE);
                } else {
                        binding.actionButton.setText(
                                R.string.member_code_activate);
                        binding.activateButton.setVisibility(View.VISIBLE);
                        binding.memberInfoLayout.setVisibility(View.GONE);
                }
        }


        @Override
        public void onDestroyView() {
                super.onDestroyView();
                // Pairs with the register call in onViewCreated, so each created view holds
                // exactly one subscription.
                EventBus.getDefault().unregister(this);
        }

        /**
         * Delivered on the main thread because every branch touches views. For member_data_success
         * the payload must be a MemberData, or the cast throws.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(EventBusData event) {
                if (event.getKey().equals("LoginSuccess")) {
                        isLogin = true;
                        updateLoginState();
                }
                if (event.getKey().equals("LogoutSuccess")) {
                        isLogin = false;
                        updateLoginState();
                }
                if (event.getKey().equals("member_data_success")) {
                        showMemberInfo((MemberData) event.getData());
                }
        }

        @Override
        public void onViewCreated(View view,
                Bundle savedInstanceState) {
                super.onViewCreated(view, savedInstanceState);
                // 绑定
                EventBus.getDefault().register(this);
                isLogin = PreferenceUtil.getBoolean("is_login", !"".equals(""));
                // updateLoginState and showMemberInfo write through this binding, so both rely on
                // it being set here.
                binding = (FragmentMemberCenterBinding) getBinding();
        }

        public class MemberActions {

                /**
                 * When the user is already logged in, the click does nothing here.
                 */
                public void onVipButtonClick() {
                        if (!isLogin) {
                                openLogin();
                        }
                }

                public void openLogin() {
                        Intent intent
                                = new Intent(getContext(), LoginActivity.class);
                        startActivity(intent);
                }

                public void openMembers() {
                        Intent intent
                                = new Intent(getContext(), MembersActivity.class);
                        // Passes an empty string under the shared extra key.
                        intent.putExtra(ExtraKeys.IntentKeys.getExtraKey(), "");
                        startActivity(intent);
                }

                public void openFeedback() {
                        Intent intent
                                = new Intent(getActivity(), FeedBackActivity.class);
                        startActivity(intent);
                }
        }
}
