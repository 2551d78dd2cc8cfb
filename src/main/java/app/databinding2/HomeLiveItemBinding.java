/*
 * Abstract binding for a card item showing a cover image, a name and a tag inside a
 * MaterialCardView. The ClassAndTrainBean being shown is stored in mClassData by setClassData.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import hw.code.learningcloud.pojo.home.ClassAndTrainBean;

public abstract class HomeLiveItemBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final ImageView coverView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView tagTv;

    public ClassAndTrainBean mClassData;

    /**
     * Arguments arrive as cover, name, tag, card, which is not the field order. titleView and tagTv
     * share a type, so swapping them compiles but shows text in the wrong view.
     */
    public HomeLiveItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView coverView,
                               TextView titleView, TextView tagTv, MaterialCardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverView = coverView;
        this.titleView = titleView;
        this.tagTv = tagTv;
        this.cardView = cardView;
    }

    public abstract void setItem(@Nullable ClassAndTrainBean classData);
}
