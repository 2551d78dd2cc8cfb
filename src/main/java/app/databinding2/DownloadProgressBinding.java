/*
 * Abstract binding for a download progress row. It exposes labels for file name, speed, size,
 * status, percent and remaining time, plus a NumberProgressBar, a cancel button, an action label,
 * extra text and a detail layout. Six string fields hold the values last given to the matching
 * abstract setters. A concrete subclass decides how each one reaches its label.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.view.NumberProgressBar;

public abstract class DownloadProgressBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionText;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final LinearLayout detailLayout;

    @NonNull
    public final TextView extraText;

    @NonNull
    public final TextView fileNameText;

    @NonNull
    public final TextView fileSizeText;

    @NonNull
    public final TextView percentText;

    @NonNull
    public final NumberProgressBar progressBar;

    @NonNull
    public final TextView remainTimeText;

    @NonNull
    public final TextView speedText;

    @NonNull
    public final TextView statusText;

    public String mFileName;

    public String mSpeed;

    public String mFileSize;

    public String mStatus;

    public String mPercent;

    public String mRemainTime;

    /**
     * Parameter order differs from field order, so a subclass must match every argument by
     * position. The speed and file-size TextViews, for example, sit on either side of the progress
     * bar. Swapping two TextView arguments compiles but puts text in the wrong view.
     */
    public DownloadProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextView fileNameText, TextView speedText,
                                   NumberProgressBar progressBar, TextView fileSizeText,
                                   Button pauseButton, TextView statusText, TextView percentText,
                                   TextView remainTimeText, Button cancelButton, Button retryButton,
                                   TextView actionText, LinearLayout detailLayout,
                                   TextView extraText, ImageView iconImg, TextView fileInfoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.cancelButton = cancelButton;
        this.detailLayout = detailLayout;
        this.extraText = extraText;
        this.fileNameText = fileNameText;
        this.fileSizeText = fileSizeText;
        this.percentText = percentText;
        this.progressBar = progressBar;
        this.remainTimeText = remainTimeText;
        this.speedText = speedText;
        this.statusText = statusText;
    }

    public abstract void setFileName(@Nullable String fileName);

    public abstract void setSpeed(@Nullable String speed);

    public abstract void setFileSize(@Nullable String fileSize);

    public abstract void setStatus(@Nullable String status);

    public abstract void setPercent(@Nullable String percent);

    public abstract void setRemainTime(@Nullable String remainTime);
}
