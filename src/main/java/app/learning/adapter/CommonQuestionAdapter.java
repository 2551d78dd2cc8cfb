/*
 * Shows each question-and-answer bean as a row of item_changjian_wenti, with the question in
 * tv_ask and the answer in tv_answer.
 */
package app.learning.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.MemberQuestionBean;

public class CommonQuestionAdapter extends BaseQuickAdapter<MemberQuestionBean, BaseDataBindingHolder> {
    public CommonQuestionAdapter() {
        super(R.layout.item_changjian_wenti);
    }

    @Override
    protected void convert(BaseDataBindingHolder holder, MemberQuestionBean item) {
        // A null entry returns early, so the recycled row keeps whatever text it showed before.
        if (item == null) {

            return;
        }
        TextView tvAsk = (TextView) holder.findView(R.id.tv_ask);
        TextView tvAnswer = (TextView) holder.findView(R.id.tv_answer);
        tvAsk.setText(item.getAsk());
        tvAnswer.setText(item.getAnswer());
    }
}
