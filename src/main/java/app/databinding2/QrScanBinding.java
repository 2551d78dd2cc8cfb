package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

public abstract class QrScanBinding extends ViewDataBinding {

    public final CheckBox opearSwitch;
    public final ImageView switchImg;
    public final ZXingView zxingView;

    /**
     * Parameter order is switchImg, opearSwitch, zxingView, which differs from the field order;
     * callers must follow the parameters.
     */
    public QrScanBinding(Object bindingComponent, View root, int localFieldCount, ImageView switchImg, CheckBox opearSwitch, ZXingView zxingView) {
        super(bindingComponent, root, localFieldCount);
        this.switchImg = switchImg;
        this.opearSwitch = opearSwitch;
        this.zxingView = zxingView;
    }

}
