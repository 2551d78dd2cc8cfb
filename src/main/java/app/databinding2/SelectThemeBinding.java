/*
 * Base binding with no views of its own. It declares setTheme for subclasses and a nullable
 * selectedTheme field for the ThemeClickHandler they receive.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.page.courseselect.SelectThemeFragment;

public abstract class SelectThemeBinding extends ViewDataBinding { 

    public SelectThemeBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    } 

    public abstract void setCallback(@Nullable SelectThemeFragment.ThemeClickHandler Theme);

    @Nullable 
    public SelectThemeFragment.ThemeClickHandler selectedTheme;

}
