/*
 * Concrete binding for the suggestion feedback screen (activity_suggest_feedback): a LinearLayout root
 * with the included default title bar, the form (three type tabs, the content input with its counter,
 * four picture slots with delete icons, the contact input, the agreement icon and text, the submit
 * button) and the success panel with its back-home button. setTitleData stores the title and the next
 * pass hands it to the title bar; invalidateAll, hasPendingBindings and setLifecycleOwner reach the
 * title bar too.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TitleData;

/**
 * Extends ViewDataBinding directly and holds the form views, the success panel, the title bar
 * binding, the titleData variable and its dirty bits.
 */
public class ActivitySuggestFeedbackBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Twenty-six slots: 0 is the root, 1 the title bar binding, and 2 to 25 the 24 id views
        // put below; the constructor passes the same count to mapBindings.
        sIncludes = new IncludedLayouts(26);
        // The include lives inside the view at slot 0 and its binding goes to slot 1, which the
        // constructor casts to TitleBarBinding2.
        sIncludes.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{1},
                new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        // Every put below fixes the array index the constructor casts from; editing one side
        // without the other casts the wrong view or throws ClassCastException.
        sViewsWithIds.put(R.id.layout_form, 2);
        sViewsWithIds.put(R.id.tv_type_first, 3);
        sViewsWithIds.put(R.id.tv_type_second, 4);
        sViewsWithIds.put(R.id.tv_type_third, 5);
        sViewsWithIds.put(R.id.et_content, 6);
        sViewsWithIds.put(R.id.tv_count, 7);
        // Each picture takes three consecutive slots, frame, image and delete icon, so the delete
        // icon of picture N is at 7 + 3N: 10 for picture 1, 19 for picture 4.
        sViewsWithIds.put(R.id.layout_pic1, 8);
        sViewsWithIds.put(R.id.iv_pic1, 9);
        sViewsWithIds.put(R.id.iv_delete1, 10);
        sViewsWithIds.put(R.id.layout_pic2, 11);
        sViewsWithIds.put(R.id.iv_pic2, 12);
        sViewsWithIds.put(R.id.iv_delete2, 13);
        sViewsWithIds.put(R.id.layout_pic3, 14);
        sViewsWithIds.put(R.id.iv_pic3, 15);
        sViewsWithIds.put(R.id.iv_delete3, 16);
        sViewsWithIds.put(R.id.layout_pic4, 17);
        sViewsWithIds.put(R.id.iv_pic4, 18);
        sViewsWithIds.put(R.id.iv_delete4, 19);
        sViewsWithIds.put(R.id.et_contact, 20);
        sViewsWithIds.put(R.id.iv_agree, 21);
        sViewsWithIds.put(R.id.tv_agree, 22);
        sViewsWithIds.put(R.id.btn_submit, 23);
        sViewsWithIds.put(R.id.layout_success, 24);
        sViewsWithIds.put(R.id.btn_back_home, 25);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * A child binding from slot 1 rather than a View; invalidation, pending checks, the lifecycle
     * owner and the title all reach it through this class.
     */
    @NonNull
    public final TitleBarBinding2 titleBar;
    @NonNull
    public final LinearLayout layoutForm;
    @NonNull
    public final TextView tvTypeFirst;
    @NonNull
    public final TextView tvTypeSecond;
    @NonNull
    public final TextView tvTypeThird;
    /**
     * etContent and etContact are the two EditText fields, at slots 6 and 20; every other id view
     * in the form is a TextView, ImageView or layout.
     */
    @NonNull
    public final EditText etContent;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final FrameLayout layoutPic1;
    @NonNull
    public final ImageView ivPic1;
    @NonNull
    public final ImageView ivDelete1;
    @NonNull
    public final FrameLayout layoutPic2;
    @NonNull
    public final ImageView ivPic2;
    @NonNull
    public final ImageView ivDelete2;
    @NonNull
    public final FrameLayout layoutPic3;
    @NonNull
    public final ImageView ivPic3;
    @NonNull
    public final ImageView ivDelete3;
    @NonNull
    public final FrameLayout layoutPic4;
    @NonNull
    public final ImageView ivPic4;
    @NonNull
    public final ImageView ivDelete4;
    @NonNull
    public final EditText etContact;
    @NonNull
    public final ImageView ivAgree;
    @NonNull
    public final TextView tvAgree;
    @NonNull
    public final TextView btnSubmit;
    /**
     * layoutSuccess at slot 24 and btnBackHome at slot 25 are stored like the form views; this
     * class sets nothing on either.
     */
    @NonNull
    public final LinearLayout layoutSuccess;
    @NonNull
    public final TextView btnBackHome;
    // variables
    @Nullable
    public TitleData titleData;
    // dirty bits: 0x1 titleData, 0x2 full rebind
    public long mDirtyFlags = -1L;

    public ActivitySuggestFeedbackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the inflated tree once and returns the 26-slot array that the next
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    public ActivitySuggestFeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields are passed, matching onFieldChange below, which always returns
        // false.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used; setRootTag below then records this binding
        // on the root view for later lookup from that view.
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding2) bindings[1];
        // Makes this binding the container of the title bar right after the field is set, so
        // rebind requests from the title bar go through this binding.
        setContainedBinding(this.titleBar);
        this.layoutForm = (LinearLayout) bindings[2];
        this.tvTypeFirst = (TextView) bindings[3];
        this.tvTypeSecond = (TextView) bindings[4];
        this.tvTypeThird = (TextView) bindings[5];
        this.etContent = (EditText) bindings[6];
        this.tvCount = (TextView) bindings[7];
        this.layoutPic1 = (FrameLayout) bindings[8];
        this.ivPic1 = (ImageView) bindings[9];
        this.ivDelete1 = (ImageView) bindings[10];
        this.layoutPic2 = (FrameLayout) bindings[11];
        this.ivPic2 = (ImageView) bindings[12];
        this.ivDelete2 = (ImageView) bindings[13];
        this.layoutPic3 = (FrameLayout) bindings[14];
        this.ivPic3 = (ImageView) bindings[15];
        this.ivDelete3 = (ImageView) bindings[16];
        this.layoutPic4 = (FrameLayout) bindings[17];
        this.ivPic4 = (ImageView) bindings[18];
        this.ivDelete4 = (ImageView) bindings[19];
        this.etContact = (EditText) bindings[20];
        this.ivAgree = (ImageView) bindings[21];
        this.tvAgree = (TextView) bindings[22];
        this.btnSubmit = (TextView) bindings[23];
        this.layoutSuccess = (LinearLayout) bindings[24];
        this.btnBackHome = (TextView) bindings[25];
        setRootTag(root);
        // Placed after every field is assigned because invalidateAll calls titleBar.invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, replacing the -1L the field started with, so the
            // first pass hands titleData to the title bar even while it is null.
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
        // Own flags are checked first; when they are zero the answer comes from the title bar.
        return titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 15 is the only id this layout accepts; others return false with no change, and a
        // value that is not a TitleData fails the cast with ClassCastException.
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
            // The OR keeps any full-rebind bit already pending, so the pass still treats it as a
            // full rebind.
            mDirtyFlags |= 0x1L;
        }
        // Callbacks for id 15 hear of the change before requestRebind schedules the pass that
        // reads the new bit.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the title bar the same owner as this binding, including null.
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
            // Reading and zeroing the flags in one locked step means a title set during the pass
            // leaves its bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleData titleData = this.titleData;
        // The title bit or the full-rebind bit pushes the title into the included title bar.
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setTitleData after a finished pass leaves 0x1, and 0x1 & 0x3 is nonzero, so
            // the title is pushed; flags of 0 skip this.
            titleBar.setTitle(titleData);
        }
        // The title bar's pending bindings run as part of this pass every time, even when the
        // title was not pushed.
        executeBindingsOn(titleBar);
    }
}
