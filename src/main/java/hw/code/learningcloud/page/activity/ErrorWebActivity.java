/*
 * Shows the error web layout with a back button that finishes the activity; it needs no view model
 * and no intent data.
 */
package hw.code.learningcloud.page.activity;

import android.os.Bundle;
import android.view.View;

import app.databinding2.ActivityErrorWebBinding;
import app.ui.util.ViewStore;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;

public class ErrorWebActivity extends BaseActivity {
    private ActivityErrorWebBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityErrorWebBinding) getBinding();

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Left empty because this screen observes no data.
     */
    @Override
    public void initViewModel() {

    }

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_error_web, null);
    }
}
