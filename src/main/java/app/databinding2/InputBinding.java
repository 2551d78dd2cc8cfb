/*
 * Declares the abstract data-binding base for an input screen with a search field, three labels
 * and an included title bar binding. The constructor registers the included TitleBarBinding2 as a
 * contained binding, so rebind requests from the title bar are routed through this binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;

public abstract class InputBinding extends ViewDataBinding {

    public TitleData title;

    public final TextView labelThree;
    public final TextView labelTwo;
    public final TextView labelOne;
    public final EditText searchInput;
    public final TitleBarBinding2 includedLayout;

    public InputBinding(Object bindingComponent, View root, int localFieldCount, EditText searchInput, TitleBarBinding2 includedLayout, LinearLayout layoutStart, TextView labelOne, TextView labelTwo, TextView labelThree, View layoutThree) {
        super(bindingComponent, root, localFieldCount);
        this.searchInput = searchInput;
        this.includedLayout = includedLayout;
        // setContainedBinding(includedLayout) runs right after the field is assigned, so it receives the included
        // binding and not null.
        setContainedBinding(this.includedLayout);
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }

    /**
     * Because setTitle is abstract, the subclass decides whether the title is kept in the title
     * field and passed on to includedLayout.
     */
    public abstract void setTitle(TitleData title);

}
