/*
 * Connects the home screen's view tree to a ClassInfoVO and a HomeFragment.HomeActions presenter.
 * The constructors walk the inflated tree once through mapBindings, pass most views to
 * HomeFragmentBinding and keep a few containers here, then create nine ClickCallback listeners
 * whose numbers route taps back into _internalCallbackOnClick. Each setter stores its value, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views those bits cover. The presenter is read when a view is tapped,
 * not during binding, so replacing it needs no view update.
 */
package app.databinding2;

import android.view.View;

public class FragmentHomeBinding extends HomeFragmentBinding implements app.generated.callback.ClickCallback.Listener {

    /**
     * Null tells mapBindings that no included layout in this tree needs a nested binding object.
     */
    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array. Slots 11 to 53 hold views found only by
     * id; slots 0 to 10 are left for views that mapBindings finds by their binding tags.
     */
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each slot number here must agree with the cast at that index in the second constructor.
        // For example, home_banner lands in slot 11, which is cast to com.youth.banner.Banner. If
        // a number changes here but not there, the wrong view is passed or the cast throws
        // ClassCastException.
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.home_banner, 11);
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.course_tv_1, 12);
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.course_tv_2, 13);
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.course_tv_5, 14);
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.course_tv_6, 15);
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.course_tv_3, 16);
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.course_tv_4, 17);
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.fl_jishu_college, 18);
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.fl_guanli_collage, 19);
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.ll_new_student, 20);
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.home_ceping_layout, 21);
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.ll_marquee_ceping, 22);
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.face_ceping_tv, 23);
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.view3, 24);
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.home_face_ceping_name, 25);
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.home_ceping_time, 26);
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.home_ceping_cover, 27);
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.home_faceLayout, 28);
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.ll_marquee_notice, 29);
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.notice_iv, 30);
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.face_notice_tv, 31);
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.view2, 32);
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.ll_mianshou_middle, 33);
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.home_face_time, 34);
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.home_face_address, 35);
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.home_face_cover, 36);
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.view1, 37);
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.goto_class_tv, 38);
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.ll_zxcp, 39);
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.online_evaluation_list, 40);
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.ll_jpkc, 41);
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.hot_course_list, 42);
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.ll_yzfa, 43);
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.quality_solution_list, 44);
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.ll_hwrz, 45);
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.huawei_renzheng_list, 46);
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.home_livename_tv, 47);
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.live_banner, 48);
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.home_livenum_tv, 49);
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.live_list, 50);
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.tv_user_voice, 51);
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.user_voice_list, 52);
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.ll_index_bottom, 53);
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.home_member_btn, 54);
    }
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutCourse;
    /**
     * Taken from tagged slot 2. A tap reaches openEnterprise through clickListener9, whose number
     * 2 selects that case in _internalCallbackOnClick.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutFace;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutLive;
    /**
     * Slot 0, the root of the layout, so it is the same view the root parameter refers to.
     */
    @androidx.annotation.NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvLiveName;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvNotice;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvOpenCourse;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvSeeMore;
    // listeners
    public final android.view.View.OnClickListener clickListener1;
    public final android.view.View.OnClickListener clickListener2;
    public final android.view.View.OnClickListener clickListener3;
    public final android.view.View.OnClickListener clickListener4;
    public final android.view.View.OnClickListener clickListener5;
    public final android.view.View.OnClickListener clickListener6;
    public final android.view.View.OnClickListener clickListener7;
    public final android.view.View.OnClickListener clickListener8;
    public final android.view.View.OnClickListener clickListener9;

    /**
     * Sizes the array at 55 because the highest slot in use, home_member_btn, is 54. mapBindings
     * fills the tagged slots 0 to 10 and the id slots 11 to 54, and the second constructor then
     * consumes the array.
     */
    public FragmentHomeBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 is the count of observable local fields: nothing here is watched through a field
     * listener. The views follow the parameter order of HomeFragmentBinding's constructor, and
     * each cast picks the slot for that parameter.
     */
    public FragmentHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[31]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.youth.banner.Banner) bindings[11]
            , (android.widget.ImageView) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[36]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[49]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            , (com.youth.banner.Banner) bindings[48]
            , (androidx.recyclerview.widget.RecyclerView) bindings[50]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.ImageView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (android.widget.TextView) bindings[51]
            , (androidx.recyclerview.widget.RecyclerView) bindings[52]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[54]
            );
        // These inherited views were found by their binding tags. The tags are cleared once the
        // references are held.
        this.textFourth.setTag(null);
        this.textFifth.setTag(null);
        this.textNinth.setTag(null);
        // The views kept in this class come from the tagged slots 0 to 3 and 7 to 10. The
        // inherited views come from the other slots.
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.layoutCourse = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.layoutCourse.setTag(null);
        this.tvNotice = (android.widget.TextView) bindings[10];
        this.tvNotice.setTag(null);
        this.layoutFace = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.layoutFace.setTag(null);
        this.layoutLive = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.layoutLive.setTag(null);
        this.tvSeeMore = (android.widget.TextView) bindings[7];
        this.tvSeeMore.setTag(null);
        this.tvOpenCourse = (android.widget.TextView) bindings[8];
        this.tvOpenCourse.setTag(null);
        this.tvLiveName = (android.widget.TextView) bindings[9];
        this.tvLiveName.setTag(null);
        // Stores this binding on the root's tag so the binding can later be looked up from the
        // root view.
        setRootTag(root);
        // listeners
        clickListener1 = new app.generated.callback.ClickCallback(this, 6);
        clickListener2 = new app.generated.callback.ClickCallback(this, 1);
        clickListener3 = new app.generated.callback.ClickCallback(this, 7);
        clickListener4 = new app.generated.callback.ClickCallback(this, 4);
        clickListener5 = new app.generated.callback.ClickCallback(this, 8);
        clickListener6 = new app.generated.callback.ClickCallback(this, 3);
        clickListener7 = new app.generated.callback.ClickCallback(this, 9);
        clickListener8 = new app.generated.callback.ClickCallback(this, 5);
        clickListener9 = new app.generated.callback.ClickCallback(this, 2);
        // Replaces the all-ones start value with 0x8, so the first pass attaches every listener
        // and writes textNinth even before any variable is set.
        invalidateAll();
    }

    /**
     * Dispatches by numeric variable id: 5 goes to setClassInfo, 2 to setCourse and 6 to
     * setPresenter. Any other id returns false so the caller knows this layout has no such
     * variable. A value of the wrong type fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setClassInfo((hw.code.learningcloud.pojo.home.ClassInfoVO) variable);
        }
        else        if (2 == variableId) {
            setCourse((app.learning.adapter.HomeBannerAdapter) variable);
        }
        else        if (6 == variableId) {
            setPresenter((hw.code.learningcloud.page.HomeFragment.HomeActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Any set bit means executeBindings still has work. This includes the initial all-ones value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Assigns instead of OR-ing, because 0x8 alone makes executeBindings redo every view.
     * requestRebind then schedules that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Stores the value first, then sets bit 0x1 under the lock, tells observers that property 5
     * changed and schedules a rebind. A null ClassInfo is accepted; the next pass then passes a
     * null text to textNinth.
     */
    @Override
    public void setClassInfo(@androidx.annotation.Nullable hw.code.learningcloud.pojo.home.ClassInfoVO ClassInfo) {
        this.classInfo = ClassInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
        public void setCourse(@androidx.annotation.Nullable app.learning.adapter.HomeBannerAdapter Course) {
        }

    /**
     * Sets bit 0x4, which no branch of executeBindings tests: 0x4 & 0x9 and 0x4 & 0x8 are both 0.
     * The listeners read presenter when tapped, so a new value applies from the next click without
     * any view change.
     */
    @Override
    public void setPresenter(@androidx.annotation.Nullable hw.code.learningcloud.page.HomeFragment.HomeActions Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter that runs during this pass then
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works with a single value, even if setClassInfo
        // runs at the same time.
        hw.code.learningcloud.pojo.home.ClassInfoVO classInfo = this.classInfo;
        java.lang.String classInfoClassName = null;


        // Mask 0x9 covers classInfo (0x1) and a full refresh (0x8). For example, after only
        // setClassInfo the flags are 0x1: 0x1 & 0x9 is 0x1, so the name is read, while 0x1 & 0x8
        // is 0, so the listener block is skipped.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null classInfo leaves the name null instead of throwing.
                if (classInfo != null) {
                    // read classInfo.className
                    classInfoClassName = classInfo.getClassName();
                }
        }
        // The listeners are fixed objects created in the constructor, so they are attached only on
        // a full refresh. Changing a variable never requires attaching them again.
        if ((dirtyFlags & 0x8L) != 0) {

            this.textFourth.setOnClickListener(clickListener4);
            this.textFifth.setOnClickListener(clickListener8);
            this.layoutCourse.setOnClickListener(clickListener2);
            this.tvNotice.setOnClickListener(clickListener7);
            this.layoutFace.setOnClickListener(clickListener9);
            this.layoutLive.setOnClickListener(clickListener6);
            this.tvSeeMore.setOnClickListener(clickListener1);
            this.tvOpenCourse.setOnClickListener(clickListener3);
            this.tvLiveName.setOnClickListener(clickListener5);
        }
        // Uses the same 0x9 test as the read above, so textNinth is written only in a pass that
        // computed classInfoClassName.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textNinth, classInfoClassName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int index, android.view.View callbackArg_0) {
        // Chooses the presenter action by index, using the numbers given to ClickCallback in the
        // constructor; the view argument is not used. An index outside 1 to 9 matches no case and
        // does nothing.
        switch(index) {
            case 1: {
                // Copied into a local so the null check and the call see the same object. With no
                // presenter set, the tap has no effect.
                final hw.code.learningcloud.page.HomeFragment.HomeActions presenter = this.presenter;
                final boolean presenterNotNull = presenter != null;
                // presenter != null
                if (presenterNotNull) {
                     presenter.openExcCourse();
                    return;
                }
                return;
            }
            // Index 2, attached to layoutFace. The same null rule as the first case applies.
            case 2: {
                final hw.code.learningcloud.page.HomeFragment.HomeActions presenter = this.presenter;
                final boolean presenterNotNull = presenter != null;
                // presenter != null
                if (presenterNotNull) {
                     presenter.openEnterprise();
                    return;
                }
                return;
            }
            // Index 3, attached to layoutLive.
            case 3: {
                final hw.code.learningcloud.page.HomeFragment.HomeActions presenter = this.presenter;
                final boolean presenterNotNull = presenter != null;
                // presenter != null
                if (presenterNotNull) {
                     presenter.openMemberCenter();
                    return;
                }
                return;
            }
            // Index 4, attached to textFourth.
            case 4: {
                final hw.code.learningcloud.page.HomeFragment.HomeActions presenter = this.presenter;
                final boolean presenterNotNull = presenter != null;
                // presenter != null
                if (presenterNotNull) {
                     presenter. openAppointment();
                    return;
                }
                return;
            }
            // Index 5, attached to textFifth.
            case 5: {
                final hw.code.learningcloud.page.HomeFragment.HomeActions presenter = this.presenter;
                final boolean presenterNotNull = presenter != null;
                // presenter != null
                if (presenterNotNull) {
                     presenter. openPark();
                    return;
                }
                return;
            }
            // Index 6, attached to tvSeeMore.
            case 6: {
                final hw.code.learningcloud.page.HomeFragment.HomeActions presenter = this.presenter;
                final boolean presenterNotNull = presenter != null;
                // presenter != null
                if (presenterNotNull) {
                     presenter. openProductCenter();
                    return;
                }
                return;
            }
            // Index 7, attached to tvOpenCourse. It calls the same openExcCourse as index 1 from
            // layoutCourse, so both views lead to one action.
            case 7: {
                final hw.code.learningcloud.page.HomeFragment.HomeActions presenter = this.presenter;
                final boolean presenterNotNull = presenter != null;
                // presenter != null
                if (presenterNotNull) {
                     presenter. openExcCourse();
                    return;
                }
                return;
            }
            // Index 8, attached to tvLiveName.
            case 8: {
                final hw.code.learningcloud.page.HomeFragment.HomeActions presenter = this.presenter;
                final boolean presenterNotNull = presenter != null;
                // presenter != null
                if (presenterNotNull) {
                     presenter. openSolutionList();
                    return;
                }
                return;
            }
            // Index 9, attached to tvNotice.
            case 9: {
                final hw.code.learningcloud.page.HomeFragment.HomeActions presenter = this.presenter;
                final boolean presenterNotNull = presenter != null;
                // presenter != null
                if (presenterNotNull) {
                     presenter.openCertification();
                    return;
                }
                return;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): classInfo
        flag 2 (0x4L): presenter
        flag 3 (0x8L): all, set by invalidateAll
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
