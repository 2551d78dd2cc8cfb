package hw.code.learningcloud.page.courseselect;

import android.os.Bundle;
import android.view.View;

import app.databinding2.FragmentMaintenanceBinding;
import app.ui.util.ViewStore;
import app.viewmodel.PlaceholderViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseFragment;

import java.util.Objects;

public class SelectMaintenanceFragment extends BaseFragment {
    public PlaceholderViewModel viewModel;
    public FragmentMaintenanceBinding binding;

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.fragment_maintenance, viewModel);
    }

    @Override
    public void initViewModel() {
        // Uses the activity-scoped getter, where the sibling pages use getViewModel.
        viewModel = getActivityViewModel(PlaceholderViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = (FragmentMaintenanceBinding) getBinding();
        // The layout calls into this handler, so it is set once the binding exists.
        binding.setCallback(new MaintenanceClickHandler());
    }

    /**
     * The host must be CourseSelectionActivity, or the cast throws. requireNonNull throws if getActivity()
     * returns null. Index 3 is the recommend page and 1 is the theme page.
     */
    public class MaintenanceClickHandler {
        public void onTabThreeClick() {
            ((CourseSelectionActivity) Objects.requireNonNull(getActivity())).selectTab(3);
        }

        public void onTabOneClick() {
            ((CourseSelectionActivity) Objects.requireNonNull(getActivity())).selectTab(1);
        }
    }


}
