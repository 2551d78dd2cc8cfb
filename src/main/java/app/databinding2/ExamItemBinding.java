package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.my.MyExamList;

/**
 * Binding for one exam list item; mExamItem is set through setExamItem.
 */
public abstract class ExamItemBinding extends ViewDataBinding {

    public MyExamList mExamItem;

    public final TextView examDate;
    public final TextView examName;
    public final TextView examSignCount;
    public final ImageView ivImg;

    /**
     * Parameter order is examDate, ivImg, examName, examSignCount, examState, which differs from
     * the field order.
     */
    public ExamItemBinding(Object bindingComponent, View root, int localFieldCount, TextView examDate, ImageView ivImg, TextView examName, TextView examSignCount, TextView examState) {
        super(bindingComponent, root, localFieldCount);
        this.examDate = examDate;
        this.ivImg = ivImg;
        this.examName = examName;
        this.examSignCount = examSignCount;
    }

    public abstract void setExamItem(MyExamList examItem);

}
