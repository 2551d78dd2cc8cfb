/*
 * Binds team-learning rows. Each row shows a course name and its applicant count, both as a number
 * and as a ProgressBar. The progressStyle given to the constructor chooses one of two progress
 * drawables for every row.
 */
package app.learning.adapter;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.LearnReportData;

public class TeamLearnAdapter extends BaseQuickAdapter<LearnReportData, BaseDataBindingHolder> {
    public TeamLearnAdapter(int progressStyle) {
        super(R.layout.item_team_learn_view);
        this.progressStyle = progressStyle;
    }

    /**
     * A value of 1 selects red_progress; any other value selects blue_progress.
     */
    public int progressStyle;

    @Override
    public void convert(BaseDataBindingHolder helper, LearnReportData itemData) {
        helper.setText(R.id.tv_title, itemData.getCourseName());
        // Prefixing "" turns the count into a String, so it is shown as text.
        helper.setText(R.id.tv_number, "" + itemData.getApplyUserNum());
        ((ProgressBar) helper.findView(R.id.pb_progress)).setProgress(itemData.getApplyUserNum());
        // The drawable is set on every bind, so the bar's look matches the adapter's style even on
        // recycled rows.
        if (progressStyle == 1) {
            ((ProgressBar) helper.findView(R.id.pb_progress)).setProgressDrawable(getContext().getResources().getDrawable(R.drawable.red_progress));
        } else {
            ((ProgressBar) helper.findView(R.id.pb_progress)).setProgressDrawable(getContext().getResources().getDrawable(R.drawable.blue_progress));
        }
    }
}
