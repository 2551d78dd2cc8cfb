package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding with only a root view and no variables. Its flags carry just the invalidation bit 0x1.
 */
public class SingleLinearBinding extends SingleLinearBase {

    public static final ViewDataBinding.i_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout mRoot;

    public long mDirtyFlags = -1L;

    public SingleLinearBinding(a.k.f_2 bindingComponent, View root) {
        // A single slot holds the root. Both lookup tables are null because there are no includes
        // or id views.
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public SingleLinearBinding(a.k.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        a(root);
        g();
    }

    @Override
    public void g() {
        synchronized (this) {
            // The constructor's g() call moves the initial -1L down to this single bit.
            mDirtyFlags = 0x1L;
        }
        h();
    }

    @Override
    public boolean f() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean a(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void a() {
        // There are no views to update, so a() only clears the pending flags, after which f()
        // reports false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
