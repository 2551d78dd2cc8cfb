/*
 * Abstract binding for a shopping cart screen. It exposes the cart list, the select-all and back
 * icons, and the delete, commit, edit-toggle and selected-count controls as final fields set once
 * in the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ShopCarBaseBinding extends ViewDataBinding {
    @NonNull
    public final Button btnDelete;

    @NonNull
    public final ImageView ivSelectAll;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvSelectedCount;

    /**
     * Several arguments share a type (four TextViews, two ImageViews), so a subclass that passes
     * them out of order still compiles but binds the wrong view. ActivityShoppingCartBinding
     * supplies slots 7, 5, 1, 4, 8, 3, 6, 2.
     */
    public ShopCarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              Button btnDelete, ImageView ivSelectAll, ImageView ivBack,
                              RecyclerView recyclerView, TextView btnSubmit, TextView tvEdit,
                              TextView tvSelectedCount, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.ivSelectAll = ivSelectAll;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.btnSubmit = btnSubmit;
        this.tvEdit = tvEdit;
        this.tvSelectedCount = tvSelectedCount;
    }
}
