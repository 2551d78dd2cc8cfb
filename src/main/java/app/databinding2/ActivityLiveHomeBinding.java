/*
 * Binds the live home screen, a banner with two lists, under a shared title bar that is included
 * as its own binding. The constructor maps five slots, registers the title bar binding as
 * contained and schedules a first full pass. setTitleData marks a dirty bit, and executeBindings
 * pushes the title into the title bar and then runs the title bar's own pending work in the same
 * pass. invalidateAll, hasPendingBindings and setLifecycleOwner each act on both this binding and
 * the title bar.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TitleData;

public class ActivityLiveHomeBinding extends BannerRecyclerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final TitleBarBinding2 includedLayoutTitlebar;

    public long mDirtyFlags = -1L;

    static {
        // Declares that the view in slot 0 hosts layout_default_titlebar, whose binding is stored
        // in slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{1},
                new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.live_banner, 2);
        sViewsWithIds.put(R.id.live_list, 3);
        sViewsWithIds.put(R.id.review_list, 4);
    }

    public ActivityLiveHomeBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, slot 1 the title bar binding and slots 2–4 the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActivityLiveHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Banner) bindings[2], (RecyclerView) bindings[3], (RecyclerView) bindings[4]);
        this.includedLayoutTitlebar = (TitleBarBinding2) bindings[1];
        // Registering the title bar as contained ties its rebind requests to this binding.
        setContainedBinding(includedLayoutTitlebar);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 marks a full rebind and setTitleData sets 1; the 0x3 mask in executeBindings
            // catches either.
            mDirtyFlags = 2L;
        }
        // Invalidating the title bar as well makes both redraw in the same pass.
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
        // Pending work in the title bar counts as pending here, since this binding runs it.
        if (includedLayoutTitlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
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
        // Forwarded so the title bar observes the same lifecycle as this screen.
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
        // Either a new title (1) or a full rebind (2) passes 0x3, so the title bar gets the
        // current titleData, null included.
        if ((dirtyFlags & 0x3L) != 0) {
            this.includedLayoutTitlebar.setTitle(titleData);
        }
        // Runs after setTitle so the title bar applies the value it was just given.
        ViewDataBinding.executeBindingsOn(includedLayoutTitlebar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
