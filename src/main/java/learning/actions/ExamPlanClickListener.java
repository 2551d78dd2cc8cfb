/*
 * Opens the self-assessment web page for one exam plan when its entry view is clicked. onClick
 * builds a URL from the plan id, the language from PubilcUitls.getLang2() and the current time,
 * wraps it with a title in a WebData, and starts WebActivity with that data, the plan's scene, the
 * bean itself, the URL again and fixed type and from values.
 */
package learning.actions;

import android.content.Intent;
import android.view.View;

import app.storage.ExtraKeys;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.page.HomeFragment;
import hw.code.learningcloud.page.activity.WebActivity;
import hw.code.learningcloud.pojo.ExamPlan4BaseVOBean;
import hw.code.learningcloud.pojo.WebData;

/**
 * 自我评估入口点击事件
 */

public class ExamPlanClickListener implements View.OnClickListener {

    public final HomeFragment fragment;
    public final ExamPlan4BaseVOBean bean;

    public ExamPlanClickListener(HomeFragment fragment, ExamPlan4BaseVOBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        // When PubilcUitls.isFastClick() reports true, the click is dropped and no page opens.
        if (PubilcUitls.isFastClick()) {
            return;
        }
        WebData webData = new WebData();
        String examinationUrl = "https://learning.example/#/tenant/CompanySelfAssessment?examPlanId=" + bean.getId() +
                "&type=0&from=app&lang=" + PubilcUitls.getLang2() + "&t=" + System.currentTimeMillis();
        webData.setUrl(examinationUrl);
        webData.setTitle(fragment.getActivity().getString(R.string.ziwopinggu));
        Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
        intent.putExtra(ExtraKeys.IntentKeys.typeKey(), 1);
        intent.putExtra(ExtraKeys.IntentKeys.sceneKey(), bean.getScene());
        intent.putExtra(ExtraKeys.IntentKeys.dataKey(), webData);
        intent.putExtra(ExtraKeys.IntentKeys.beanKey(), bean);
        // The URL extra is built a second time rather than reusing examinationUrl, so its t value
        // can differ from the one stored in webData.
        intent.putExtra(ExtraKeys.IntentKeys.urlKey(),
                "https://learning.example/#/tenant/CompanySelfAssessment?examPlanId=" + bean.getId() +
                "&type=0&from=app&lang=" + PubilcUitls.getLang2() + "&t=" + System.currentTimeMillis());
        intent.putExtra(ExtraKeys.IntentKeys.fromKey(), 3);
        fragment.getActivity().startActivity(intent);
    }
}
