/*
 * Declares an abstract binding whose title content sits in a LinearLayout. Subclasses store
 * incoming TitleData in mData and push it into views on their next binding pass.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;

public abstract class TitleLinearBinding extends ViewDataBinding {
    /**
     * Holds whatever setData last received, including null, for executeBindings to read.
     */
    public TitleData mData;

    @NonNull
    public final LinearLayout actionButton;

    public TitleLinearBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              LinearLayout actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }

    public abstract void setData(@Nullable TitleData data);
}
