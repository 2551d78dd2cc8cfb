/*
 * Binds the questionnaire-list layout: the default title bar at index 1, a SmartRefreshLayout at 2
 * and a RecyclerView at 3. titleData is the one variable, and its setter marks bit 2. g() marks
 * the full-pass bit 4 and also invalidates the title bar. a() hands titleData to the title bar
 * when either bit is set. f() counts pending work in the title bar as well as in this binding's
 * own flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TitleData;

public class ActivityWenjuandiaochaListBinding extends QuestionnaireListBindingBase {

    /**
     * Four slots: the root, the title bar and the two views in viewIds; the same 4 is passed to
     * ViewDataBinding.a.
     */
    public static final ViewDataBinding.i_2 includes = new ViewDataBinding.i_2(4);
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        includes.a(0, new String[]{"layout_default_titlebar"}, new int[]{1}, new int[]{R.layout.layout_default_titlebar});
        viewIds.put(R.id.srl_wenjuan_list, 2);
        viewIds.put(R.id.rv_wenjuan_list, 3);
    }

    // views
    public final android.widget.LinearLayout rootLayout;

    // pending bindings: 2 titleData, 4 all
    public long dirtyFlags = -1;

    public ActivityWenjuandiaochaListBinding(a.k.f_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 4, includes, viewIds));
    }

    public ActivityWenjuandiaochaListBinding(a.k.f_2 bindingComponent, View root, Object[] bindings) {
        // The RecyclerView (index 3) comes before the SmartRefreshLayout (index 2) in the
        // parameter order of QuestionnaireListBindingBase.
        super(bindingComponent, root, 1
                , (TitleBarBinding2) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
        );

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        a(root);

        g();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variable id 15: titleData
        boolean variableSet = true;
        // Any id other than 15 returns false.
        if (15 == variableId) {
            setTitleData((TitleData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitleData(TitleData titleData) {
        this.titleData = titleData;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(15);
        super.h();
    }

    /**
     * The title bar gets the same lifecycle owner.
     */
    @Override
    public void a(a.p.i_2 lifecycleOwner) {
        super.a(lifecycleOwner);
        titleBarBinding.a(lifecycleOwner);
    }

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
            // Bit 4 marks a full pass, and titleBarBinding.g() below invalidates the included
            // binding along with this one.
            dirtyFlags = 0x4L;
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


        // Example: setTitleData followed by a() gives flags 0x2, and 0x2 & 0x6 = 0x2, so the title
        // bar receives the new titleData.
        if ((dirtyFlags & 0x6L) != 0) {

            this.titleBarBinding.setTitleData(titleData);
        }
        // Called on every pass, including passes where no bit was set.
        d(titleBarBinding);

    }
}
