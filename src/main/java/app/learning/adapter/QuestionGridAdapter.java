/*
 * Fills an exam's question-number grid with one numbered cell per question. Each cell is colored
 * from the question's selection state and from two flags read from the hosting ExamActivity.
 * Because getView casts its context to ExamActivity, the adapter must be created with that
 * Activity. Views are recycled through a holder kept in the view tag.
 */
package app.learning.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.activity.ExamActivity;
import hw.code.learningcloud.pojo.exam.ExamPaperSmallQuestionNew;
import hw.code.learningcloud.pojo.exam.QuestionBean;

import java.util.List;

public class QuestionGridAdapter extends BaseAdapter {

    /**
     * Held by reference, so changes to the list appear after notifyDataSetChanged; a null list
     * fails in getCount.
     */
    public List<ExamPaperSmallQuestionNew> questions;
    public Context context;

    public QuestionGridAdapter(Context c, List<ExamPaperSmallQuestionNew> lists) {
        questions = lists;
        context = c;
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public Object getItem(int position) {
        return questions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the position and not the question.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QuestionBean bean = questions.get(position).getQuestionBean();
        TextViewHolder textViewHolder;
        if (convertView == null) {
            textViewHolder = new TextViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_question, null);
            textViewHolder.textView = convertView.findViewById(R.id.tv_question);
            convertView.setTag(textViewHolder);
        } else {
            textViewHolder = (TextViewHolder) convertView.getTag();
        }
        // Shows the question's own index, not its grid position. Concatenating with "" makes the
        // argument a string, so setText never treats the number as a resource id.
        textViewHolder.textView.setText("" + bean.getIndex());
        // Once results are shown, cells are colored right (type 2) or wrong (type 3) only when
        // resultDetailFlag4 is set; every other cell gets the gray weixuan style.
        if (((ExamActivity) context).resultShown) {
            if (((ExamActivity) context).resultDetailFlag4) {
                if (bean.getSelectType() == 2) {
                    textViewHolder.textView.setTextColor(Color.parseColor("#ffffff"));
                    textViewHolder.textView.setBackgroundResource(R.drawable.shape_question_right);
                } else if (bean.getSelectType() == 3) {
                    textViewHolder.textView.setTextColor(Color.parseColor("#ffffff"));
                    textViewHolder.textView.setBackgroundResource(R.drawable.shape_question_wrong);
                } else {
                    textViewHolder.textView.setTextColor(Color.parseColor("#999999"));
                    textViewHolder.textView.setBackgroundResource(R.drawable.shape_question_weixuan);
                }
            } else {
                textViewHolder.textView.setTextColor(Color.parseColor("#999999"));
                textViewHolder.textView.setBackgroundResource(R.drawable.shape_question_weixuan);
            }
        } else {
            // Before results, the checks run in order. With resultDetailFlag4 set, types 2 and 3
            // show right or wrong; without it, they turn gray. Next, isCunYi of 1 wins over types
            // 0 and 1. Type 0 is gray and type 1 uses the yixuan style, so selectType 1 with
            // isCunYi 1 gets the cunyi style.
            if (((ExamActivity) context).resultDetailFlag4 && bean.getSelectType() == 2) {
                textViewHolder.textView.setTextColor(Color.parseColor("#ffffff"));
                textViewHolder.textView.setBackgroundResource(R.drawable.shape_question_right);
            } else if (((ExamActivity) context).resultDetailFlag4 && bean.getSelectType() == 3) {
                textViewHolder.textView.setTextColor(Color.parseColor("#ffffff"));
                textViewHolder.textView.setBackgroundResource(R.drawable.shape_question_wrong);
            } else if (bean.getSelectType() == 2 || bean.getSelectType() == 3) {
                textViewHolder.textView.setTextColor(Color.parseColor("#999999"));
                textViewHolder.textView.setBackgroundResource(R.drawable.shape_question_weixuan);
            } else if (bean.getIsCunYi() == 1) {
                textViewHolder.textView.setTextColor(Color.parseColor("#ffffff"));
                textViewHolder.textView.setBackgroundResource(R.drawable.shape_question_cunyi);
            } else if (bean.getSelectType() == 0) {
                textViewHolder.textView.setTextColor(Color.parseColor("#999999"));
                textViewHolder.textView.setBackgroundResource(R.drawable.shape_question_weixuan);
            } else if (bean.getSelectType() == 1) {
                textViewHolder.textView.setTextColor(Color.parseColor("#ffffff"));
                textViewHolder.textView.setBackgroundResource(R.drawable.shape_question_yixuan);
            }
        }
        return convertView;
    }
}
