package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a five-field form with a button; every view field is final and set once.
 */
public abstract class FormBinding extends ViewDataBinding {

    public final Button formBtn;
    public final EditText formFive;
    public final TextView formFiveName;
    public final EditText formFour;
    public final TextView formFourName;
    public final EditText formOne;
    public final TextView formOneName;
    public final EditText formThree;
    public final TextView formThreeName;
    public final EditText formTwo;
    public final TextView formTwoName;
    public final LinearLayout layoutFive;
    public final RelativeLayout layoutFour;
    public final ScrollView layoutScroll;
    public final RelativeLayout layoutSix;
    public final LinearLayout layoutThree;
    public final RelativeLayout layoutTwo;
    /**
     * oneView is a LinearLayout while oneViewNew is a RelativeLayout; the two are not
     * interchangeable.
     */
    public final LinearLayout oneView;
    public final RelativeLayout oneViewNew;

    /**
     * Arguments are positional. The five EditTexts, five TextViews and the layouts of the same
     * type are adjacent, so a swapped pair compiles but binds the wrong view.
     */
    public FormBinding(Object bindingComponent, View root, int localFieldCount, Button formBtn, ImageView logoImg, EditText formOne, EditText formTwo, EditText formThree, EditText formFour, EditText formFive, LinearLayout oneView, LinearLayout layoutThree, LinearLayout layoutFive, RelativeLayout oneViewNew, RelativeLayout layoutTwo, RelativeLayout layoutSix, RelativeLayout layoutFour, ScrollView layoutScroll, TextView formOneName, TextView formTwoName, TextView formThreeName, TextView formFourName, TextView formFiveName) {
        super(bindingComponent, root, localFieldCount);
        this.formBtn = formBtn;
        this.formOne = formOne;
        this.formTwo = formTwo;
        this.formThree = formThree;
        this.formFour = formFour;
        this.formFive = formFive;
        this.oneView = oneView;
        this.layoutThree = layoutThree;
        this.layoutFive = layoutFive;
        this.oneViewNew = oneViewNew;
        this.layoutTwo = layoutTwo;
        this.layoutSix = layoutSix;
        this.layoutFour = layoutFour;
        this.layoutScroll = layoutScroll;
        this.formOneName = formOneName;
        this.formTwoName = formTwoName;
        this.formThreeName = formThreeName;
        this.formFourName = formFourName;
        this.formFiveName = formFiveName;
    }

}
