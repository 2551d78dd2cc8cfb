/*
 * Binds each evaluation report record to a list row: a shortened report name, the date part of its
 * last update, and a score decoded from JSON nested inside the report. Each row also gets two
 * buttons. One opens a delete confirmation dialog on the host activity, and the other opens the
 * report page in WebActivity. Parse failures are logged and skipped, so a row may show only the
 * parts that decoded.
 */
package app.learning.adapter;

import androidx.databinding.DataBindingUtil;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import com.google.gson.Gson;

import app.storage.ExtraKeys;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.dialog.ActiveDeleteCePingDialogFragment;
import hw.code.learningcloud.page.activity.CePingRecordListActivity;
import hw.code.learningcloud.page.activity.WebActivity;
import hw.code.learningcloud.pojo.CePingReportBean;
import hw.code.learningcloud.pojo.ReportDataBeanCePing;
import hw.code.learningcloud.pojo.ReportDataScoreBean;
import hw.code.learningcloud.pojo.TargetDetailBean;
import hw.code.learningcloud.pojo.WebData;
import hw.code.learningcloud.pojo.videoplay.LearnReportBean;

/**
 * Rows hold CePingReportBean items. The host context must be a CePingRecordListActivity, because
 * the delete button casts it to one.
 */
public class CePingRecordAdapter extends BaseQuickAdapter<CePingReportBean, BaseDataBindingHolder> {

    public CePingRecordAdapter() {
        super(R.layout.item_ceping_record_list);
    }


    @Override
    protected void convert(final BaseDataBindingHolder holder, final CePingReportBean report) {
        // A null item leaves the row's views unchanged.
        if (report == null) {
            return;
        }

        if (report.getReportName() != null) {
            // Names of up to 15 characters show whole. Longer ones are cut to the first 15 plus
            // "...", so a 20-character name shows 15 characters and the ellipsis.
            if (report.getReportName().length() < 16) {
                holder.setText(R.id.tv_ceping_name, report.getReportName());
            } else {
                holder.setText(R.id.tv_ceping_name, report.getReportName().substring(0, 15) + "...");
            }

        } else {
            holder.setText(R.id.tv_ceping_name, "");
        }

        try {
            // Keeps the text before the first "T" and turns hyphens into dots. A null date throws
            // and is caught below, leaving the field's previous text.
            holder.setText(R.id.tv_ceping_time, report.getLastUpdateDate().split("T")[0].replace("-", "."));

        } catch (Exception e) {
            Log.e("exception", e.toString());
        }

        try {
            // The score is nested twice: learnReportData is JSON whose reportData field is itself
            // a JSON string, decoded in a second pass.
            LearnReportBean learnReportBean = new Gson().fromJson(report.getLearnReportData(), LearnReportBean.class);
            ReportDataScoreBean reportDataBean = new Gson().fromJson(learnReportBean.getReportData(), ReportDataScoreBean.class);

            // obtainScore is a string. A null or non-numeric value throws, and the score view
            // keeps what it held.
            Double score = Double.parseDouble(reportDataBean.getObtainScore());

            // Appending a Double to a string prints its decimal form, so a score of 85 shows as
            // "85.0".
            holder.setText(R.id.tv_score, score + "");

            // Four bands each get their own color: below 60, 60 up to 80, 80 up to 90, and 90 to
            // 100 inclusive. For example, 85.0 lands in the third band. A score above 100 matches
            // no band and keeps the current color.
            if (score < 60) {
                holder.setTextColor(R.id.tv_score, Color.parseColor("#FF4C4C"));
            } else if (score >= 60 && score < 80) {
                holder.setTextColor(R.id.tv_score, Color.parseColor("#4BD213"));
            } else if (score >= 80 && score < 90) {
                holder.setTextColor(R.id.tv_score, Color.parseColor("#4183F6"));
            } else if (score >= 90 && score <= 100) {
                holder.setTextColor(R.id.tv_score, Color.parseColor("#FFAB2D"));
            }

        } catch (Exception e) {
            Log.e("exception", e.toString());

        }


        holder.findView(R.id.tv_delete_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ActiveDeleteCePingDialogFragment dialog = new ActiveDeleteCePingDialogFragment(getContext(), report);

                dialog.show(((CePingRecordListActivity) getContext()).getSupportFragmentManager(), "activeDeleteCePingDialogFragment");

            }
        });

        holder.findView(R.id.tv_see_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Decodes the same learnReportData again, this time reading targetDetail,
                    // which is another embedded JSON string. A null result makes the tap do
                    // nothing.
                    ReportDataBeanCePing reportDataBeanCePing = new Gson().fromJson(report.getLearnReportData(), ReportDataBeanCePing.class);
                    TargetDetailBean targetDetailBean = new Gson().fromJson(reportDataBeanCePing.getTargetDetail(), TargetDetailBean.class);

                    if (targetDetailBean != null) {

                        String type = targetDetailBean.getExt0();    //  0 标准版 1 企业版

                        WebData webData = new WebData();
                        // The id is the report's context id and the type comes from ext0. The
                        // current time, passed as "t", makes every opened URL different.
                        webData.setUrl("https://cn.learning-portal.example/#/portalTenant/EvaluationReport?id=" + report.getContextId() + "&type=" + type + "&from=app&lang=" + PubilcUitls.getLang2() + "&t=" + System.currentTimeMillis());

                        webData.setTitle(getContext().getString(R.string.evaluation_report));
                        Intent intent = new Intent(getContext(), WebActivity.class);
                        intent.putExtra(ExtraKeys.IntentKeys.webDataKey(), webData);
                        intent.putExtra(ExtraKeys.IntentKeys.saveTypeKey(), 0);
                        intent.putExtra(ExtraKeys.IntentKeys.loginKey(), 1);
                        intent.putExtra(ExtraKeys.IntentKeys.reportTypeKey(), 3);

                        getContext().startActivity(intent);
                    }


                } catch (Exception e) {
                    Log.e("exception", e.toString());

                }
            }
        });

    }

    @Override
    public void onItemViewHolderCreated(BaseDataBindingHolder holder, int viewType) {
        // Creates the data binding for the row view so the holder's binding is available.
        DataBindingUtil.bind(holder.itemView);
    }
}
