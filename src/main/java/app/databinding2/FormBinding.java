/*
 * Declares the abstract data-binding base for a form screen. It has five EditText inputs, four
 * labels, a submit button, a back TextView, and the row and panel containers around them. Every
 * view reference is final and assigned once in the constructor, after ViewDataBinding's own setup.
 * The class declares no methods beyond that constructor.
 */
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

public abstract class FormBinding extends ViewDataBinding {

    public final Button submitButton;
    public final EditText inputFive;
    /**
     * backButton is typed as a TextView, not a Button, so only TextView methods are available on
     * it.
     */
    public final TextView backButton;
    public final EditText inputFour;
    public final TextView labelFour;
    public final EditText inputOne;
    public final TextView labelThree;
    public final EditText inputThree;
    public final TextView labelTwo;
    public final EditText inputTwo;
    public final TextView labelOne;
    public final LinearLayout panelTwo;
    public final RelativeLayout rowFour;
    public final ScrollView panelFour;
    public final RelativeLayout rowTwo;
    public final LinearLayout panelThree;
    public final RelativeLayout rowOne;
    /**
     * panelOne is a LinearLayout while rowThree is a RelativeLayout; the two are not
     * interchangeable.
     */
    public final LinearLayout panelOne;
    public final RelativeLayout rowThree;

    /**
     * Arguments bind by position, and their order (inputs, panels, rows, then labels) differs from
     * the field order. Swapping two views of the same type, such as rowOne and rowThree, compiles
     * but wires the wrong view to each field.
     */
    public FormBinding(Object bindingComponent, View root, int localFieldCount, Button submitButton, ImageView logoImg, EditText inputOne, EditText inputTwo, EditText inputThree, EditText inputFour, EditText inputFive, LinearLayout panelOne, LinearLayout panelThree, LinearLayout panelTwo, RelativeLayout rowThree, RelativeLayout rowOne, RelativeLayout rowTwo, RelativeLayout rowFour, ScrollView panelFour, TextView labelThree, TextView labelOne, TextView labelTwo, TextView labelFour, TextView backButton) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.inputThree = inputThree;
        this.inputFour = inputFour;
        this.inputFive = inputFive;
        this.panelOne = panelOne;
        this.panelThree = panelThree;
        this.panelTwo = panelTwo;
        this.rowThree = rowThree;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowFour = rowFour;
        this.panelFour = panelFour;
        this.labelThree = labelThree;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelFour = labelFour;
        this.backButton = backButton;
    }

}
