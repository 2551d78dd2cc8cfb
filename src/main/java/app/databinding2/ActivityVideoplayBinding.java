/*
 * Concrete binding for the course player (activity_videoplay): a LinearLayout root with the player
 * area (video view, cover with its image and start button, the PDF area with its single-file view,
 * sliced pager and page controls, and the normal and full-screen back/share icons), the TabLayout with
 * the detail ViewPager, the notebook/discussion/bookmark entries and the bottom bar with its member,
 * sign-up, add-to-cart and buy buttons. No variables are bound, so executeBindings only clears the
 * dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.tabs.TabLayout;
import com.kk.taurus.playerbase.widget.BaseVideoView;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.view.VerticalViewPager;

/**
 * Gives the course player screen typed access to its thirty-three id views plus the root, with no
 * data bound to any of them. The two-argument constructor has mapBindings fill a 34-slot array
 * from the id table, and the second constructor casts each slot into a field; the screen then
 * drives the views itself. The only state is mDirtyFlags: invalidateAll sets bit 0x1 and requests
 * a pass, hasPendingBindings reports it, and executeBindings clears it.
 */
public class ActivityVideoplayBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Null means mapBindings creates no nested bindings, so every slot holds a plain view.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots count up from 1 because slot 0 is the root; each value here must equal the
        // bindings index the constructor casts, or a field gets the wrong view or a
        // ClassCastException.
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.cover_view, 2);
        sViewsWithIds.put(R.id.cover_image, 3);
        sViewsWithIds.put(R.id.btn_start_study, 4);
        sViewsWithIds.put(R.id.pdf_layout, 5);
        sViewsWithIds.put(R.id.pdf_view, 6);
        sViewsWithIds.put(R.id.slice_pager, 7);
        sViewsWithIds.put(R.id.iv_prev_page, 8);
        sViewsWithIds.put(R.id.tv_current_page, 9);
        sViewsWithIds.put(R.id.tv_total_page, 10);
        sViewsWithIds.put(R.id.iv_next_page, 11);
        sViewsWithIds.put(R.id.iv_pdf_mode, 12);
        sViewsWithIds.put(R.id.iv_pdf_full_screen, 13);
        sViewsWithIds.put(R.id.iv_back, 14);
        sViewsWithIds.put(R.id.iv_share, 15);
        sViewsWithIds.put(R.id.iv_back_full, 16);
        sViewsWithIds.put(R.id.iv_share_full, 17);
        sViewsWithIds.put(R.id.tab_layout, 18);
        sViewsWithIds.put(R.id.view_pager, 19);
        sViewsWithIds.put(R.id.tv_notebook, 20);
        sViewsWithIds.put(R.id.tv_discuss, 21);
        sViewsWithIds.put(R.id.tv_bookmark, 22);
        sViewsWithIds.put(R.id.ll_bottom_bar, 23);
        sViewsWithIds.put(R.id.tv_member_center, 24);
        sViewsWithIds.put(R.id.tv_open_member, 25);
        sViewsWithIds.put(R.id.tv_sign_up, 26);
        sViewsWithIds.put(R.id.ll_buy, 27);
        sViewsWithIds.put(R.id.tv_add_cart, 28);
        sViewsWithIds.put(R.id.tv_buy, 29);
        sViewsWithIds.put(R.id.ll_member_buy, 30);
        sViewsWithIds.put(R.id.ll_add_cart_member, 31);
        sViewsWithIds.put(R.id.tv_add_cart_member, 32);
        // 33 is the highest slot, so the array passed to the constructor needs 34 entries.
        sViewsWithIds.put(R.id.tv_buy_course, 33);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final BaseVideoView videoView;
    @NonNull
    public final FrameLayout coverView;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView btnStartStudy;
    @NonNull
    public final FrameLayout pdfLayout;
    @NonNull
    public final PDFView pdfView;
    @NonNull
    public final VerticalViewPager slicePager;
    @NonNull
    public final ImageView ivPrevPage;
    @NonNull
    public final TextView tvCurrentPage;
    @NonNull
    public final TextView tvTotalPage;
    @NonNull
    public final ImageView ivNextPage;
    @NonNull
    public final ImageView ivPdfMode;
    @NonNull
    public final ImageView ivPdfFullScreen;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final ImageView ivBackFull;
    @NonNull
    public final ImageView ivShareFull;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TextView thirdTabButton;
    @NonNull
    public final TextView fourthTabButton;
    @NonNull
    public final TextView fifthTabButton;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TextView tvMemberCenter;
    @NonNull
    public final TextView vipFreeTag;
    @NonNull
    public final TextView signUpButton;
    @NonNull
    public final LinearLayout paidCourseTag;
    @NonNull
    public final TextView tvAddCart;
    @NonNull
    public final TextView tvBuy;
    @NonNull
    public final LinearLayout vipPaidTag;
    @NonNull
    public final LinearLayout llAddCartMember;
    @NonNull
    public final TextView tvAddCartMember;
    @NonNull
    public final TextView tvBuyCourse;
    // dirty bits: 0x1 full rebind
    public long mDirtyFlags = -1L;

    public ActivityVideoplayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the root slot plus slots 1 to 33 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    public ActivityVideoplayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, matching onFieldChange, which never reports a change.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on root.
        this.rootLayout.setTag(null);
        // Each cast relies on the view type found at that slot; a mismatch fails here, at
        // construction.
        this.videoView = (BaseVideoView) bindings[1];
        this.coverView = (FrameLayout) bindings[2];
        this.coverImage = (ImageView) bindings[3];
        this.btnStartStudy = (TextView) bindings[4];
        this.pdfLayout = (FrameLayout) bindings[5];
        this.pdfView = (PDFView) bindings[6];
        this.slicePager = (VerticalViewPager) bindings[7];
        this.ivPrevPage = (ImageView) bindings[8];
        this.tvCurrentPage = (TextView) bindings[9];
        this.tvTotalPage = (TextView) bindings[10];
        this.ivNextPage = (ImageView) bindings[11];
        this.ivPdfMode = (ImageView) bindings[12];
        this.ivPdfFullScreen = (ImageView) bindings[13];
        this.ivBack = (ImageView) bindings[14];
        this.ivShare = (ImageView) bindings[15];
        this.ivBackFull = (ImageView) bindings[16];
        this.ivShareFull = (ImageView) bindings[17];
        this.tabLayout = (TabLayout) bindings[18];
        this.viewPager = (ViewPager) bindings[19];
        // Field names stop following the ids here: slot 20, tv_notebook, is stored as
        // thirdTabButton, and slots 21 and 22 go the same way; the slot number is the only link.
        this.thirdTabButton = (TextView) bindings[20];
        this.fourthTabButton = (TextView) bindings[21];
        this.fifthTabButton = (TextView) bindings[22];
        this.bottomLayout = (LinearLayout) bindings[23];
        this.tvMemberCenter = (TextView) bindings[24];
        // Slot 25 comes from tv_open_member and slot 26 from tv_sign_up, under the names
        // vipFreeTag and signUpButton.
        this.vipFreeTag = (TextView) bindings[25];
        this.signUpButton = (TextView) bindings[26];
        // Slot 27, ll_buy, becomes paidCourseTag, and slot 30 below, ll_member_buy, becomes
        // vipPaidTag.
        this.paidCourseTag = (LinearLayout) bindings[27];
        this.tvAddCart = (TextView) bindings[28];
        this.tvBuy = (TextView) bindings[29];
        this.vipPaidTag = (LinearLayout) bindings[30];
        this.llAddCartMember = (LinearLayout) bindings[31];
        this.tvAddCartMember = (TextView) bindings[32];
        this.tvBuyCourse = (TextView) bindings[33];
        // setRootTag stores this binding on the root view so it can later be looked up from that
        // view.
        setRootTag(root);
        // Replaces the initializer's -1 with the single bit 0x1, so a pass is pending right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only bit this binding uses; each call puts the binding back into the
            // pending state.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which for this layout only clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // No included bindings exist to ask, so the local flag alone decides.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared for this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (0 was passed to super), so nothing is reported as
        // changed.
        return false;
    }

    @Override
    public void executeBindings() {
        // The lock keeps this clear from interleaving with invalidateAll setting the bit on
        // another thread.
        synchronized (this) {
            // Nothing is bound to the views; clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
