/*
 * Abstract binding for a profile form. An EditText, a FrameLayout, five ImageViews, five
 * LinearLayouts and two TextViews are held as final fields, with a @Bindable TitleData supplied
 * through setTitleData.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;

public abstract class ProfileBinding2 extends ViewDataBinding {

    @NonNull
    public final EditText editText;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView imageFirst;
    @NonNull
    public final ImageView imageSecond;
    @NonNull
    public final ImageView imageThird;
    @NonNull
    public final ImageView imageFourth;
    @NonNull
    public final ImageView imageFifth;
    @NonNull
    public final LinearLayout layoutFirst;
    @NonNull
    public final LinearLayout layoutSecond;
    @NonNull
    public final LinearLayout layoutThird;
    @NonNull
    public final LinearLayout layoutFourth;
    @NonNull
    public final LinearLayout layoutFifth;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;
    @Bindable
    public TitleData mTitleData;

    /**
     * Parameters are positional and their names differ from the fields, so the assignments below
     * are the only link between them. The five ImageViews share one type and the five
     * LinearLayouts share another, so a misordered argument still compiles.
     */
    public ProfileBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , EditText edit1, FrameLayout frameLayout, ImageView arraw1, ImageView arraw2, ImageView arraw3
        , ImageView arraw4, ImageView arraw5, LinearLayout linearLayout2, LinearLayout edit3Parent
        , LinearLayout edit4Parent, LinearLayout edit5Parent, LinearLayout noTrainEmpty, TextView text1
        , TextView text2) {
        super(_bindingComponent, _root, _localFieldCount);
        // edit1 becomes editText, and arraw1 to arraw5 become imageFirst to imageFifth in order.
        this.editText = edit1;
        this.frameLayout = frameLayout;
        this.imageFirst = arraw1;
        this.imageSecond = arraw2;
        this.imageThird = arraw3;
        this.imageFourth = arraw4;
        this.imageFifth = arraw5;
        // linearLayout2 becomes layoutFirst; edit3Parent, edit4Parent and edit5Parent become
        // layoutSecond to layoutFourth; noTrainEmpty becomes layoutFifth.
        this.layoutFirst = linearLayout2;
        this.layoutSecond = edit3Parent;
        this.layoutThird = edit4Parent;
        this.layoutFourth = edit5Parent;
        this.layoutFifth = noTrainEmpty;
        // text1 and text2 become textFirst and textSecond.
        this.textFirst = text1;
        this.textSecond = text2;
    }

    public abstract void setTitleData(@Nullable TitleData TitleData);
}
