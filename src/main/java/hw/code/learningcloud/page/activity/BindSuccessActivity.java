/*
 * Confirmation screen shown after an email is bound, where both the title bar's back action and
 * the confirm button simply finish the activity.
 */
package hw.code.learningcloud.page.activity;

import android.os.Bundle;
import android.view.View;

import app.ui.util.ViewStore;
import app.databinding2.BindSuccessBinding;
import app.viewmodel.UserViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.pojo.TitleData;

public class BindSuccessActivity extends BaseActivity {
    /**
     * Obtained in initViewModel and handed to the layout through getDataBindingConfig.
     */
    public UserViewModel viewModel;
    public BindSuccessBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (BindSuccessBinding) getBinding();

        TitleData data = new TitleData(getString(R.string.bind_email), view -> {
            finish();
        });
        binding.setTitleData(data);

        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_bind_success, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(UserViewModel.class);
    }
}
