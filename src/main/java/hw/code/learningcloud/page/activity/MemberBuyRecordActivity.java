/*
 * Declares a BaseActivity subclass whose view-model hook is empty and whose data-binding
 * configuration is null.
 */
package hw.code.learningcloud.page.activity;

import app.ui.util.ViewStore;

import hw.code.learningcloud.base.BaseActivity;

/**
 * 购买记录
 */
public class MemberBuyRecordActivity extends BaseActivity {

    @Override public void initViewModel() {

    }

    @Override public ViewStore getDataBindingConfig() {
        return null;
    }
}
