/*
 * Binds a page that shows a WebView with a ProgressBar under the shared title bar, which is
 * included as its own binding. The constructor fills four slots, passes the progress bar and web
 * view to the superclass and schedules a full pass. setTitleData records the title and a dirty
 * bit; executeBindings hands the title to the title bar and then runs the title bar's bindings in
 * the same pass. invalidateAll, hasPendingBindings and setLifecycleOwner all reach the title bar
 * too.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TitleData;

public class ActivityOnlyXieyiBinding extends WebPageBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final TitleBarBinding2 includedLayoutTitlebar;

    public long mDirtyFlags = -1L;

    static {
        // The view in slot 0 hosts layout_default_titlebar, and the binding for that include is
        // placed in slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{1},
                new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.web_wv, 3);
    }

    public ActivityOnlyXieyiBinding(DataBindingComponent bindingComponent, View root) {
        // Slots: 0 root, 1 title bar binding, 2 progressBar, 3 web_wv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityOnlyXieyiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ProgressBar) bindings[2], (WebView) bindings[3]);
        this.includedLayoutTitlebar = (TitleBarBinding2) bindings[1];
        // Registers the title bar as a child so its rebind requests go through this binding.
        setContainedBinding(includedLayoutTitlebar);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full rebind is bit 2; setTitleData sets bit 1; both are covered by the 0x3 test in
            // executeBindings.
            mDirtyFlags = 2L;
        }
        // The title bar is invalidated together with this binding so its views are refreshed in
        // the same pass.
        includedLayoutTitlebar.invalidateAll();
        
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title bar's unfinished work counts as pending for this binding.
        if (includedLayoutTitlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 15 is titleData; an unknown id returns false.
        if (15 == variableId) {
            setTitleData((TitleData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitleData(@Nullable TitleData titleData) {
        this.titleData = titleData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the title bar follows the same lifecycle as this page.
        includedLayoutTitlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TitleData titleData = this.titleData;
        // Example: construction leaves flags at 2 and 2 & 3 is nonzero, so the first pass always
        // sets the title, possibly to null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.includedLayoutTitlebar.setTitle(titleData);
        }
        // Flushes the title bar after setTitle so the new title shows in this same pass.
        ViewDataBinding.executeBindingsOn(includedLayoutTitlebar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
