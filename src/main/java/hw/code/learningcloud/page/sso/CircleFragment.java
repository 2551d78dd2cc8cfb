/*
 * Shows the circle layout bound to a view model from initViewModel and adds nothing of its own. It
 * sets no listeners or observers, and onViewCreated only calls the base method and casts the
 * binding.
 */
package hw.code.learningcloud.page.sso;

import android.os.Bundle;
import android.view.View;

import app.ui.util.ViewStore;
import app.databinding2.PlainBinding;
import app.viewmodel.PlaceholderViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseFragment;

/**
 * getDataBindingConfig reads circleViewModel; the base runs initViewModel before it, so it is set.
 */
public class CircleFragment extends BaseFragment {

    /**
     * Obtained through the base class's getViewModel; the layout binding receives it.
     */
    public PlaceholderViewModel circleViewModel;

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.fragment_circle, circleViewModel);
    }

    @Override
    public void initViewModel() {
        circleViewModel = getViewModel(PlaceholderViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {

        super.onViewCreated(view, bundle);

        PlainBinding binding = (PlainBinding) getBinding();
    }
}
