/*
 * Binds an information-update screen: an included title bar receives a TitleData, and taps on an
 * untagged-by-id TextView call onConfirm of the activity's ConfirmHandler. Each setter stores its
 * value, ORs a dirty bit (0x1 for title, 0x2 for handler) and schedules a rebind. invalidateAll
 * sets bit 0x4 and also invalidates the title bar. executeBindings forwards the title on bit 0x1
 * or 0x4, attaches the click callback only on bit 0x4, and then flushes the title bar. Because the
 * callback reads the handler field at click time, a new handler takes effect without any view
 * update.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.generated.callback.ClickCallback;
import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.activity.InforUpdateActivity;
import hw.code.learningcloud.pojo.TitleData;

public class InfoUpdateBinding extends InforUpdateBinding implements ClickCallback.Listener {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * This is the included title bar from slot 2. The constructor holds it here and registers it
     * as a child binding.
     */
    @Nullable
    public final TitleBarBinding2 mboundView21;
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * The TextView at slot 1 has no id and is found through its binding tag; it receives the
     * confirm click listener.
     */
    @NonNull
    public final TextView mboundView1;
    /**
     * A single ClickCallback with id 1, created once in the constructor, routes clicks into
     * _internalCallbackOnClick.
     */
    @Nullable
    public final View.OnClickListener mCallback1;

    // _internalCallbackOnClick
    @Override
    public final void _internalCallbackOnClick(int _callbackId, View callbackArg_0) {
        // localize variables for thread safety
        // handler
        InforUpdateActivity.ConfirmHandler handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;


        // The handler was copied into a local first, so a setHandler(null) on another thread
        // cannot clear it between this check and the call.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {



            // A tap while no handler is set does nothing.
            handler.onConfirm();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // Six slots: 0 is the root, 1 the TextView, 2 the included title bar, and 3 to 5 the three
        // EditTexts.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_default_titlebar"},
            new int[] {2},
            new int[] {R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_edit, 3);
        sViewsWithIds.put(R.id.info_edit2, 4);
        sViewsWithIds.put(R.id.info_edit3, 5);
    };

    public InfoUpdateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public InfoUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            );
        this.mboundView21 = (TitleBarBinding2) bindings[2];
        // Marks the title bar as contained by this binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.mboundView21);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The title bar is invalidated along with this binding, so both refresh on the next pass.
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 15 is the title and id 6 the handler; any other id returns false.
            if (15 == variableId) {
                setTitle((hw.code.learningcloud.pojo.TitleData) variable);
            }
            else if (6 == variableId) {
                setHandler((InforUpdateActivity.ConfirmHandler) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable hw.code.learningcloud.pojo.TitleData Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable InforUpdateActivity.ConfirmHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            // No branch of executeBindings tests bit 0x2. The click callback reads this field
            // directly when tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps any bits set during this pass for the next one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // title
        TitleData title = this.title;


        // 0x5 is the title bit 0x1 plus the full bit 0x4. After setHandler alone the flags are
        // 0x2, and 0x2 & 0x5 = 0, so the title bar is not touched.
        if ((dirtyFlags & 0x5L) != 0) {

                this.mboundView21.setTitle(title);
        }
        // The listener is attached on each full invalidate; other passes leave it in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
        // Runs the title bar's pending bindings within this same pass.
        executeBindingsOn(mboundView21);
    }

}
