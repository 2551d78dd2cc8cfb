/*
 * Fetches the published, enabled points rules in one request and lists them. loadRules calls the
 * HTTP client directly. Its success callback stores the parsed body in ruleList and hands the rows
 * to the adapter that onViewCreated creates. On error it only shows a toast.
 */
package hw.code.learningcloud.page.score;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.learning.adapter.ScoreRuleAdapter;
import app.net.callback.JsonCallback;
import app.ui.util.ViewStore;
import app.databinding2.FragmentScoreRuleBinding;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.pojo.ScoreRuleBean;
import hw.code.learningcloud.pojo.ScoreRuleListBean;

import java.util.List;

/**
 * Rule list with no view model: getDataBindingConfig passes null, and initViewModel does nothing.
 */
public class ScoreRuleFragment extends BaseFragment {

    public FragmentScoreRuleBinding binding;
    public ScoreRuleAdapter adapter;
    /**
     * Starts as an empty bean. Only a successful response with a non-null list replaces it.
     */
    public ScoreRuleListBean ruleList = new ScoreRuleListBean();

    /**
     * 初始化布局
     */
    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.fragment_score_rule, null);
    }

    /**
     * 加载积分规则数据
     */
    public final void loadRules() {
        HttpParams params = new HttpParams();
        // One page of up to 100 rules is requested, and no further pages are ever asked for.
        params.put("pageNum", 1);
        params.put("pageSize", 100);
        params.put("publishFlag", 1);
        params.put("disableFlag", 0);
        OkGo.get("https://api.training.example/api_gateway/mscms_msa/v0.1/integralrules").params(params)
                .execute(new JsonCallback<ScoreRuleListBean>(ScoreRuleListBean.class) {
            @Override
            public void onError(Response<ScoreRuleListBean> response) {
                // Shows the failed response's exception message and leaves ruleList and the list
                // unchanged.
                showToast(response.getException().getMessage());
            }

            @Override
            public void onSuccess(Response<ScoreRuleListBean> response) {
                // A null response, body or list leaves both ruleList and the adapter untouched.
                if (response != null && response.body() != null && response.body().getList() != null) {
                    ruleList = response.body();
                    // An empty list is still stored in ruleList but not given to the adapter, so
                    // any rows already shown stay.
                    if (ruleList.getList().size() > 0) {
                        List<ScoreRuleBean> lightList = ruleList.getList();
                        adapter.setNewData(lightList);
                    }
                }
            }
        });
    }

    /**
     * 监听creat后初始化布局
     *
     * @param view               the view
     * @param savedInstanceState the bundle
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = (FragmentScoreRuleBinding) getBinding();

        // The adapter must exist before loadRules runs, because the success callback writes into
        // it.
        adapter = new ScoreRuleAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);

        loadRules();
    }

    @Override
    public void initViewModel() {
    }
}
