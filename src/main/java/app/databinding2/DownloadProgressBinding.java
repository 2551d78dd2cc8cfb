/*
 * Abstract binding for the app update dialog. It exposes labels for file name, speed, size,
 * status, percent and remaining time, plus a NumberProgressBar, the update button, the
 * background button, the update log text and the download layout. Six string fields hold the values last given to the matching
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
    public final TextView backgroundBtn;

    @NonNull
    public final Button updateBtn;

    @NonNull
    public final LinearLayout downloadLayout;

    @NonNull
    public final TextView updateLog;

    @NonNull
    public final TextView fileNameText;

    @NonNull
    public final TextView dataSize;

    @NonNull
    public final TextView percentText;

    @NonNull
    public final NumberProgressBar numberProgressBar;

    @NonNull
    public final TextView remainTimeText;

    @NonNull
    public final TextView dataSpeed;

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
                                   TextView fileNameText, TextView dataSpeed,
                                   NumberProgressBar numberProgressBar, TextView dataSize,
                                   Button pauseButton, TextView statusText, TextView percentText,
                                   TextView remainTimeText, Button updateBtn, Button retryButton,
                                   TextView backgroundBtn, LinearLayout downloadLayout,
                                   TextView updateLog, ImageView iconImg, TextView fileInfoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundBtn = backgroundBtn;
        this.updateBtn = updateBtn;
        this.downloadLayout = downloadLayout;
        this.updateLog = updateLog;
        this.fileNameText = fileNameText;
        this.dataSize = dataSize;
        this.percentText = percentText;
        this.numberProgressBar = numberProgressBar;
        this.remainTimeText = remainTimeText;
        this.dataSpeed = dataSpeed;
        this.statusText = statusText;
    }

    public abstract void setFileName(@Nullable String fileName);

    public abstract void setSpeed(@Nullable String speed);

    public abstract void setFileSize(@Nullable String fileSize);

    public abstract void setStatus(@Nullable String status);

    public abstract void setPercent(@Nullable String percent);

    public abstract void setRemainTime(@Nullable String remainTime);
}
