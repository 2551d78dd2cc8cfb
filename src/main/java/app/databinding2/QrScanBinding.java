package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

public abstract class QrScanBinding extends ViewDataBinding {

    public final CheckBox agreeBox;
    public final ImageView flashIcon;
    public final ZXingView scanView;

    /**
     * Parameter order is flashIcon, agreeBox, scanView, which differs from the field order;
     * callers must follow the parameters.
     */
    public QrScanBinding(Object bindingComponent, View root, int localFieldCount, ImageView flashIcon, CheckBox agreeBox, ZXingView scanView) {
        super(bindingComponent, root, localFieldCount);
        this.flashIcon = flashIcon;
        this.agreeBox = agreeBox;
        this.scanView = scanView;
    }

}
