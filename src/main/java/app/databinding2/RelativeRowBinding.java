/*
 * Declares the abstract data-binding base for a layout of five RelativeLayout rows and a text
 * view, with a TitleData title applied through the abstract setTitle.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;

public abstract class RelativeRowBinding extends ViewDataBinding {

    public TitleData mTitle;

    public final RelativeLayout rowFive;
    public final RelativeLayout rowFour;
    public final RelativeLayout rowOne;
    public final TextView rowText;
    public final RelativeLayout rowThree;
    public final RelativeLayout rowTwo;

    /**
     * The rows arrive in the order five, four, one, three, two. All share one type, so a
     * mismatched order compiles but maps each field to a different row.
     */
    public RelativeRowBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout rowFive, RelativeLayout rowFour, RelativeLayout rowOne, RelativeLayout rowThree, RelativeLayout rowTwo, TextView rowText) {
        super(bindingComponent, root, localFieldCount);
        this.rowFive = rowFive;
        this.rowFour = rowFour;
        this.rowOne = rowOne;
        this.rowThree = rowThree;
        this.rowTwo = rowTwo;
        this.rowText = rowText;
    }

    public abstract void setTitle(TitleData title);

}
