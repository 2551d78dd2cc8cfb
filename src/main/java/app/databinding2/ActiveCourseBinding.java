/*
 * Abstract binding for the course activation list built from an activation-code field, an included
 * title bar binding, a refreshable RecyclerView, an activate button text and a count text view. Subclasses fill titleData
 * through setTitleData.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActiveCourseBinding extends ViewDataBinding{
	
public final EditText codeInput;
public TitleData titleData;
public final TitleBarBinding2 includedTitlebar;
public final TextView activeButton;
public final TextView activeCountText;
public final androidx.recyclerview.widget.RecyclerView recyclerView;
public final SmartRefreshLayout refreshLayout;
public abstract void setTitleData(TitleData data);
public ActiveCourseBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText codeInput, TitleBarBinding2 includedTitlebar, androidx.recyclerview.widget.RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView activeButton, TextView activeCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeInput = codeInput;
    // Registers the included title bar as a child of this binding before the field is stored,
    // linking it to this binding as its container.
    setContainedBinding(includedTitlebar);
    this.includedTitlebar = includedTitlebar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.activeButton = activeButton;
    this.activeCountText = activeCountText;
}
}
