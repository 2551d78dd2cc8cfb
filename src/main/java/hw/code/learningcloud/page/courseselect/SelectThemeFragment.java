/*
 * Shows the theme page of the course selection pager and lets its buttons jump to other pages. The
 * binding's callback is a ThemeClickHandler, whose methods cast the host to
 * CourseSelectionActivity and call selectTab.
 */
package hw.code.learningcloud.page.courseselect;

import android.os.Bundle;
import android.view.View;

import app.databinding2.FragmentSelectionThemeBinding;
import app.ui.util.ViewStore;
import app.viewmodel.PlaceholderViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseFragment;

import java.util.Objects;

public class SelectThemeFragment extends BaseFragment {
    public PlaceholderViewModel viewModel;
    public FragmentSelectionThemeBinding binding;

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.fragment_selection_theme, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(PlaceholderViewModel.class);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = (FragmentSelectionThemeBinding) getBinding();
        binding.setCallback(new ThemeClickHandler());
    }

    /**
     * Index 2 is the maintenance page and 0 is the area page. The cast throws if the host is
     * another activity, and requireNonNull throws once the fragment is detached.
     */
    public class ThemeClickHandler {
        public void onTabTwoClick() {
            ((CourseSelectionActivity) Objects.requireNonNull(getActivity())).selectTab(2);
        }

        public void onTabZeroClick() {
            ((CourseSelectionActivity) Objects.requireNonNull(getActivity())).selectTab(0);
        }
    }


}
