package hw.code.learningcloud.base;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ui.util.ViewStore;

/**
 * Base of the app's fragments. onCreate asks for the view models (initViewModel), onCreateView
 * inflates the page config's layout through data binding and hands the config's variables to the
 * binding, onActivityCreated runs observeViewModel and then initData, and every onResume runs
 * onFragmentResume.
 */
public abstract class BaseFragment extends Fragment {

    private ViewDataBinding mBinding;

    /**
     * The layout, view model and binding variables of this page. Runs after initViewModel.
     */
    public abstract ViewStore getDataBindingConfig();

    /**
     * Creates the page's view models; runs in onCreate.
     */
    public void initViewModel() {
    }

    /**
     * Runs in onActivityCreated, after onViewCreated.
     */
    public void observeViewModel() {
    }

    /**
     * Runs in onActivityCreated, after observeViewModel.
     */
    public void initData() {
    }

    /**
     * Runs at the end of every onResume.
     */
    public void onFragmentResume() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewStore config = getDataBindingConfig();
        if (config == null) {
            return null;
        }
        mBinding = DataBindingUtil.inflate(inflater, config.layout, container, false);
        if (mBinding == null) {
            return inflater.inflate(config.layout, container, false);
        }
        mBinding.setLifecycleOwner(this);
        SparseArray<Object> params = config.getBindingParams();
        for (int i = 0; i < params.size(); i++) {
            mBinding.setVariable(params.keyAt(i), params.valueAt(i));
        }
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        observeViewModel();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        onFragmentResume();
    }

    /**
     * The binding inflated in onCreateView, or null when the layout has no binding.
     */
    public ViewDataBinding getBinding() {
        return mBinding;
    }

    /**
     * A view model scoped to this fragment.
     */
    public <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        return new ViewModelProvider(this).get(modelClass);
    }

    /**
     * A view model scoped to the host activity, shared with the activity and its other fragments.
     */
    public <T extends ViewModel> T getActivityViewModel(Class<T> modelClass) {
        return new ViewModelProvider(requireActivity()).get(modelClass);
    }

    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
