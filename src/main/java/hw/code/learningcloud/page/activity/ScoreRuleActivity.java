/*
 * Lists the published, enabled point rules in a titled recycler list. onCreate sets a title whose
 * back action finishes the activity, attaches a linear layout and a fresh adapter, then calls
 * loadRules. loadRules fetches one page of up to 100 rules and passes a non-empty list to the
 * adapter.
 */
package hw.code.learningcloud.page.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;

import app.learning.adapter.ScoreRuleAdapter;
import app.net.callback.JsonCallback;
import app.databinding2.RecyclerTitleBinding;
import app.viewmodel.PlaceholderViewModel;
import app.ui.util.ViewStore;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.pojo.ScoreRuleBean;
import hw.code.learningcloud.pojo.ScoreRuleListBean;
import hw.code.learningcloud.pojo.TitleData;

import java.util.List;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class ScoreRuleActivity extends BaseActivity {

    public RecyclerTitleBinding binding;
    public PlaceholderViewModel viewModel;
    /**
     * Starts as an empty bean and is replaced by the response body whenever that body's list is
     * non-null.
     */
    public ScoreRuleListBean ruleList = new ScoreRuleListBean();
    public ScoreRuleAdapter adapter;


    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_score_rule, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(PlaceholderViewModel.class);
    }

    private void loadRules() {
        HttpParams params = new HttpParams();
        // Only page 1 with up to 100 rules is requested, filtered to publishFlag 1 and disableFlag
        // 0; rules past the first 100 are not fetched.
        params.put("pageNum", 1);
        params.put("pageSize", 100);
        params.put("publishFlag", 1);
        params.put("disableFlag", 0);
        OkGo.<ScoreRuleListBean>get("https://api.learning.example/api_gateway/mscms_msa/v0.1/integralrules")
                .params(params)
                .execute(new JsonCallback<ScoreRuleListBean>(ScoreRuleListBean.class) {
                    @Override
                    public void onError(Response<ScoreRuleListBean> response) {
                        // The failure is reported only as a toast of the exception message; the
                        // list keeps whatever it showed before.
                        showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<ScoreRuleListBean> response) {
                        // An empty or missing list leaves the adapter unchanged, so the screen
                        // stays blank.
                        if (response != null && response.body() != null && response.body().getList() != null) {
                            //保存
                            ruleList = response.body();
                            if (ruleList.getList().size() > 0) {
                                List<ScoreRuleBean> data = ruleList.getList();
                                adapter.setList(data);
                            }
                        }
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleData titleData = new TitleData(getString(R.string.MyPoints), v -> finish());
        binding = (RecyclerTitleBinding) getBinding();
        binding.setTitle(titleData);
        // The adapter must exist before loadRules runs, since the success callback calls setList
        // on it.
        adapter = new ScoreRuleAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        loadRules();
    }
}
