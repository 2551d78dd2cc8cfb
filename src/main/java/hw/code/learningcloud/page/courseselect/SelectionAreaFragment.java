/*
 * Shows the area page, the first page of the course selection pager, whose only action moves the
 * pager forward. onViewCreated stores the binding and hands it an AreaClickHandler as its
 * callback. That handler's method reaches the host through getActivity and calls selectTab.
 */
package hw.code.learningcloud.page.courseselect;

import android.os.Bundle;
import android.view.View;

import app.databinding2.FragmentSelectionAreaBinding;
import app.ui.util.ViewStore;
import app.viewmodel.PlaceholderViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseFragment;

import java.util.Objects;

public class SelectionAreaFragment extends BaseFragment {
    public PlaceholderViewModel viewModel;
    public FragmentSelectionAreaBinding binding;

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.fragment_selection_area, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(PlaceholderViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast depends on the inflated layout being fragment_selection_area, the one named in
        // getDataBindingConfig.
        binding = (FragmentSelectionAreaBinding) getBinding();
        binding.setCallback(new AreaClickHandler());
    }

    /**
     * The host must be CourseSelectionActivity, and getActivity() must not be null. This page only moves
     * forward to index 1, the theme page.
     */
    public class AreaClickHandler {
        public void onTabOneClick() {
            ((CourseSelectionActivity) Objects.requireNonNull(getActivity())).selectTab(1);
        }
    }


}
