/*
 * Binds questionnaire rows from the item_diaochawenjuan layout. Each row shows the bean's title,
 * state, faqiren and faqiDate values as plain text, with no click handling or network requests.
 */
package app.learning.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.QuestionnaireBean;

public class QuestionnaireAdapter extends BaseQuickAdapter<QuestionnaireBean, BaseDataBindingHolder> {


    public QuestionnaireAdapter(Context context) {
        super(R.layout.item_diaochawenjuan);
    }

    /**
     * Runs for every visible row and copies the four fields unchanged, with no formatting.
     */
    @Override
    public void convert(BaseDataBindingHolder holder, QuestionnaireBean item) {
        holder.setText(R.id.tv_question_title,item.getTitle());
        holder.setText(R.id.tv_question_state,item.getState());
        holder.setText(R.id.tv_question_faqiren,item.getFaqiren());
        holder.setText(R.id.tv_question_date,item.getFaqiDate());
    }
}
