package learning.actions;

import android.content.Intent;

import com.lzy.okgo.model.Response;

import app.net.callback.JsonCallback;
import app.storage.ExtraKeys;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.page.HomeFragment;
import hw.code.learningcloud.page.activity.WebActivity;
import hw.code.learningcloud.pojo.ExamPlan4BaseVOBean;
import hw.code.learningcloud.pojo.IndexOnlineEvalutionBean;
import hw.code.learningcloud.pojo.WebData;

/**
 * Evaluation 测评请求回调
 */

public class EvaluationCallback extends JsonCallback<ExamPlan4BaseVOBean> {

    public final HomeFragment fragment;
    public final IndexOnlineEvalutionBean evaluation;

    public EvaluationCallback(HomeFragment fragment,
                              Class clazz,
                              IndexOnlineEvalutionBean evaluation) {
        super(clazz);
        this.fragment = fragment;
        this.evaluation = evaluation;
    }

    @Override
    public void onError(Response<ExamPlan4BaseVOBean> response) {
        // On failure only the message from response.getException() is shown as a toast; no page opens. A
        // detached fragment shows nothing.
        if (fragment.getActivity() != null) {
            fragment.showToast(response.getException().getMessage());
        }
    }

    @Override
    public void onSuccess(Response<ExamPlan4BaseVOBean> response) {
        // A null response or a null body() value stops here, so the page never opens without a bean
        // to pass along.
        if (response == null || response.body() == null) {
            return;
        }

        ExamPlan4BaseVOBean bean = response.body();
        // The id and type in the URL come from the evaluation, not from the returned bean. The
        // bean travels only as the beanKey extra.
        String type = evaluation.getType();
        WebData webData = new WebData();
        // Example: id 42 with type 1 gives examPlanId=42&type=1&from=app&lang=...&t=<millis>.
        String examinationUrl = "https://learning.example/#/tenant/CompanySelfAssessment?examPlanId=" + evaluation.getId() +
                "&type=" + type+"&from=app&lang=" + PubilcUitls.getLang2() + "&t=" + System.currentTimeMillis();
        webData.setUrl(examinationUrl);
        // A detached fragment stops here, because getActivity() is used for the title, the Intent
        // and startActivity.
        if (fragment.getActivity() == null) {
            return;
        }
        webData.setTitle(fragment.getActivity().getString(R.string.ziwopinggu));
        Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
        intent.putExtra(ExtraKeys.IntentKeys.dataKey(), webData);
        intent.putExtra(ExtraKeys.IntentKeys.sceneKey(), evaluation.getScene());
        intent.putExtra(ExtraKeys.IntentKeys.typeKey(), 1);
        intent.putExtra(ExtraKeys.IntentKeys.beanKey(), bean);
        intent.putExtra(ExtraKeys.IntentKeys.urlKey(),
                "https://learning.example/#/tenant/CompanySelfAssessment?examPlanId=" + evaluation.getId() +
                "&type=" + type+"&from=app&lang=" + PubilcUitls.getLang2() + "&t=" + System.currentTimeMillis());
        // These extras match ExamPlanClickListener (type 1, from 3), so both entry points send
        // WebActivity the same values.
        intent.putExtra(ExtraKeys.IntentKeys.fromKey(), 3);
        fragment.getActivity().startActivity(intent);
    }
}
