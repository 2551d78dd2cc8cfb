/*
 * Renders a question's answer options as list rows, one per QuestionOptionBean, showing the option
 * value and content. Each row also has a choice marker and a border whose drawables depend on the
 * question type and the bean's selected flag. getView reuses rows through a holder kept in the
 * view tag and reads resultShown from the hosting ExamActivity. Selection lives only in the beans,
 * so a change appears once the list rebinds its rows.
 */
package app.learning.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.PUtil;
import hw.code.learningcloud.page.activity.ExamActivity;
import hw.code.learningcloud.pojo.exam.QuestionOptionBean;

import java.util.List;

public class QuestionOptionAdapter extends BaseAdapter {

    /**
     * The caller's list is kept by reference, so changes made through it are what getCount and
     * getView see on the next rebind.
     */
    public List<QuestionOptionBean> options;
    public Context context;

    public String questionType;

    public String singleChoiceTypeA = "2";//单选题

    public String singleChoiceTypeB = "0";

    public QuestionOptionAdapter(Context context, List<QuestionOptionBean> options, String questionType) {
        this.options = options;
        this.context = context;
        this.questionType = questionType;
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Object getItem(int i) {
        return options.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        NoteItemViews views = null;
        QuestionOptionBean bean = options.get(i);
        // A row is inflated and its views cached in the tag only when no recycled view is passed
        // in; otherwise the cached lookups are reused.
        if (view==null){
            views = new NoteItemViews();
            view = LayoutInflater.from(context).inflate(R.layout.item_question_option_listview, null);
            views.titleView = view.findViewById(R.id.tv_option_content);
            views.detailView = view.findViewById(R.id.tv_choice);

            views.container = view.findViewById(R.id.ll_border);

            view.setTag(views);
        }else {
            views = (NoteItemViews)view.getTag();
        }

        // Empty content shows just the value; otherwise the two are joined by two spaces, so "A"
        // and "Yes" become "A  Yes".
        if (TextUtils.isEmpty(bean.getOptionContent())){
            views.titleView.setText(bean.getOptionValue());
        }else {
            StringBuilder builder = new StringBuilder();
            builder.append(bean.getOptionValue()).append("  ").append(bean.getOptionContent());
            views.titleView.setText(builder.toString());
        }

        // Re-tagged on every bind because a recycled row may still carry another option's value.
        views.detailView.setTag(bean.getOptionValue());
        // Types "2" and "0" are single choice. Any other type, including null, renders as multiple
        // choice because equals is called on the constants.
        if (!singleChoiceTypeA.equals(questionType) && !singleChoiceTypeB.equals(questionType)){//多选题
            if (bean.isSelected()){
                views.detailView.setBackgroundResource(R.drawable.shape_question_select_duo);

                views.container.setBackgroundResource(R.drawable.shape_question_border_selected);
            }else {
                views.detailView.setBackgroundResource(R.drawable.shape_question_unselect_duo);

                views.container.setBackgroundResource(R.drawable.shape_question_border);
            }
        }else {//单选题
            if (bean.isSelected()){
                views.detailView.setBackgroundResource(R.drawable.shape_question_select_dan);

                views.container.setBackgroundResource(R.drawable.shape_question_border_selected);
            }else {
                views.detailView.setBackgroundResource(R.drawable.shape_question_unselect_dan);

                views.container.setBackgroundResource(R.drawable.shape_question_border);
            }
        }

        // This runs last so it overrides the border chosen above: once results are shown, the
        // background is removed and padding becomes 20 dp sideways and 5 dp vertically. The cast
        // fails for any context that is not an ExamActivity.
        if (((ExamActivity)context).resultShown){
            views.container.setPadding(PUtil.dip2px(context,20),PUtil.dip2px(context,5),PUtil.dip2px(context,20),PUtil.dip2px(context,5));
            views.container.setBackground(null);
        }
        return view;
    }
}
