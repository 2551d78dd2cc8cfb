/*
 * Concrete binding for the share poster screen (activity_share_three): a LinearLayout root with the
 * included default title bar, the poster ScrollView (cover, name, category, and the course, exam and
 * solution sections with their labelled texts, the QR code and its title) and the save, share to chat
 * and share to Moments buttons. setTitleData stores the title and the next pass hands it to the title
 * bar; invalidateAll, hasPendingBindings and setLifecycleOwner reach the title bar too.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TitleData;

/**
 * Extends ViewDataBinding directly, so every view, the title bar binding, the dirty flags and the
 * binding pass live in this one class.
 */
public class ActivityShareThreeBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Twenty-eight slots: slot 0 is the root, slot 1 the title bar binding, and slots 2 to 27
        // hold the 26 id views put below; mapBindings receives the same count.
        sIncludes = new IncludedLayouts(28);
        // The include is nested in the view at slot 0, and its binding is stored in slot 1, the
        // slot the constructor casts to TitleBarBinding2.
        sIncludes.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{1},
                new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here are the array indexes the constructor reads; for example
        // R.id.tv_ext4 is put at 21 and read back as tvExt4, so adding or moving a view means
        // changing both places.
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.iv_cover, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_category, 5);
        sViewsWithIds.put(R.id.layout_course, 6);
        // Each label sits in the slot just before its value text: tvObjectiveLabel at 7 and
        // tvObjective at 8, up to tvContent3Label at 15 and tvContent3 at 16.
        sViewsWithIds.put(R.id.tv_objective_label, 7);
        sViewsWithIds.put(R.id.tv_objective, 8);
        sViewsWithIds.put(R.id.tv_desc_label, 9);
        sViewsWithIds.put(R.id.tv_desc, 10);
        sViewsWithIds.put(R.id.tv_content1_label, 11);
        sViewsWithIds.put(R.id.tv_content1, 12);
        sViewsWithIds.put(R.id.tv_content2_label, 13);
        sViewsWithIds.put(R.id.tv_content2, 14);
        sViewsWithIds.put(R.id.tv_content3_label, 15);
        sViewsWithIds.put(R.id.tv_content3, 16);
        sViewsWithIds.put(R.id.layout_exam, 17);
        sViewsWithIds.put(R.id.tv_ext3_label, 18);
        sViewsWithIds.put(R.id.tv_ext3, 19);
        sViewsWithIds.put(R.id.tv_ext4_label, 20);
        sViewsWithIds.put(R.id.tv_ext4, 21);
        sViewsWithIds.put(R.id.layout_solution, 22);
        sViewsWithIds.put(R.id.iv_qr_code, 23);
        sViewsWithIds.put(R.id.tv_qr_code_title, 24);
        sViewsWithIds.put(R.id.btn_save, 25);
        sViewsWithIds.put(R.id.btn_share_chat, 26);
        sViewsWithIds.put(R.id.btn_share_timeline, 27);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * A binding object, not a View, taken from slot 1; this class forwards invalidation, pending
     * checks, the lifecycle owner and the title to it.
     */
    @NonNull
    public final TitleBarBinding2 titleBar;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvCategory;
    /**
     * layoutCourse, layoutExam and layoutSolution are plain containers at slots 6, 17 and 22;
     * nothing in this class binds them.
     */
    @NonNull
    public final LinearLayout layoutCourse;
    @NonNull
    public final TextView tvObjectiveLabel;
    @NonNull
    public final TextView tvObjective;
    @NonNull
    public final TextView tvDescLabel;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvContent1Label;
    @NonNull
    public final TextView tvContent1;
    @NonNull
    public final TextView tvContent2Label;
    @NonNull
    public final TextView tvContent2;
    @NonNull
    public final TextView tvContent3Label;
    @NonNull
    public final TextView tvContent3;
    @NonNull
    public final LinearLayout layoutExam;
    @NonNull
    public final TextView tvExt3Label;
    @NonNull
    public final TextView tvExt3;
    @NonNull
    public final TextView tvExt4Label;
    @NonNull
    public final TextView tvExt4;
    @NonNull
    public final LinearLayout layoutSolution;
    @NonNull
    public final ImageView ivQrCode;
    @NonNull
    public final TextView tvQrCodeTitle;
    /**
     * The three buttons are TextViews, taken from slots 25 to 27, and no listener is set on them
     * here.
     */
    @NonNull
    public final TextView btnSave;
    @NonNull
    public final TextView btnShareChat;
    @NonNull
    public final TextView btnShareTimeline;
    // variables
    @Nullable
    public TitleData titleData;
    // dirty bits: 0x1 titleData, 0x2 full rebind
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and fills a 28-slot array using sIncludes and
     * sViewsWithIds; the next constructor only reads that array by index.
     */
    public ActivityShareThreeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    public ActivityShareThreeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, which matches onFieldChange below always returning
        // false.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read on the root; setRootTag further down then records
        // this binding on the root view so it can be found from that view.
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding2) bindings[1];
        // Registers the title bar as a contained binding before any rebind is requested, so its
        // own rebind requests run through this binding.
        setContainedBinding(this.titleBar);
        this.scrollView = (ScrollView) bindings[2];
        this.ivCover = (ImageView) bindings[3];
        this.tvName = (TextView) bindings[4];
        this.tvCategory = (TextView) bindings[5];
        this.layoutCourse = (LinearLayout) bindings[6];
        this.tvObjectiveLabel = (TextView) bindings[7];
        this.tvObjective = (TextView) bindings[8];
        this.tvDescLabel = (TextView) bindings[9];
        this.tvDesc = (TextView) bindings[10];
        this.tvContent1Label = (TextView) bindings[11];
        this.tvContent1 = (TextView) bindings[12];
        this.tvContent2Label = (TextView) bindings[13];
        this.tvContent2 = (TextView) bindings[14];
        this.tvContent3Label = (TextView) bindings[15];
        this.tvContent3 = (TextView) bindings[16];
        this.layoutExam = (LinearLayout) bindings[17];
        this.tvExt3Label = (TextView) bindings[18];
        this.tvExt3 = (TextView) bindings[19];
        this.tvExt4Label = (TextView) bindings[20];
        this.tvExt4 = (TextView) bindings[21];
        this.layoutSolution = (LinearLayout) bindings[22];
        this.ivQrCode = (ImageView) bindings[23];
        this.tvQrCodeTitle = (TextView) bindings[24];
        this.btnSave = (TextView) bindings[25];
        this.btnShareChat = (TextView) bindings[26];
        this.btnShareTimeline = (TextView) bindings[27];
        setRootTag(root);
        // Runs last because invalidateAll dereferences titleBar, which must already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the bits with only the full-rebind bit, which is enough for the next pass
            // to push titleData, even a null one.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if the title bar still has work even when this binding's flags are zero.
        return titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 15 is handled; any other id returns false and leaves the binding untouched,
        // while a non-TitleData value for id 15 throws ClassCastException at the cast.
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
            // ORs in 0x1, keeping a full-rebind bit that may already be pending; the field itself
            // is written before the lock.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered for id 15, then requestRebind schedules the pass that
        // consumes the new bit.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar receives the same owner as this binding, or null when the owner is
        // cleared.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed together under the lock, so a setTitleData arriving
            // during the pass sets new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleData titleData = this.titleData;
        // The title bit or the full-rebind bit pushes the title into the included title bar.
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: the first pass after construction sees 0x2, and 0x2 & 0x3 is nonzero, so
            // the title is pushed; a pass with flags 0 skips this.
            titleBar.setTitle(titleData);
        }
        // Runs the title bar's own pending bindings inside this pass, whether or not the title
        // changed.
        executeBindingsOn(titleBar);
    }
}
