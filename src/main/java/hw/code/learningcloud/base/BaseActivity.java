package hw.code.learningcloud.base;

import android.os.Bundle;
import android.util.SparseArray;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.learning.core.widget.LoadingDialog;
import app.ui.util.ViewStore;
import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.base.utils.SPUtils;

/**
 * Base of the app's screens. onCreate applies the saved language, asks the screen for its view
 * models (initViewModel), then for its page config (getDataBindingConfig), sets the config's layout
 * as content through data binding and hands the config's variables to the binding. A null config
 * leaves the screen without content.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private ViewDataBinding mBinding;
    private LoadingDialog loadingDialog;

    /**
     * The layout, view model and binding variables of this screen. Runs after initViewModel.
     */
    public abstract ViewStore getDataBindingConfig();

    /**
     * Creates the screen's view models; runs first in onCreate.
     */
    public void initViewModel() {
    }

    /**
     * Runs at the end of the base onCreate, after the content is set.
     */
    public void initData() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // the language chosen in Settings ("default" follows the device), also after a new start
        PubilcUitls.switchLanguage((String) SPUtils.get(this, "sp_language", "default"), this);
        super.onCreate(savedInstanceState);
        initViewModel();
        ViewStore config = getDataBindingConfig();
        if (config != null) {
            mBinding = DataBindingUtil.setContentView(this, config.layout);
            if (mBinding != null) {
                mBinding.setLifecycleOwner(this);
                SparseArray<Object> params = config.getBindingParams();
                for (int i = 0; i < params.size(); i++) {
                    mBinding.setVariable(params.keyAt(i), params.valueAt(i));
                }
            }
        }
        initData();
    }

    /**
     * The binding of the layout set in onCreate, or null when the screen has no config or its
     * layout has no binding.
     */
    public ViewDataBinding getBinding() {
        return mBinding;
    }

    /**
     * A view model scoped to this screen.
     */
    public <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        return new ViewModelProvider(this).get(modelClass);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the screen's loading dialog (one per screen, not cancelable) unless the screen is
     * finishing.
     */
    public void showLoading() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, getString(R.string.loading), false, null);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
