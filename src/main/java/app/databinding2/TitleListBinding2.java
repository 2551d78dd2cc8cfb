/*
 * Abstract binding that exposes one ListView as a final field and a @Bindable TitleData, which
 * subclasses must accept through setTitleData.
 */
package app.databinding2;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;

public abstract class TitleListBinding2 extends ViewDataBinding {

    @NonNull
    public final ListView recyclerView;
    @Bindable
    public TitleData titleData;

    public TitleListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ListView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * The parameter is nullable, so any implementation has to tolerate a missing title.
     */
    public abstract void setTitleData(@Nullable TitleData TitleData);
}
