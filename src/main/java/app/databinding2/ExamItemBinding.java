/*
 * Declares the abstract data-binding base for an exam list item, with final date, title,
 * sign-count and icon views and the bound MyExamList item.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.my.MyExamList;

public abstract class ExamItemBinding extends ViewDataBinding {

    /**
     * A public mutable field; setExamItem is abstract, so whether this field gets filled depends
     * on the subclass implementation.
     */
    public MyExamList mExamItem;

    public final TextView dateText;
    public final TextView titleText;
    public final TextView examSignCount;
    public final ImageView iconView;

    /**
     * Parameter order is dateText, iconView, titleText, examSignCount, examState, which differs from
     * the field order.
     */
    public ExamItemBinding(Object bindingComponent, View root, int localFieldCount, TextView dateText, ImageView iconView, TextView titleText, TextView examSignCount, TextView examState) {
        super(bindingComponent, root, localFieldCount);
        this.dateText = dateText;
        this.iconView = iconView;
        this.titleText = titleText;
        this.examSignCount = examSignCount;
    }

    public abstract void setExamItem(MyExamList examItem);

}
