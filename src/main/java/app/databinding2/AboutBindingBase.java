/*
 * Base binding for the permissions/about screen (activity_tell_permission): the version record row,
 * the user agreement row, the privacy policy row and the version text. The subclass keeps the
 * included title bar and forwards titleData to it.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;

public abstract class AboutBindingBase extends ViewDataBinding {
    // views
    @NonNull
    public final RelativeLayout versionRecordRow;
    @NonNull
    public final RelativeLayout agreementRow;
    @NonNull
    public final RelativeLayout privacyRow;
    @NonNull
    public final TextView versionText;
    // variables
    @Nullable
    public TitleData titleData;

    public AboutBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout versionRecordRow, RelativeLayout agreementRow, RelativeLayout privacyRow, TextView versionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.versionRecordRow = versionRecordRow;
        this.agreementRow = agreementRow;
        this.privacyRow = privacyRow;
        this.versionText = versionText;
    }
}
