package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.view.BanViewPager;

public class SelectVpBinding extends TitleBarBinding {

    public static final ViewDataBinding.i_2 INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // 3 is the number of bound views: the container at index 0, the included title bar at 1
        // and the BanViewPager at 2.
        INCLUDES = new ViewDataBinding.i_2(3);
        // The container at index 0 includes layout_default_titlebar, whose binding lands in
        // bindings[1].
        INCLUDES.a(0,
                new String[]{"layout_default_titlebar"},
                new int[]{1},
                new int[]{R.layout.layout_default_titlebar});
        VIEWS_WITH_IDS = new SparseIntArray();
        // select_vp maps to index 2, which the constructor casts to BanViewPager.
        VIEWS_WITH_IDS.put(R.id.select_vp, 2);
    }

    public final TitleBarBinding2 includedLayout;
    public final LinearLayout container;

    /**
     * Starts with every bit set; g() in the constructor replaces this with 2.
     */
    public long dirtyFlags = -1;

    public SelectVpBinding(a.k.f_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    public SelectVpBinding(a.k.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BanViewPager) bindings[2]
        );
        this.includedLayout = (TitleBarBinding2) bindings[1];
        // The included binding is passed to a() after assignment, so it is never null there.
        a(this.includedLayout);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        a(root);
        // Runs last, after all fields exist, because g() reaches includedLayout.
        g();
    }

    @Override
    public boolean f() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The binding also counts as pending when only the included title bar is.
        if (includedLayout.f()) {
            return true;
        }
        return false;
    }

    @Override
    public void g() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind, as distinct from bit 0x1 set by setTitle.
            dirtyFlags = 2;
        }
        // The included layout is reset as well, so both rebind together.
        includedLayout.g();
        h();
    }

    @Override
    public boolean a(int variableId, Object variable) {
        boolean variableSet = true;
        // 15 is the binding variable id of the title
        if (15 == variableId) {
            setTitle((TitleData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(TitleData title) {
        this.mTitle = title;
        synchronized (this) {
            // Bit 0x1 records a title change for the next pass of a().
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.h();
    }

    @Override
    public void a(a.p.i_2 lifecycleOwner) {
        super.a(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so both observe together.
        this.includedLayout.a(lifecycleOwner);
    }

    @Override
    public void a() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and cleared under the lock, so a setTitle during this pass sets a fresh flag
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TitleData title = this.mTitle;

        // Mask 0x3 covers both bits: after g() the flags are 2, and 2 & 3 = 2, so the title is
        // pushed even without a setTitle call.
        if ((dirtyFlags & 0x3L) != 0) {
            this.includedLayout.setTitle(title);
        }
        // The included binding is run after its title has been set.
        ViewDataBinding.d(includedLayout);
    }

}
