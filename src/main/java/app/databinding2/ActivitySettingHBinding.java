/*
 * Binds the settings screen: seven row and button views get click callbacks that forward to a
 * SettingActivity.ClickHandler, and the shared title bar is included as a contained binding. The
 * constructor maps 16 slots, clears the binding tags, creates seven ClickCallback objects keyed by
 * id and schedules a full pass. setTitleData and setSettingItem store their variable and set a
 * dirty bit. executeBindings attaches the listeners only on a full rebind, sets the title when
 * needed and flushes the title bar. _internalCallbackOnClick turns each callback id into one handler
 * method, reading the handler at tap time.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.generated.callback.ClickCallback;
import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.activity.SettingActivity;
import hw.code.learningcloud.pojo.TitleData;

public class ActivitySettingHBinding extends SettingBinding implements ClickCallback.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final TitleBarBinding2 includedLayoutTitlebar;

    @NonNull
    public final LinearLayout layoutAccount;

    @NonNull
    public final LinearLayout layoutAbout;

    @NonNull
    public final LinearLayout layoutCache;

    @NonNull
    public final LinearLayout layoutFeedback;

    @NonNull
    public final LinearLayout layoutLanguage;

    @NonNull
    public final LinearLayout layoutLogout;

    @NonNull
    public final LinearLayout layoutUpdate;

    /**
     * Each of the seven listener fields is a ClickCallback whose id selects a case in
     * _internalCallbackOnClick; the field name and the view it is attached to in executeBindings decide
     * which tap runs which handler method.
     */
    @Nullable
    public final View.OnClickListener authManageClick;

    @Nullable
    public final View.OnClickListener checkVersionClick;

    @Nullable
    public final View.OnClickListener userInfoClick;

    @Nullable
    public final View.OnClickListener logoutClick;

    @Nullable
    public final View.OnClickListener clearCacheClick;

    @Nullable
    public final View.OnClickListener learnTravelClick;

    @Nullable
    public final View.OnClickListener aboutClick;

    /**
     * Bit 0x1 marks a new titleData, 0x2 a new eventHandler and 0x4 a full rebind; invalidateAll
     * at the end of the constructor replaces the -1 start value.
     */
    public long mDirtyFlags = -1L;

    static {
        // The include of layout_default_titlebar is declared under the view in slot 0, with its
        // binding in slot 8.
        sIncludes.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{8},
                new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ui_email_arrow, 9);
        sViewsWithIds.put(R.id.textView, 10);
        sViewsWithIds.put(R.id.change_lang_rg, 11);
        sViewsWithIds.put(R.id.auto_rb, 12);
        sViewsWithIds.put(R.id.en_rb, 13);
        sViewsWithIds.put(R.id.zh_rb, 14);
        sViewsWithIds.put(R.id.cache_tv, 15);
    }

    public ActivitySettingHBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public ActivitySettingHBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RadioButton) bindings[12], (TextView) bindings[15],
                (RadioGroup) bindings[11], (RadioButton) bindings[13], (Button) bindings[7],
                (TextView) bindings[10], (ImageView) bindings[9], (RadioButton) bindings[14]);
        // Clearing tags on the mapped views removes the markers mapBindings used to find them.
        this.logoutView.setTag(null);
        this.includedLayoutTitlebar = (TitleBarBinding2) bindings[8];
        setContainedBinding(includedLayoutTitlebar);
        this.layoutAccount = (LinearLayout) bindings[0];
        this.layoutAccount.setTag(null);
        this.layoutLanguage = (LinearLayout) bindings[1];
        this.layoutLanguage.setTag(null);
        this.layoutCache = (LinearLayout) bindings[2];
        this.layoutCache.setTag(null);
        this.layoutAbout = (LinearLayout) bindings[3];
        this.layoutAbout.setTag(null);
        this.layoutUpdate = (LinearLayout) bindings[4];
        this.layoutUpdate.setTag(null);
        this.layoutLogout = (LinearLayout) bindings[5];
        this.layoutLogout.setTag(null);
        this.layoutFeedback = (LinearLayout) bindings[6];
        this.layoutFeedback.setTag(null);
        setRootTag(root);
        // listeners
        authManageClick = new ClickCallback(this, 2);
        checkVersionClick = new ClickCallback(this, 3);
        userInfoClick = new ClickCallback(this, 1);
        logoutClick = new ClickCallback(this, 7);
        clearCacheClick = new ClickCallback(this, 5);
        learnTravelClick = new ClickCallback(this, 6);
        aboutClick = new ClickCallback(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 4 and drops any partial bits, since a full rebind redoes everything.
            mDirtyFlags = 4L;
        }
        // Invalidates the title bar as well so both are rebound in one pass.
        includedLayoutTitlebar.invalidateAll();
        
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayoutTitlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 15 is titleData and 6 is the click handler; any other id returns false and nothing is
        // stored.
        if (15 == variableId) {
            setTitleData((TitleData) variable);
        }
        else if (6 == variableId) {
            setSettingItem((SettingActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitleData(@Nullable TitleData titleData) {
        this.titleData = titleData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setSettingItem(@Nullable SettingActivity.ClickHandler eventHandler) {
        this.eventHandler = eventHandler;
        synchronized (this) {
            // Bit 0x2 is tested by neither mask in executeBindings, so a new handler changes no
            // view; the callbacks read eventHandler when tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedLayoutTitlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Bits are copied and cleared in one locked step so a setter running during the pass
            // marks the next pass.
            this.mDirtyFlags = 0;
        }
        TitleData titleData = this.titleData;
        // Only bit 4, a full rebind, attaches listeners, as the callback objects never change; for
        // example a tap on layoutCache fires authManageClick, id 2, which calls openAuthManage.
        if ((dirtyFlags & 0x4L) != 0) {
            this.logoutView.setOnClickListener(logoutClick);
            this.layoutLanguage.setOnClickListener(userInfoClick);
            this.layoutCache.setOnClickListener(authManageClick);
            this.layoutAbout.setOnClickListener(checkVersionClick);
            this.layoutUpdate.setOnClickListener(aboutClick);
            this.layoutLogout.setOnClickListener(clearCacheClick);
            this.layoutFeedback.setOnClickListener(learnTravelClick);
        }
        // After construction flags are 4 and 4 & 5 is nonzero, so the title is set; after only
        // setTitleData flags are 1 and the listener block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            this.includedLayoutTitlebar.setTitle(titleData);
        }
        // Runs the title bar's own pending work after setTitle so the new title shows in this
        // pass.
        ViewDataBinding.executeBindingsOn(includedLayoutTitlebar);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The handler is read into a local once per case so the null check and the call
                // see the same object; with no handler the tap is ignored.
                SettingActivity.ClickHandler eventHandler = this.eventHandler;
                if (eventHandler != null) {
                    eventHandler.openUserInfo();
                }
                break;
            }
            case 2: {
                SettingActivity.ClickHandler eventHandler = this.eventHandler;
                if (eventHandler != null) {
                    eventHandler.openAuthManage();
                }
                break;
            }
            case 3: {
                SettingActivity.ClickHandler eventHandler = this.eventHandler;
                if (eventHandler != null) {
                    eventHandler.checkVersion();
                }
                break;
            }
            case 4: {
                SettingActivity.ClickHandler eventHandler = this.eventHandler;
                if (eventHandler != null) {
                    eventHandler.openAbout();
                }
                break;
            }
            case 5: {
                SettingActivity.ClickHandler eventHandler = this.eventHandler;
                if (eventHandler != null) {
                    eventHandler.clearCache();
                }
                break;
            }
            case 6: {
                SettingActivity.ClickHandler eventHandler = this.eventHandler;
                if (eventHandler != null) {
                    eventHandler.openLearnTravel();
                }
                break;
            }
            case 7: {
                SettingActivity.ClickHandler eventHandler = this.eventHandler;
                if (eventHandler != null) {
                    eventHandler.logout();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
