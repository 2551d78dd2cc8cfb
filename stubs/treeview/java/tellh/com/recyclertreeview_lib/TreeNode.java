// Stand-in for RecyclerTreeView's TreeNode (tellh.com.recyclertreeview_lib): one node of a tree
// holding a content item, its children and parent, whether it is expanded, whether it is a leaf,
// and an int click type the app sets on the current section (1) and clears on the others (0).
package tellh.com.recyclertreeview_lib;

import java.util.ArrayList;
import java.util.List;

public class TreeNode<T extends LayoutItemType> {
    private T content;
    private TreeNode parent;
    private List<TreeNode> childList = new ArrayList<>();
    private boolean isExpand;
    /** Leaf flag given by addChild; null leaves the decision to whether the node has children. */
    private Boolean leaf;
    private int clickType;

    public TreeNode(T content) {
        this.content = content;
    }

    public T getContent() {
        return content;
    }

    public TreeNode getParent() {
        return parent;
    }

    public List<TreeNode> getChildList() {
        return childList;
    }

    /** Adds node as a child of this one; isLeaf tells whether the child is a leaf. */
    public TreeNode addChild(TreeNode node, boolean isLeaf) {
        node.parent = this;
        node.leaf = isLeaf;
        childList.add(node);
        return this;
    }

    public boolean isLeaf() {
        if (leaf != null) {
            return leaf;
        }
        return childList.isEmpty();
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void expand() {
        isExpand = true;
    }

    public void collapse() {
        isExpand = false;
    }

    public boolean toggle() {
        isExpand = !isExpand;
        return isExpand;
    }

    /** Depth in the tree: 0 for a root node. */
    public int getHeight() {
        int height = 0;
        for (TreeNode p = parent; p != null; p = p.parent) {
            height++;
        }
        return height;
    }

    public int getClickType() {
        return clickType;
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }
}
