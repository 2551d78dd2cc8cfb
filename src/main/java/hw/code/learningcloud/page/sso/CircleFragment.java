package hw.code.learningcloud.page.sso;

import android.os.Bundle;
import android.view.View;

import app.ui.util.ViewStore;
import app.databinding2.PlainBinding;
import app.main.core.viewmodel.CircleViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseFragment;

/**
 * createLayout reads circleViewModel, so it is null there unless attachViewModel has already run.
 */
public class CircleFragment extends BaseFragment {

    public CircleViewModel circleViewModel;

    @Override
    public ViewStore createLayout() {
        return new ViewStore(R.layout.fragment_circle, circleViewModel);
    }

    @Override
    public void attachViewModel() {
        circleViewModel = getViewModel(CircleViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {

        super.onViewCreated(view, bundle);

        PlainBinding binding = (PlainBinding) getBinding();
    }
}
