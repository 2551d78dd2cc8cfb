// Stand-in for RecyclerTreeView's LayoutItemType (tellh.com.recyclertreeview_lib): a tree item
// names the row layout it is shown with; the adapter picks the binder by this id.
package tellh.com.recyclertreeview_lib;

public interface LayoutItemType {
    int getLayoutId();
}
