/*
 * Base binding for a record list screen with an included title bar and a RecyclerView. It keeps
 * the title bar as a child binding and declares a nullable titleData field for subclasses to fill.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;

public abstract class RecordListBinding extends ViewDataBinding { 

    public RecordListBinding(Object bindingComponent, View root, int localFieldCount
        , @NonNull TitleBarBinding2 titleBar
        , @NonNull androidx.recyclerview.widget.RecyclerView rvMemberRecord
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        setContainedBinding(this.titleBar);
    } 
    @NonNull
    public final TitleBarBinding2 titleBar;

    /**
     * Set by subclasses such as ActivityMemberBuyRecordBinding and read when they rebind the title
     * bar.
     */
    @Nullable 
    public TitleData titleData;

}
