/*
 * Binds the learning screen and routes clicks on its action layout to a swappable click handler.
 * mapBindings fills six slots: the root, a title container holding the included title bar, the
 * action layout, a tab layout and a view pager. Two variables, the title data and the click
 * handler, set bits 1 and 2, and a full rebind sets bit 3. executeBindings pushes the title on bit
 * 1 or 3 and attaches the fixed click listener only on bit 3.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.generated.callback.ClickCallback;
import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.activity.MyLearningActivity;
import hw.code.learningcloud.pojo.TitleData;

public class ActivityMyLearningBindingImpl extends ActivityMyLearningBinding implements ClickCallback.Listener {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray VIEW_IDS;
    // bit 1: title data changed, bit 2: click handler changed, bit 3: full rebind
    public long dirtyFlags = -1L;
    public final FrameLayout rootLayout;
    /**
     * This single listener is created once and reads the current handler at click time, so
     * swapping handlers never needs it reattached.
     */
    public final View.OnClickListener clickListener;

    static {
        // Here the include sits inside slot 1, the title container, rather than the root, and its
        // binding is placed in slot 3.
        INCLUDES.setIncludes(1, new String[]{"layout_default_titlebar"}, new int[]{3}, new int[]{R.layout.layout_default_titlebar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.ml_root_tl, 4);
        VIEW_IDS.put(R.id.ml_root_vp, 5);
    }

    public ActivityMyLearningBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, INCLUDES, VIEW_IDS));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (15 == variableId) {
            setTitleData((TitleData) value);
        } else {
            // Variable id 15 sets the title and id 6 sets the click handler; any other id returns
            // false before a value is touched.
            if (6 != variableId) {
                return false;
            }
            setLoginNavigator((MyLearningActivity.LoginNavigator) value);
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the full-rebind bit alone (8). The next pass then pushes the title, since
            // 8 & 0xa is nonzero, and attaches the click listener.
            dirtyFlags = 8L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    public ActivityMyLearningBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 1, (LayoutDefaultTitlebarBinding) bindings[3], (LinearLayout) bindings[1],
                (LinearLayout) bindings[2], (TabLayout) bindings[4], (ViewPager) bindings[5]);
        // Clears the tags mapBindings used on the two layouts so they no longer carry binding
        // markers.
        contentLayer.setTag(null);
        loginLayer.setTag(null);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        // Created with this binding as the listener and source id 1. It is attached to the action
        // layout in executeBindings.
        clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void setTitleData(TitleData data) {
        titleData = data;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLoginNavigator(MyLearningActivity.LoginNavigator loginNavigator) {
        this.loginNavigator = loginNavigator;
        synchronized (this) {
            // Sets bit 2 (value 4). This does not reattach the listener, because _internalCallbackOnClick
            // reads the new handler when a click arrives.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        TitleData data = titleData;
        // 0xa is 2 | 8: for example, flags 2 after setTitleData or 8 after invalidateAll both push
        // the title, while flags 4 alone do not.
        if ((0xaL & flags) != 0L) {
            titleBar.setTitle(data);
        }
        if ((flags & 8L) != 0L) {
            // The listener is attached only on a full rebind. It is the same object every time, so
            // one attachment after construction is enough.
            loginLayer.setOnClickListener(clickListener);
        }
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The handler is read into a local once, so a null check and the call see the same value.
        // While no handler is set, a click does nothing.
        MyLearningActivity.LoginNavigator loginNavigator = this.loginNavigator;
        if (loginNavigator != null) {
            loginNavigator.toLogin();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
