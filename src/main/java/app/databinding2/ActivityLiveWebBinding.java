/*
 * Concrete binding for the live web page (activity_live_web): a FrameLayout root with the included
 * default title bar, the WebView and the full-screen video container. setTitleData stores the title
 * and the next pass hands it to the title bar; invalidateAll, hasPendingBindings and
 * setLifecycleOwner reach the title bar too.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TitleData;

/**
 * FrameLayout root with the included title bar in slot 1, a WebView in slot 2 and a video
 * FrameLayout in slot 3. Only the title is data-bound; the other views are handed out as plain
 * references.
 */
public class ActivityLiveWebBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Four slots. Entry 0 places the included layout_default_titlebar inside the root at slot
        // 1.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{1},
                new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 2);
        // Both views are located by id. Their slots, 2 and 3, follow the title bar's slot 1.
        sViewsWithIds.put(R.id.fl_video_container, 3);
    }

    // views
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TitleBarBinding2 titleLayout;
    @NonNull
    public final WebView webView;
    @NonNull
    public final FrameLayout videoContainer;
    // variables
    @Nullable
    public TitleData titleData;
    // dirty bits: 0x1 titleData, 0x2 full rebind
    public long mDirtyFlags = -1L;

    public ActivityLiveWebBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four matches the slot count: root, title bar binding, WebView, video container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityLiveWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, which is why onFieldChange returns false.
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleLayout = (TitleBarBinding2) bindings[1];
        // Makes the title bar a child binding, so it is tied to this binding's rebind and
        // lifecycle.
        setContainedBinding(this.titleLayout);
        this.webView = (WebView) bindings[2];
        this.videoContainer = (FrameLayout) bindings[3];
        setRootTag(root);
        // Resets the flags from -1 to 0x2, so the first pass sends the current title, possibly
        // null, to the title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. A pending 0x1 disappears, but 0x2 alone still causes the
            // title push.
            mDirtyFlags = 0x2L;
        }
        // Without this, the included binding could keep stale views after a full invalidation.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending while the title bar still has unbound work, even after this binding's
        // flags reach 0.
        return titleLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 15 is the only variable. Other ids leave the binding unchanged and return false.
        if (15 == variableId) {
            setTitleData((TitleData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitleData(@Nullable TitleData titleData) {
        this.titleData = titleData;
        synchronized (this) {
            // Combines with any earlier bit. Calling this after a pass has cleared the flags sets
            // 0x1, and 0x1 & 0x3 is non-zero, so the title is pushed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        // Only requests a pass; the title bar sees the new title when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner, including null, to the title bar, so both bindings use the same
        // lifecycle.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen under one lock, so a bit set by a concurrent setter
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleData titleData = this.titleData;
        // The title bit or the full-rebind bit pushes the title into the included title bar.
        if ((dirtyFlags & 0x3L) != 0) {
            titleLayout.setTitle(titleData);
        }
        // Called on every pass, whether or not the title changed, so the title bar's own pending
        // work is also flushed.
        executeBindingsOn(titleLayout);
    }
}
