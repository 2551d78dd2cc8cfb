/*
 * Shows the "my medal" screen: it binds a title bar whose handler closes the activity, and wires
 * the layout's action button.
 */
package hw.code.learningcloud.page.activity;

import android.os.Bundle;
import android.view.View;

import app.ui.util.ViewStore;
import app.databinding2.ActivityMyMedalBinding;
import app.viewmodel.PlaceholderViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.pojo.TitleData;

/**
 * 我的勋章
 */
public class MyMedalActivity extends BaseActivity {

    public ActivityMyMedalBinding binding;
    public PlaceholderViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the base class inflated the layout named in getDataBindingConfig, which
        // yields this binding type.
        binding = (ActivityMyMedalBinding) getBinding();

        // The lambda calls finish, so invoking the title's handler closes this screen.
        TitleData titleData = new TitleData(
                getString(R.string.my_medal),
                view -> finish());
        binding.setData(titleData);

        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(PlaceholderViewModel.class);
    }

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_my_medal, viewModel);
    }
}
