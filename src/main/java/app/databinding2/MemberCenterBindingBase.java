/*
 * Base binding for the member center (activity_member_center): the back icon and title, the VIP
 * label, name and expiry texts, the activation-record entry, the activate row, the privileges,
 * good-lessons, live, experts and questions sections (header, list and footer or entry), the QR code
 * panel, and the buy row with its text and price. ActivityMemberCenterBinding binds memberData and
 * the click callback.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hw.code.learningcloud.page.activity.MemberCenterActivity;
import hw.code.learningcloud.pojo.MemberData;

/**
 * Holds the member center views as public final fields, each set once in the constructor; a
 * subclass supplies them and implements setMemberData.
 */
public abstract class MemberCenterBindingBase extends ViewDataBinding {
    // views
    @NonNull
    public final LinearLayout btnActivate;
    /**
     * This is one of five RecyclerView fields here, along with rvGoodLessons, rvBiggieLive,
     * rvPrivileges and rvExperts; no adapter or layout manager is set on any of them in this
     * class.
     */
    @NonNull
    public final RecyclerView rvQuestions;
    @NonNull
    public final RecyclerView rvGoodLessons;
    @NonNull
    public final ImageView ivQrCode;
    @NonNull
    public final RecyclerView rvBiggieLive;
    @NonNull
    public final TextView expireText;
    @NonNull
    public final FrameLayout moreCoursesEntry;
    @NonNull
    public final FrameLayout changeLessonsEntry;
    @NonNull
    public final RecyclerView rvPrivileges;
    @NonNull
    public final ImageView ivBack;
    /**
     * Like btnActivate, this is a LinearLayout row rather than a Button, so a click listener on it
     * covers the whole row.
     */
    @NonNull
    public final LinearLayout buyMember;
    @NonNull
    public final LinearLayout questionsHeader;
    @NonNull
    public final LinearLayout goodLessonsHeader;
    /**
     * The QR image and its caption are held separately in ivQrCode and tvQrCodeDesc, not reached
     * through this layout.
     */
    @NonNull
    public final LinearLayout qrCodeLayout;
    @NonNull
    public final LinearLayout biggieLiveFooter;
    @NonNull
    public final LinearLayout biggieLiveHeader;
    @NonNull
    public final LinearLayout privilegesHeader;
    @NonNull
    public final LinearLayout goodLessonsFooter;
    @NonNull
    public final LinearLayout expertsHeader;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView activeRecordEntry;
    @NonNull
    public final TextView tvActivate;
    @NonNull
    public final TextView tvQrCodeDesc;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView titleText;
    /**
     * Despite its name this is a TextView, not a layout, so text can be set on it directly.
     */
    @NonNull
    public final TextView vipInfoLayout;
    @NonNull
    public final RecyclerView rvExperts;
    // variables
    @Nullable
    public MemberData memberData;
    /**
     * Only memberData has an abstract setter declared in this class; callback has none here, so
     * whoever sets it writes this public field directly.
     */
    @Nullable
    public MemberCenterActivity.MembersEntry callback;

    /**
     * Several parameters share a type, such as the five RecyclerViews and the many TextViews and
     * LinearLayouts. A caller that swaps two of them still compiles but wires the wrong view into
     * a field, so arguments must follow this exact order.
     */
    public MemberCenterBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout btnActivate, RecyclerView rvQuestions, RecyclerView rvGoodLessons, ImageView ivQrCode, RecyclerView rvBiggieLive, TextView expireText, FrameLayout moreCoursesEntry, FrameLayout changeLessonsEntry, RecyclerView rvPrivileges, ImageView ivBack, LinearLayout buyMember, LinearLayout questionsHeader, LinearLayout goodLessonsHeader, LinearLayout qrCodeLayout, LinearLayout biggieLiveFooter, LinearLayout biggieLiveHeader, LinearLayout privilegesHeader, LinearLayout goodLessonsFooter, LinearLayout expertsHeader, TextView nameText, TextView activeRecordEntry, TextView tvActivate, TextView tvQrCodeDesc, TextView tvPrice, TextView titleText, TextView vipInfoLayout, RecyclerView rvExperts) {
        // The local field count is passed through unchanged; it tells the base class how many
        // observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnActivate = btnActivate;
        this.rvQuestions = rvQuestions;
        this.rvGoodLessons = rvGoodLessons;
        this.ivQrCode = ivQrCode;
        this.rvBiggieLive = rvBiggieLive;
        this.expireText = expireText;
        this.moreCoursesEntry = moreCoursesEntry;
        this.changeLessonsEntry = changeLessonsEntry;
        this.rvPrivileges = rvPrivileges;
        this.ivBack = ivBack;
        this.buyMember = buyMember;
        this.questionsHeader = questionsHeader;
        this.goodLessonsHeader = goodLessonsHeader;
        this.qrCodeLayout = qrCodeLayout;
        this.biggieLiveFooter = biggieLiveFooter;
        this.biggieLiveHeader = biggieLiveHeader;
        this.privilegesHeader = privilegesHeader;
        this.goodLessonsFooter = goodLessonsFooter;
        this.expertsHeader = expertsHeader;
        this.nameText = nameText;
        this.activeRecordEntry = activeRecordEntry;
        this.tvActivate = tvActivate;
        this.tvQrCodeDesc = tvQrCodeDesc;
        this.tvPrice = tvPrice;
        this.titleText = titleText;
        this.vipInfoLayout = vipInfoLayout;
        this.rvExperts = rvExperts;
    }

    /**
     * Declared abstract so that the concrete binding decides how a new MemberData reaches the
     * views; this class only declares the field.
     */
    public abstract void setMemberData(@Nullable MemberData memberData);
}
