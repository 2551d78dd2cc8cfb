/*
 * Fills one row of the course learning report from a LearnReportData. The row shows course name,
 * applicant count, completions, average progress, credit points, obtained credit points and
 * certificate count. Values go straight into item_course_learn_detail, and there is no click
 * handling.
 */
package app.learning.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.LearnReportData;

public class LearnReportAdapter extends BaseQuickAdapter<LearnReportData, BaseDataBindingHolder> {
    public LearnReportAdapter() {
        super(R.layout.item_course_learn_detail);
    }

    @Override
    public void convert(BaseDataBindingHolder helper, LearnReportData itemData) {
        helper.setText(R.id.tv_course_name, itemData.getCourseName());
        // Prefixing "" turns the count into a String, so it is shown as text instead of going to a
        // setText overload that takes an int.
        helper.setText(R.id.tv_apply_user_num, "" + itemData.getApplyUserNum());
        helper.setText(R.id.tv_complete_num, "" + itemData.getCompleteNum());
        helper.setText(R.id.tv_average_learn_progress, "" + itemData.getCourseProgress());
        helper.setText(R.id.tv_credit_point, itemData.getCreditPoint());
        helper.setText(R.id.tv_average_credit_point, itemData.getObtainCreditPoint());
        helper.setText(R.id.tv_get_certificate_count, "" + itemData.getObtainCertificateUserNum());
    }
}
