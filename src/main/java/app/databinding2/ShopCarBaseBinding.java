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
    public final ImageView ivAllSelect;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rvShopCar;

    @NonNull
    public final TextView tvCommitOrder;

    @NonNull
    public final TextView tvEditAndDone;

    @NonNull
    public final TextView tvSelectCount;

    /**
     * Several arguments share a type (four TextViews, two ImageViews), so a subclass that passes
     * them out of order still compiles but binds the wrong view. ActivityShoppingCartBinding
     * supplies slots 7, 5, 1, 4, 8, 3, 6, 2.
     */
    public ShopCarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              Button btnDelete, ImageView ivAllSelect, ImageView ivBack,
                              RecyclerView rvShopCar, TextView tvCommitOrder, TextView tvEditAndDone,
                              TextView tvSelectCount, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.ivAllSelect = ivAllSelect;
        this.ivBack = ivBack;
        this.rvShopCar = rvShopCar;
        this.tvCommitOrder = tvCommitOrder;
        this.tvEditAndDone = tvEditAndDone;
        this.tvSelectCount = tvSelectCount;
    }
}
