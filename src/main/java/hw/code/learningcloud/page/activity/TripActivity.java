/*
 * Activity whose binding config is null and whose view-model setup does nothing.
 */
package hw.code.learningcloud.page.activity;

import app.ui.util.ViewStore;

import hw.code.learningcloud.base.BaseActivity;

public class TripActivity extends BaseActivity {
    @Override
    public ViewStore getDataBindingConfig() {
        return null;
    }

    @Override
    public void initViewModel() {

    }
}
