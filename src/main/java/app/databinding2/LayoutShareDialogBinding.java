/*
 * Base binding for a share dialog layout with no views passed in. Subclasses implement setListener
 * and hold the ShareClickHandler in the nullable listener field.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.dialog.ShareDialog;

public abstract class LayoutShareDialogBinding extends ViewDataBinding { 

    public LayoutShareDialogBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    } 

    public abstract void setListener(@Nullable ShareDialog.ShareClickHandler Listener);

    @Nullable 
    public ShareDialog.ShareClickHandler listener;

}
