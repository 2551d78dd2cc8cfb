/*
 * About screen bound to activity_about. The row text shows "V" followed by the app's version name,
 * and one row opens VersionRecordActivity. Two other rows open bundled HTML assets in WebActivity,
 * passing a WebData with URL and title plus web type 0. The asset URL carries lang=zh when the app
 * language is "zh" and lang=en for every other language.
 */
package hw.code.learningcloud.page.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.databinding2.RelativeRowBinding;
import app.storage.ExtraKeys;
import app.ui.util.ViewStore;
import app.viewmodel.PlaceholderViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.WebData;

public class TellPermissionActivity extends BaseActivity {
  public RelativeRowBinding binding;
  public PlaceholderViewModel viewModel;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = (RelativeRowBinding) getBinding();
    TitleData titleData = new TitleData(getString(R.string.About), v -> finish());
    binding.setTitle(titleData);
    // The label string is followed directly by "V" and the version name returned by PubilcUitls.
    binding.rowText.setText(getString(R.string.current_version) + "V" + PubilcUitls.getVersionName(this));
    binding.rowThree.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(TellPermissionActivity.this, VersionRecordActivity.class);
        startActivity(intent);
      }
    });
    binding.rowFour.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        String lang = PubilcUitls.getLang();
        WebData webData = new WebData();
        // Any language other than "zh", such as "fr", is sent as lang=en.
        webData.setUrl("file:///android_asset/protocol1.html?lang=" + (!lang.equals("zh") ? "en" : lang));
        webData.setTitle(getString(R.string.huawei_yhxy));
        Intent intent = new Intent(TellPermissionActivity.this, WebActivity.class);
        intent.putExtra(ExtraKeys.IntentKeys.getWebDataKey(), webData);
        intent.putExtra(ExtraKeys.IntentKeys.getWebTypeKey(), 0);
        startActivity(intent);
      }
    });
    binding.rowFive.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
       String lang = PubilcUitls.getLang();
        WebData webData = new WebData();
        // Same language rule as the agreement row, applied to the privacy asset.
        webData.setUrl("file:///android_asset/privacy2.html?lang=" + (!lang.equals("zh") ? "en" : lang));
        webData.setTitle(getString(R.string.huawei_ysxy));
        Intent intent = new Intent(TellPermissionActivity.this, WebActivity.class);
        intent.putExtra(ExtraKeys.IntentKeys.getWebDataKey(), webData);
        intent.putExtra(ExtraKeys.IntentKeys.getWebTypeKey(), 0);
        startActivity(intent);
      }
    });
  }

  @Override
  public ViewStore getDataBindingConfig() {
    return new ViewStore(R.layout.activity_about, viewModel);
  }

  @Override
  public void initViewModel() {
    // Assigned here; getDataBindingConfig passes this field to the binding config.
    viewModel = getViewModel(PlaceholderViewModel.class);
  }
}
