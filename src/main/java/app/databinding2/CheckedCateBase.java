/*
 * Base binding for a category row (item_course_category): the checked text view that shows the
 * category name and the selection. CheckedCateBinding binds cateList's node name into it.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.CateList;

public abstract class CheckedCateBase extends ViewDataBinding {
    // views
    @NonNull
    public final AppCompatCheckedTextView checkBox;
    // variables
    @Nullable
    public CateList cateList;

    public CheckedCateBase(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatCheckedTextView checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }

    public abstract void setCateList(@Nullable CateList cateList);
}
