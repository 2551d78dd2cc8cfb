/*
 * Declares the abstract data-binding base that holds a BanViewPager and a TitleData title;
 * subclasses implement setTitle, which decides how mTitle is stored and applied.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.view.BanViewPager;

public abstract class TitleBarBinding extends ViewDataBinding {

    public TitleData mTitle;

    public final BanViewPager viewPager;

    public TitleBarBinding(Object bindingComponent, View root, int localFieldCount, BanViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
    }

    public abstract void setTitle(TitleData title);

}
