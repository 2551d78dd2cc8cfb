/*
 * Consultation request form: it collects the department, contact name, email or phone, region,
 * training target and counts, and submits them as one JSON string through SearchViewModel.search.
 * The submit button is enabled only when the department is non-empty, at least one of email or
 * phone is non-empty and the agree box is checked. The three text watchers and the checkbox
 * listener each recompute that condition from the shared length fields. The organization scale is
 * chosen in ChooseCountDialogFragment, which is given the shared PeopleCountBean. A successful
 * submission shows a toast and finishes the activity.
 */
package hw.code.learningcloud.page.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.Gson;

import app.databinding2.ActivityFeedBackBinding;
import app.viewmodel.SearchViewModel;
import app.ui.util.ViewStore;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.base.utils.ToolUtils;
import hw.code.learningcloud.dialog.ChooseCountDialogFragment;
import hw.code.learningcloud.pojo.PeopleCountBean;
import hw.code.learningcloud.pojo.TitleData;

import java.util.HashMap;

public class FeedBackActivity extends BaseActivity {

    private ActivityFeedBackBinding binding;
    private SearchViewModel submitModel;
    /**
     * Shared with the scale dialog; a count of 0 means nothing was chosen, and organizationScale
     * is then left out of the request.
     */
    PeopleCountBean peopleCount = new PeopleCountBean();

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_feed_back, submitModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityFeedBackBinding) getBinding();

        TitleData titleData = new TitleData(getString(R.string.fill_consulte_form), v -> finish());

        if (binding != null) {
            binding.setTitleData(titleData);
            // Exposes a FeedBackSubmitter to the layout as feedBackItem, which is how submit() is
            // reached.
            binding.setFeedBackItem(new FeedBackSubmitter());
            binding.departmentInput.addTextChangedListener(departmentWatcher);
            binding.phoneInput.addTextChangedListener(phoneWatcher);
            binding.emailInput.addTextChangedListener(emailWatcher);
            binding.agreeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Uses the new checked state from the callback together with the stored lengths.
                // The lengths are untrimmed, so a field holding only spaces still counts as
                // filled.
                binding.submitButton.setEnabled((departmentLength != 0 && (emailLength != 0 || phoneLength != 0)) && isChecked);
            });
        }

        // Shows loading before the request and dismisses it afterwards; an error only shows a
        // toast and keeps the form open.
        submitModel.searchResult.observeAll(this, data -> {
            showToast(getString(R.string.ApplicationIsSuccessful));
            finish();
            return null;
        }, () -> {
            showLoading();
            return null;
        }, er -> {
            showToast(er);
            return null;
        }, () -> {
            dismissLoading();
            return null;
        });

        binding.organizationScaleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives the shared count bean and the scale text view.
                new ChooseCountDialogFragment(FeedBackActivity.this, peopleCount, binding.organizationScaleText).show(getSupportFragmentManager(), "chooseCountDialogFragment");
            }
        });
    }
    @Override
    public void initViewModel() {
        submitModel = getViewModel(SearchViewModel.class);
    }

    public class FeedBackSubmitter {
        public void submit() {
            String departmentName = binding.departmentInput.getText().toString();
            String email = binding.emailInput.getText().toString();
            String phone = binding.phoneInput.getText().toString();
            // Trims before testing, so email "  " with an empty phone is rejected here even though
            // the watchers may have enabled the button.
            if (TextUtils.isEmpty(email.trim()) && TextUtils.isEmpty(phone.trim())) {
                showToast(getString(R.string.fill_email_or_phone));
                return;
            }
            String name = binding.nameInput.getText().toString();
            String region = binding.regionInput.getText().toString();
            String trainingObject = binding.trainingObjectInput.getText().toString();
            String trainingNumber = binding.trainingNumberInput.getText().toString();
            HashMap<String, String> params = new HashMap<>();
            params.put("departmentName", departmentName);//部门全名称
            // Email and phone are each added only when non-empty and only after they pass
            // validation. A failing check shows a toast and returns, so no request is sent.
            if (!TextUtils.isEmpty(email)) {
                if (!ToolUtils.isEmail(email)) {
                    showToast(getString(R.string.email_format_not_right));
                    return;
                }
                params.put("email", email);//邮箱
            }
            params.put("name", name);//联系人名字
            if (peopleCount.getPeopleCount() != 0) {
                params.put("organizationScale", peopleCount.getPeopleCount() + ""); //机构规模
            }
            if (!TextUtils.isEmpty(phone)) {
                if (!PubilcUitls.phoneValidation2(phone)) {
                    showToast(getString(R.string.phone_format_error));
                    return;
                }
                params.put("phone", phone); //手机号码
            }
            params.put("region", region); //地区
            params.put("trainingObject", trainingObject);//培训对象
            params.put("trainingNumber", trainingNumber);//预计员工培训人次
            // The request type is always "1".
            params.put("type", "1");
            // Serialises the map as a flat JSON object of string values, for example
            // {"departmentName":"D","type":"1"}.
            String gs = new Gson().toJson(params);
            submitModel.search(gs);
        }
    }
    /**
     * Each watcher updates one of these lengths in afterTextChanged; they start at 0, so the
     * button begins disabled.
     */
    int departmentLength, emailLength, phoneLength;

    private TextWatcher departmentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Stores this field's length and then recomputes the same enable condition that the
            // other watchers and the checkbox use.
            departmentLength = s.length();
            binding.submitButton.setEnabled((departmentLength != 0 && (emailLength != 0 || phoneLength != 0)) && binding.agreeCheckBox.isChecked());
        }
    };

    private TextWatcher emailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            emailLength = s.length();
            binding.submitButton.setEnabled((departmentLength != 0 && (emailLength != 0 || phoneLength != 0)) && binding.agreeCheckBox.isChecked());
        }
    };

    private TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            phoneLength = s.length();
            binding.submitButton.setEnabled((departmentLength != 0 && (emailLength != 0 || phoneLength != 0)) && binding.agreeCheckBox.isChecked());
        }
    };
}
