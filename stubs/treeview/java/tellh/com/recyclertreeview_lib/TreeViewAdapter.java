// Stand-in for RecyclerTreeView's TreeViewAdapter (tellh.com.recyclertreeview_lib): shows the
// visible nodes of a tree (the roots and the children of expanded nodes), indented by depth, and
// on a row click asks the listener first, then expands or collapses a non-leaf node.
package tellh.com.recyclertreeview_lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class TreeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int INDENT_DP = 16;

    private final List<? extends TreeViewBinder> viewBinders;
    private final List<TreeNode> displayNodes = new ArrayList<>();
    private OnTreeNodeListener onTreeNodeListener;
    /** Left padding each row layout has of its own, before the depth indent is added. */
    private final Map<View, Integer> basePadding = new WeakHashMap<>();

    public TreeViewAdapter(List<TreeNode> nodes, List<? extends TreeViewBinder> viewBinders) {
        this.viewBinders = viewBinders;
        collectVisible(nodes, displayNodes);
    }

    public void setOnTreeNodeListener(OnTreeNodeListener onTreeNodeListener) {
        this.onTreeNodeListener = onTreeNodeListener;
    }

    /** Replaces the roots and shows their visible nodes again. */
    public void refresh(List<TreeNode> treeNodes) {
        displayNodes.clear();
        collectVisible(treeNodes, displayNodes);
        notifyDataSetChanged();
    }

    private static void collectVisible(List<TreeNode> nodes, List<TreeNode> out) {
        if (nodes == null) {
            return;
        }
        for (TreeNode node : nodes) {
            out.add(node);
            if (node.isExpand() && !node.isLeaf()) {
                collectVisible(node.getChildList(), out);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return displayNodes.get(position).getContent().getLayoutId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        RecyclerView.ViewHolder holder = binderFor(viewType).provideViewHolder(itemView);
        basePadding.put(itemView, itemView.getPaddingLeft());
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        TreeNode node = displayNodes.get(position);
        View itemView = holder.itemView;
        int indent = (int) (INDENT_DP * itemView.getResources().getDisplayMetrics().density + 0.5f);
        itemView.setPadding(basePadding.get(itemView) + node.getHeight() * indent,
                itemView.getPaddingTop(), itemView.getPaddingRight(), itemView.getPaddingBottom());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getBindingAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                TreeNode selected = displayNodes.get(pos);
                if (onTreeNodeListener != null && onTreeNodeListener.onClick(selected, holder)) {
                    return;
                }
                if (selected.isLeaf()) {
                    return;
                }
                // This stub never calls the listener's onToggle after expanding or collapsing a
                // row, unlike RecyclerTreeView's adapter, which calls it once the toggle is done.
                toggle(selected, pos);
            }
        });
        binderFor(node.getContent().getLayoutId()).bindView(holder, position, node);
    }

    private void toggle(TreeNode node, int position) {
        int start = position + 1;
        if (!node.isExpand()) {
            node.expand();
            List<TreeNode> added = new ArrayList<>();
            collectVisible(node.getChildList(), added);
            displayNodes.addAll(start, added);
            notifyItemRangeInserted(start, added.size());
        } else {
            int end = start;
            int height = node.getHeight();
            while (end < displayNodes.size() && displayNodes.get(end).getHeight() > height) {
                end++;
            }
            node.collapse();
            displayNodes.subList(start, end).clear();
            notifyItemRangeRemoved(start, end - start);
        }
    }

    private TreeViewBinder binderFor(int layoutId) {
        for (TreeViewBinder binder : viewBinders) {
            if (binder.getLayoutId() == layoutId) {
                return binder;
            }
        }
        throw new IllegalStateException("No TreeViewBinder for layout " + layoutId);
    }

    @Override
    public int getItemCount() {
        return displayNodes.size();
    }

    public interface OnTreeNodeListener {
        /** Called on a row click; returning true stops the adapter's own expand/collapse. */
        boolean onClick(TreeNode node, RecyclerView.ViewHolder holder);

        void onToggle(boolean isExpand, RecyclerView.ViewHolder holder);
    }
}
