/*
 * Shows all of the user's certificates as a three-column grid, with the total count above it.
 * onCreate builds the grid and its adapter, subscribes to MyLearningViewModel's certificate
 * results and then requests page pageNum with a page size of 1000. That one request is the only
 * load; no paging follows it. The layout is bound to PlaceholderViewModel, while the data comes
 * from the second view model.
 */
package hw.code.learningcloud.page.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lzy.okgo.model.HttpParams;

import app.learning.adapter.CertificateAdapter;
import app.databinding2.ActivityMyCertificateBinding;
import app.viewmodel.PlaceholderViewModel;
import app.viewmodel.MyLearningViewModel;
import app.learning.core.widget.GridSpacingItemDecoration;

import app.ui.util.ViewStore;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.pojo.TitleData;

/**
 * 我的证书
 */
public class MyCertificateActivity extends BaseActivity {

  public MyLearningViewModel certificateModel;
  public PlaceholderViewModel viewModel;
  public ActivityMyCertificateBinding binding;

  public int pageNum = 1;

  @Override
  public ViewStore getDataBindingConfig() {
    return new ViewStore(R.layout.activity_my_certificate, viewModel);
  }


  @Override
  public void initViewModel() {
    viewModel = getViewModel(PlaceholderViewModel.class);
    // Two view models are kept: the first only feeds the data-binding config, and this one loads
    // and holds the certificates.
    certificateModel = getViewModel(MyLearningViewModel.class);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = (ActivityMyCertificateBinding) getBinding();
    TitleData titleData = new TitleData(getString(R.string.my_certificate), v -> finish());
    binding.setTitleData(titleData);
    CertificateAdapter adapter = new CertificateAdapter();
    binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    // The spacing uses the same 3 columns as the layout manager and converts 10 dp to pixels for
    // this screen.
    binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, PubilcUitls.dip2px(this, 10f), true));
    binding.recyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(((adapter1, view, position) -> {
      if (!PubilcUitls.isFastClick()) {
      }
    }));
    certificateModel.certificates.observe(this, certificateBean -> {
      // Any result that is null or has no rows hides the grid and shows the empty view; the total
      // text keeps its previous value.
      if (certificateBean != null && certificateBean.getList() != null && certificateBean.getList().size() > 0) {
        binding.totalText.setText(certificateBean.getTotal() + "");
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.emptyView.setVisibility(View.GONE);
        adapter.setList(certificateBean.getList());
      } else {
        binding.recyclerView.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.VISIBLE);
      }
      return null;
    }, errorData -> null);
    loadCertificates();
  }

  public final void loadCertificates() {
    HttpParams params = new HttpParams();
    params.put("pageSize", 1000, new boolean[0]);
    params.put("curPage", pageNum, new boolean[0]);
    certificateModel.loadCertificates(params);
  }
}
