/*
 * Binds the tips dialog layout: it maps the layout's views into fields, holds a dismiss callback
 * variable, and routes clicks on the confirm button to that callback. Setters and invalidateAll
 * record what changed in dirtyFlags and request a rebind. executeBindings later reads and clears
 * those flags under the same lock, and it attaches the click listener only on a full rebind.
 * Clicks reach _internalCallbackOnClick through the ClickCallback built with this binding as its
 * listener. That handler reads dialogData at click time, so a callback set after binding still
 * takes effect.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.callback.ClickCallback;
import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.dialog.HiTipsDialog;

public class LayoutHiTipsBinding extends HiTipsBinding implements ClickCallback.Listener {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Views that have ids but no binding expression get fixed slots in the bindings array: the
        // title at 2 and the content at 3. The constructor reads slots 0 and 1 directly as the
        // card and the confirm button.
        VIEWS_WITH_IDS.put(R.id.tips_title, 2);
        VIEWS_WITH_IDS.put(R.id.tv_content, 3);
    }

    // 0x1: dialogData, 0x2: full rebind
    public long dirtyFlags = -1L;
    @NonNull
    public final CardView tipsCard;
    @NonNull
    public final Button confirmButton;
    // 点击事件
    public final View.OnClickListener clickListener;

    public LayoutHiTipsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array from the root view and uses VIEWS_WITH_IDS to place
        // the title and content views. INCLUDES is null because no other binding is nested here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    public LayoutHiTipsBinding(DataBindingComponent bindingComponent, @NonNull
                        View root, Object[] bindings) {
        // The 0 is the number of observable local fields. None are observed, so dialogData changes
        // arrive only through its setter.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[3]);
        this.tipsCard = ((CardView) bindings[0]);
        // Clearing the tag removes the marker mapBindings used to find this view, which frees the
        // view's tag for other use.
        this.tipsCard.setTag(null);
        this.confirmButton = ((Button) bindings[1]);
        this.confirmButton.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // 点击事件
        this.clickListener = new ClickCallback(this, 1);
        // Sets the full-rebind flag so the first executeBindings attaches the click listener. It
        // must run after clickListener is assigned, because executeBindings reads that field.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because the full-rebind bit covers every other
                // bit. Before this call the field is -1, so every bit is set.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a dialogData change that executeBindings
            // does not use.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id that setDialogData notifies. Any other id returns false, so a caller can
        // tell the variable does not belong to this layout.
        if (6 == variableId) {
            setDialogData((HiTipsDialog.DismissCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogData(@Nullable HiTipsDialog.DismissCallback dialogData) {
        this.dialogData = dialogData;
        synchronized(this) {
                // Marks only the dialogData bit. executeBindings binds nothing from it, because
                // the click handler reads the field directly.
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter racing with this pass sets its
            // bit for the next pass instead of having it lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the full-rebind bit attaches the listener, so it is set after construction or
        // invalidateAll and not on each dialogData change.
        if ((dirtyFlags & 0x2L) != 0) {
            // 点击事件
            this.confirmButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The field is read into a local once, so the null check and the call use the same
        // reference even if the setter runs in between.
        HiTipsDialog.DismissCallback dialogData = this.dialogData;
        boolean dialogDataJavaLangObjectNull = false;
        // dialogData != null
        dialogDataJavaLangObjectNull = (dialogData) != (null);
        // With no callback set, a click does nothing. sourceId is not checked because 1 is the
        // only callback id created here.
        if (dialogDataJavaLangObjectNull) {
            dialogData.onDismiss();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
