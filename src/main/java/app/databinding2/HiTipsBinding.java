/*
 * Abstract binding for a tips dialog. It exposes the message TextView and keeps the
 * HiTipsDialog.DismissCallback given to setDialogData in dialogData.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.dialog.HiTipsDialog;

public abstract class HiTipsBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvMessage;

    public HiTipsDialog.DismissCallback dialogData;

    /**
     * The title view comes first and the message view second; tvMessage is taken from the second
     * position, so order matters for callers.
     */
    public HiTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                         TextView tvTitle, TextView tvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMessage = tvMessage;
    }

    public abstract void setDialogData(@Nullable HiTipsDialog.DismissCallback dialogData);
}
