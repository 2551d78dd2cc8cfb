/*
 * Declares the abstract data-binding base for a members screen, plus a MemberData item and an
 * ActivateHandler. The screen has RecyclerViews for members, teachers, classes and grids, a search
 * input, an avatar and an icon, eight row layouts, two frame panels and three labels. The
 * constructor sets every final view reference once, after ViewDataBinding's setup. member and
 * listener change later through the abstract setters a subclass implements.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hw.code.learningcloud.page.activity.MembersActivity;
import hw.code.learningcloud.pojo.MemberData;

public abstract class MembersBinding extends ViewDataBinding {

    /**
     * member and listener are set through the abstract setters below.
     */
    public MemberData member;
    public MembersActivity.ActivateHandler listener;

    public final ImageView avatarView;
    public final RecyclerView classList;
    public final RecyclerView gridList;
    public final ImageView iconView;
    public final EditText searchInput;
    public final TextView titleText;
    /**
     * memberList and memberGrid are separate RecyclerViews, so an adapter set on one does not fill
     * the other.
     */
    public final RecyclerView memberList;
    public final RecyclerView memberGrid;
    public final FrameLayout panelOne;
    public final FrameLayout panelTwo;
    public final LinearLayout rowEight;
    public final LinearLayout rowFive;
    public final LinearLayout rowFour;
    public final LinearLayout rowOne;
    public final LinearLayout rowSeven;
    public final LinearLayout rowSix;
    public final LinearLayout rowThree;
    public final LinearLayout rowTwo;
    public final TextView labelOne;
    public final TextView labelThree;
    public final TextView labelTwo;
    public final RecyclerView teacherList;

    /**
     * Arguments bind by position. memberList, teacherList, classList, gridList and memberGrid all
     * share the RecyclerView type, so passing them in the wrong order compiles but points each
     * field at a different list view.
     */
    public MembersBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout columnList, RecyclerView memberList, RecyclerView teacherList, ImageView avatarView, RecyclerView classList, EditText searchInput, TextView titleText, FrameLayout panelOne, FrameLayout panelTwo, RecyclerView gridList, ImageView iconView, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour, LinearLayout rowFive, LinearLayout rowSix, LinearLayout rowSeven, LinearLayout rowEight, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive, RecyclerView memberGrid) {
        super(bindingComponent, root, localFieldCount);
        this.memberList = memberList;
        this.teacherList = teacherList;
        this.avatarView = avatarView;
        this.classList = classList;
        this.searchInput = searchInput;
        this.titleText = titleText;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.gridList = gridList;
        this.iconView = iconView;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.rowEight = rowEight;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.memberGrid = memberGrid;
    }

    /**
     * Abstract, so storing the handler in listener and applying it to views is left to the
     * subclass.
     */
    public abstract void setListener(MembersActivity.ActivateHandler listener);

    public abstract void setMember(MemberData member);

}
