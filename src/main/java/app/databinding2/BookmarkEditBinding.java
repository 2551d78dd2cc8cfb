/*
 * Binds an edit screen whose LinearLayout root holds an included title bar and six id-mapped
 * views, and passes a TitleData on to that title bar. setTitle or setVariable(15, …) stores the
 * value, sets dirty bit 0x2 and schedules a rebind. invalidateAll sets bit 0x4 and also
 * invalidates the included binding. executeBindings takes and clears the flags under the lock,
 * pushes the title into includedLayout when bit 0x2 or 0x4 is set, and then runs the title bar's
 * own pending bindings. No view of this layout is written directly from an expression.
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

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TitleData;

public class BookmarkEditBinding extends InputBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mboundView0;
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // Eight slots match the count given to mapBindings. Slot 0 is the root, slot 1 is the
        // included title bar attached under the root, and slots 2 to 7 are the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_default_titlebar"},
            new int[] {1},
            new int[] {R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_bookmark_title, 2);
        sViewsWithIds.put(R.id.tv_bookmark_index, 3);
        sViewsWithIds.put(R.id.et_content, 4);
        sViewsWithIds.put(R.id.view_line2, 5);
        sViewsWithIds.put(R.id.ll_bottom, 6);
        sViewsWithIds.put(R.id.tv_save_content, 7);
    };

    public BookmarkEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array indexed by those slot numbers,
        // which the next constructor casts into typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public BookmarkEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views go in the order of the parent's parameters, not by slot: the EditText from
        // slot 4 comes first and the title bar binding from slot 1 second.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[4]
            , (TitleBarBinding2) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (View) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the parent constructor has set includedLayout, which invalidateAll uses.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not OR. A full invalidate drops a pending 0x2 title
                // bit, because bit 0x4 alone already makes executeBindings push the title.
                mDirtyFlags = 0x4L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending here, so a caller waiting on
        // this binding also waits for the title bar.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 15 is the variable id of title; any other id is left unset and reported with false.
            if (15 == variableId) {
                setTitle((hw.code.learningcloud.pojo.TitleData) variable);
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits, which the next pass picks up instead of losing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // title
        TitleData title = this.title;


        // 0x6 covers the title bit 0x2 and the full bit 0x4. After setTitle alone the flags are
        // 0x2, and 0x2 & 0x6 = 0x2, so the title is forwarded.
        if ((dirtyFlags & 0x6L) != 0) {

                this.includedLayout.setTitle(title);
        }
        // Flushes the title bar in this same pass rather than waiting for its own scheduled
        // rebind.
        executeBindingsOn(includedLayout);
    }

}
