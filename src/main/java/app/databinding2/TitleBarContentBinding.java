package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.view.richtextview.RichTextView;

/**
 * Binds a root LinearLayout holding the default title bar include and a RichTextView. Its only
 * variable is the title data, which is passed on to the included bar.
 */
public class TitleBarContentBinding extends TitleBarContentBase {

    public static final ViewDataBinding.i_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final TitleBarBinding2 mTitleBar;

    public final LinearLayout mRoot;

    // 0x1: title data changed, 0x2: everything invalidated
    public long mDirtyFlags = -1L;

    static {
        // Slot layout: 0 is the root, 1 is the included title bar, and 2 is the message content
        // view. The constructor reads bindings[2], so the slot count must be at least 3.
        sIncludes = new ViewDataBinding.i_2(3);
        sIncludes.a(0, new String[]{"layout_default_titlebar"}, new int[]{1}, new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_message_content, 2);
    }

    public TitleBarContentBinding(a.k.f_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public TitleBarContentBinding(a.k.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RichTextView) bindings[2]
        );
        this.mTitleBar = (TitleBarBinding2) bindings[1];
        a(mTitleBar);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        a(root);
        g();
    }

    @Override
    public void g() {
        synchronized (this) {
            // This replaces the flags rather than OR-ing into them. The full-invalidation bit
            // alone is enough, because a() tests the mask 0x3 = 0x1 | 0x2.
            mDirtyFlags = 0x2L;
        }
        mTitleBar.g();
        h();
    }

    @Override
    public boolean f() {
        synchronized (this) {
            // Pending work counts if it is either in this binding's own flags or still pending
            // inside the included title bar.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mTitleBar.f()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean a(int variableId, Object variable) {
        boolean variableSet = true;
        // 15 is the binding variable id of the title data
        if (15 == variableId) {
            setTitleData((TitleData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitleData(TitleData titleData) {
        this.titleData = titleData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.h();
    }

    @Override
    public void a(a.p.i_2 owner) {
        super.a(owner);
        mTitleBar.a(owner);
    }

    @Override
    public void a() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared under the same lock. A setter that runs during this pass
            // re-marks its bit for the next pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleData titleData = this.titleData;
        // Runs on a title data change or a full invalidation. A null titleData is passed on
        // unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mTitleBar.setTitleData(titleData);
        }
        d(mTitleBar);
    }
}
