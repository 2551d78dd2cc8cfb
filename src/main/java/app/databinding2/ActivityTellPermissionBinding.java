/*
 * Binds the about/permission layout, which includes the default title bar at bindings index 1.
 * Unlike the other title-bar bindings, this class holds titleBarBinding as its own final field,
 * assigned right after the super call. titleData uses bit 1 and the full pass uses bit 2, so a()
 * forwards titleData to the title bar when flags & 0x3 is nonzero. The lifecycle owner, g() and
 * f() are forwarded to the title bar as well.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TitleData;

public class ActivityTellPermissionBinding extends AboutBindingBase {

    /**
     * Six slots, the same count passed to ViewDataBinding.a: the root, the title bar at 1 and four
     * views at 2 to 5.
     */
    public static final ViewDataBinding.i_2 includes = new ViewDataBinding.i_2(6);
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        includes.a(0
                , new String[]{"layout_default_titlebar"}
                , new int[]{1}
                , new int[]{R.layout.layout_default_titlebar});
        viewIds.put(R.id.tv_version_code, 2);
        viewIds.put(R.id.rl_version_record, 3);
        viewIds.put(R.id.rl_yhxy, 4);
        viewIds.put(R.id.rl_ysxy, 5);
    }

    // views
    public final android.widget.LinearLayout rootLayout;

    public final TitleBarBinding2 titleBarBinding;

    // pending bindings: 1 titleData, 2 all
    public long dirtyFlags = -1;

    public ActivityTellPermissionBinding(a.k.f_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 6, includes, viewIds));
    }

    public ActivityTellPermissionBinding(a.k.f_2 bindingComponent, View root, Object[] bindings) {
        // Four views in the order AboutBindingBase takes them: the three RelativeLayouts at 3, 4
        // and 5, then the TextView at 2.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.TextView) bindings[2]
        );


        // Must be assigned before g() at the end of the constructor, because g() calls
        // titleBarBinding.g(); a null field there would throw NullPointerException.
        this.titleBarBinding = (TitleBarBinding2) bindings[1];
        a(this.titleBarBinding);

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        a(root);

        g();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variable id 15: titleData
        boolean variableSet = true;
        if (15 == variableId) {
            setTitleData((TitleData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 1 only; the title bar receives the value later, in a().
     */
    public void setTitleData(TitleData titleData) {
        this.titleData = titleData;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(15);
        super.h();
    }

    @Override
    public void a(a.p.i_2 lifecycleOwner) {
        super.a(lifecycleOwner);
        titleBarBinding.a(lifecycleOwner);
    }

    /**
     * Also true when only the title bar has pending work.
     */
    @Override
    public boolean f() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarBinding.f()) {
            return true;
        }
        return false;
    }

    @Override
    public void g() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        titleBarBinding.g();
        super.h();
    }

    @Override
    public void a() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TitleData titleData = this.titleData;


        // 0x3 combines bit 1 (titleData) and bit 2 (full pass). Flags of 0x1 after a set, or 0x2
        // after g(), both forward titleData.
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleBarBinding.setTitleData(titleData);
        }
        d(titleBarBinding);

    }
}
