/*
 * Collects a reason for cancelling the account and passes it to the next step. Five option views
 * form a single-choice group: each click records a selectedType code, and for four of them a
 * reason string. Each click also repaints all options and check marks, enables the next button,
 * and shows the free-text box only for the fifth option. The next button turns that state into one
 * string extra for AccountCancelTwoActivity. The activity also listens on the default EventBus for
 * "zhuxiao_close" and finishes on it, so it registers in onCreate and unregisters in onDestroy.
 */
package hw.code.learningcloud.page.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.databinding2.ActivityAccountCancelBinding;
import app.storage.ExtraKeys;
import app.ui.util.ViewStore;
import app.viewmodel.PlaceholderViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.TitleData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountCancelActivity extends BaseActivity {
    public PlaceholderViewModel viewModel;

    /**
     * Cast from getBinding(); valid only while getDataBindingConfig names
     * R.layout.activity_account_cancel.
     */
    public ActivityAccountCancelBinding binding;
    /**
     * Label of the last chosen fixed option; empty until one is clicked, and the "other" option
     * leaves it unchanged, so it can still hold an earlier choice until the next button overwrites
     * it.
     */
    public String reason = "";
    /**
     * 0 means no option chosen yet; 1 to 4 are the fixed reasons and 5 is the free-text option,
     * the only value the next button checks.
     */
    public int selectedType = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityAccountCancelBinding) getBinding();
        // Must stay paired with the unregister in onDestroy; without it onEventMainThread never
        // runs and the back action would not close this page.
        EventBus.getDefault().register(this);

        // Back closes the page through the zhuxiao_close event
        binding.setTitle(new TitleData(getString(R.string.account_cancellation), view -> {
            EventBus.getDefault().post(new EventBusData("zhuxiao_close", ""));
            // A second event is posted after the close event; this activity ignores it since
            // onEventMainThread reacts only to zhuxiao_close.
            EventBus.getDefault().post(new EventBusData("turn_to_shouye_index", ""));
        }));

        binding.etOtherReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String editStart = editable.toString();
                // Shows the current length against 200, e.g. typing "hello" shows 5/200; the count
                // includes leading and trailing spaces, unlike the trimmed text the next button
                // reads.
                binding.wordCount.setText(editStart.length() + "/200");
            }
        });

        // The five option handlers below differ only in the strings, the code and which option and
        // check view get the selected drawable; a new option must be added to all five so exactly
        // one stays highlighted.
        binding.contentOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reason = "内容原因";
                selectedType = 1;

                binding.contentOption.setBackgroundResource(R.drawable.shape_zx_selectbg);
                binding.featureOption.setBackgroundResource(R.drawable.shape_zx_unselectbg);
                binding.privacyOption.setBackgroundResource(R.drawable.shape_zx_unselectbg);
                binding.securityOption.setBackgroundResource(R.drawable.shape_zx_unselectbg);
                binding.otherOption.setBackgroundResource(R.drawable.shape_zx_unselectbg);

                binding.contentCheck.setBackgroundResource(R.drawable.shape_zx_select);
                binding.featureCheck.setBackgroundResource(R.drawable.shape_zx_unselect);
                binding.privacyCheck.setBackgroundResource(R.drawable.shape_zx_unselect);
                binding.securityCheck.setBackgroundResource(R.drawable.shape_zx_unselect);
                binding.otherCheck.setBackgroundResource(R.drawable.shape_zx_unselect);

                // Every option click enables the next button and restyles it, so once any option
                // is chosen the button stays usable.
                binding.nextButton.setEnabled(true);
                binding.nextButton.setBackgroundResource(R.drawable.shape_zx_able);
                binding.nextButton.setTextColor(Color.WHITE);
                // Hides the free-text box when a fixed reason is picked; any typed text stays in
                // the field but is ignored because selectedType is no longer 5.
                binding.otherReasonLayout.setVisibility(View.GONE);

            }
        });

        binding.featureOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reason = "功能体验原因";
                selectedType = 2;

                binding.contentOption.setBackgroundResource(R.drawable.shape_zx_unselectbg);
                binding.featureOption.setBackgroundResource(R.drawable.shape_zx_selectbg);
                binding.privacyOption.setBackgroundResource(R.drawable.shape_zx_unselectbg);
                binding.securityOption.setBackgroundResource(R.drawable.shape_zx_unselectbg);
                binding.otherOption.setBackgroundResource(R.drawable.shape_zx_unselectbg);

                binding.contentCheck.setBackgroundResource(R.drawable.shape_zx_unselect);
                binding.featureCheck.setBackgroundResource(R.drawable.shape_zx_select);
                binding.privacyCheck.setBackgroundResource(R.drawable.shape_zx_unselect);
                binding.securityCheck.setBackgroundResource(R.drawable.shape_zx_unselect);
                binding.otherCheck.setBackgroundResource(R.drawable.shape_zx_unselect);

                binding.nextButton.setEnabled(true);
                binding.nextButton.setBackgroundResource(R.drawable.shape_zx_able);
                binding.nextButton.setTextColor(Color.WHITE);
                binding.otherReasonLayout.setVisibility(View.GONE);
            }
        });

        binding.privacyOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reason = "隐私考虑";
                selectedType = 3;

                binding.contentOption.setBackgroundResource(R.drawable.shape_zx_unselectbg);
                binding.featureOption.setBackgroundResource(R.drawable.shape_zx_unselectbg);
                binding.privacyOption.setBackgroundResource(R.drawable.shape_zx_selectbg);
                binding.securityOption.setBackgroundResource(R.drawable.shape_zx_unselectbg);
                binding.otherOption.setBackgroundResource(R.drawable.shape_zx_unselectbg);

                binding.contentCheck.setBackgroundResource(R.drawable.shape_zx_unselect);
                binding.featureCheck.setBackgroundResource(R.drawable.shape_zx_unselect);
                binding.privacyCheck.setBackgroundResource(R.drawable.shape_zx_select);
                binding.securityCheck.setBackgroundResource(R.drawable.shape_zx_unselect);
                binding.otherCheck.setBackgroundResource(R.drawable.shape_zx_unselect);

                binding.nextButton.setEnabled(true);
                binding.nextButton.setBackgroundResource(R.drawable.shape_zx_able);
                binding.nextButton.setTextColor(Color.WHITE);
                binding.otherReasonLayout.setVisibility(View.GONE);
            }
        });

        binding.securityOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reason = "账号安全考虑";
                selectedType = 4;

                binding.contentOption.setBackgroundResource(R.drawable.shape_zx_unselectbg);
                binding.featureOption.setBackgroundResource(R.drawable.shape_zx_unselectbg);
                binding.privacyOption.setBackgroundResource(R.drawable.shape_zx_unselectbg);
                binding.securityOption.setBackgroundResource(R.drawable.shape_zx_selectbg);
                binding.otherOption.setBackgroundResource(R.drawable.shape_zx_unselectbg);

                binding.contentCheck.setBackgroundResource(R.drawable.shape_zx_unselect);
                binding.featureCheck.setBackgroundResource(R.drawable.shape_zx_unselect);
                binding.privacyCheck.setBackgroundResource(R.drawable.shape_zx_unselect);
                binding.securityCheck.setBackgroundResource(R.drawable.shape_zx_select);
                binding.otherCheck.setBackgroundResource(R.drawable.shape_zx_unselect);

                binding.nextButton.setEnabled(true);
                binding.nextButton.setBackgroundResource(R.drawable.shape_zx_able);
                binding.nextButton.setTextColor(Color.WHITE);
                binding.otherReasonLayout.setVisibility(View.GONE);
            }
        });

        binding.otherOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other options, reason is not set here; the text is read from the edit
                // field only when the next button is pressed.
                selectedType = 5;

                binding.contentOption.setBackgroundResource(R.drawable.shape_zx_unselectbg);
                binding.featureOption.setBackgroundResource(R.drawable.shape_zx_unselectbg);
                binding.privacyOption.setBackgroundResource(R.drawable.shape_zx_unselectbg);
                binding.securityOption.setBackgroundResource(R.drawable.shape_zx_unselectbg);
                binding.otherOption.setBackgroundResource(R.drawable.shape_zx_selectbg);

                binding.contentCheck.setBackgroundResource(R.drawable.shape_zx_unselect);
                binding.featureCheck.setBackgroundResource(R.drawable.shape_zx_unselect);
                binding.privacyCheck.setBackgroundResource(R.drawable.shape_zx_unselect);
                binding.securityCheck.setBackgroundResource(R.drawable.shape_zx_unselect);
                binding.otherCheck.setBackgroundResource(R.drawable.shape_zx_select);

                binding.nextButton.setEnabled(true);
                binding.nextButton.setBackgroundResource(R.drawable.shape_zx_able);
                binding.nextButton.setTextColor(Color.WHITE);
                // Only this option shows the free-text box.
                binding.otherReasonLayout.setVisibility(View.VISIBLE);
            }
        });


        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent anIntent = new Intent(AccountCancelActivity.this, AccountCancelTwoActivity.class);
                // For the free-text option the typed, trimmed text replaces reason. Example: after
                // picking privacy then other and typing "  ", trim gives "", so the fallback below
                // applies rather than the earlier privacy label.
                if (selectedType == 5) {
                    reason = binding.etOtherReason.getText().toString().trim();
                }
                // Falls back to a fixed label when reason is empty, which covers blank free text
                // and the case of no option chosen (selectedType 0, reason "").
                if (TextUtils.isEmpty(reason)) {
                    reason = "其他原因";
                }
                // The reason string is the only extra sent; its key comes from
                // ExtraKeys.IntentKeys rather than a literal.
                anIntent.putExtra(ExtraKeys.IntentKeys.getCancelReasonKey(), reason);
                startActivity(anIntent);
            }
        });


        // Forces the reason field editable regardless of its initial state in the layout.
        binding.etOtherReason.setEnabled(true);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the default EventBus keeps a reference to the destroyed activity and would
        // keep calling onEventMainThread on it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so finish() is called from the UI thread; any other event key
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData anEvent) {
        if (anEvent.getKey().equals("zhuxiao_close")) {
            finish();
        }
    }

    @Override
    public ViewStore getDataBindingConfig() {
        // Supplies the layout whose generated binding onCreate casts, plus the view model field.
        return new ViewStore(R.layout.activity_account_cancel, viewModel);
    }

    @Override
    public void initViewModel() {
        // The placeholder view model is only fetched; all screen state lives in reason and
        // selectedType.
        viewModel = getViewModel(PlaceholderViewModel.class);
    }
}
