package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;

/**
 * Binding for an input layout that embeds a title bar binding.
 */
public abstract class InputBinding extends ViewDataBinding {

    public TitleData mTitle;

    public final TextView layoutEnd;
    public final TextView layoutFour;
    public final TextView layoutOne;
    public final EditText layoutTwo;
    public final TitleBarBinding2 includedLayout;

    public InputBinding(Object bindingComponent, View root, int localFieldCount, EditText layoutTwo, TitleBarBinding2 includedLayout, LinearLayout layoutStart, TextView layoutOne, TextView layoutFour, TextView layoutEnd, View layoutThree) {
        super(bindingComponent, root, localFieldCount);
        this.layoutTwo = layoutTwo;
        this.includedLayout = includedLayout;
        // a(includedLayout) runs right after the field is assigned, so it receives the included
        // binding and not null.
        a(this.includedLayout);
        this.layoutOne = layoutOne;
        this.layoutFour = layoutFour;
        this.layoutEnd = layoutEnd;
    }

    public abstract void setTitle(TitleData title);

}
