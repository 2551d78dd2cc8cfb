/*
 * Abstract binding for a searchable course list built from a search field, an included title bar
 * binding, a refreshable RecyclerView, and empty and count text views. Subclasses fill titleData
 * through setTitleData.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;

public abstract class ActiveCourseBinding extends ViewDataBinding{
	
public final EditText etSearch;
public TitleData titleData;
public final TitleBarBinding includedTitlebar;
public final TextView tvEmpty;
public final TextView tvCount;
public final androidx.recyclerview.widget.RecyclerView rvList;
public final com.scwang.smartrefresh.layout.SmartRefreshLayout srlRefresh;
public abstract void setTitleData(TitleData data);
public ActiveCourseBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, TitleBarBinding includedTitlebar, androidx.recyclerview.widget.RecyclerView rvList, com.scwang.smartrefresh.layout.SmartRefreshLayout srlRefresh, TextView tvEmpty, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    // Registers the included title bar as a child of this binding before the field is stored,
    // linking it to this binding as its container.
    setContainedBinding(includedTitlebar);
    this.includedTitlebar = includedTitlebar;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
    this.tvEmpty = tvEmpty;
    this.tvCount = tvCount;
}
}
