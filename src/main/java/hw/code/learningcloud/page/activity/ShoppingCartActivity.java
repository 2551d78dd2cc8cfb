/*
 * Shows the user's shopping cart in a list and lets the user tick items, delete the ticked ones,
 * or order them and go on to payment. loadCart fetches the cart for the stored user id and hands
 * the list to CartAdapter, and item taps come back through onCartItemClick. The click handlers
 * keep selection state in step across several places: the select flag on each CartsGoodsBean, the
 * selectedIds list, and allSelected with its icon. Deletion goes by the flags, while ordering goes
 * by selectedIds. After a successful order the selection is reset and the cart is reloaded, and a
 * sticky payToIndex event closes the screen.
 */
package hw.code.learningcloud.page.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import app.learning.adapter.CartAdapter;
import app.databinding2.ActivityShoppingCartBinding;
import app.viewmodel.PlaceholderViewModel;
import app.net.callback.JsonCallback;
import app.ui.util.ViewStore;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.Goods;
import hw.code.learningcloud.pojo.OrderGoodsBean;
import hw.code.learningcloud.pojo.videoplay.CartsGoodsBean;
import hw.code.learningcloud.pojo.videoplay.CartsGoodsBeanData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

public class ShoppingCartActivity extends BaseActivity  implements CartAdapter.CartListener{
    public ActivityShoppingCartBinding binding;

    public PlaceholderViewModel pageConfig;
    public CartAdapter adapter;
    public boolean allSelected;
    public View emptyView;
    /**
     * Toggled by tvEdit: mode 0 shows the submit button, and mode 1 shows the delete button in its
     * place and hides the selected-count label.
     */
    public int editMode = 0;// 0 编辑 1完成
    public String userId;
    /**
     * Replaced by each loadCart response; each bean's select flag is the per-item selection state.
     */
    public List<CartsGoodsBean> cartGoods = new ArrayList<>();
    /**
     * Ids of the ticked beans in the order they were ticked; tvSelectedCount shows its size, and
     * the submit handler reads it to pick the goods to order.
     */
    public ArrayList<String> selectedIds = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityShoppingCartBinding) getBinding();
        // Unregistered in onDestroy; because the subscriber is sticky, a payToIndex event posted
        // before this screen opened is delivered on registration and closes it at once.
        EventBus.getDefault().register(this);

        userId = PreferenceUtil.getString("user_id", "");
        // Attached to the adapter only when a load returns no entries.
        emptyView = View.inflate(this, R.layout.item_nodata_view4, null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CartAdapter();
        adapter.setListener(this);
        binding.recyclerView.setAdapter(adapter);
        loadCart();
        setupClickListeners();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initViewModel() {

    }

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_shopping_cart, pageConfig);
    }



    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData data) {
        // Any other key is ignored.
        if (data.getKey().equals("payToIndex")) {
            finish();
        }
    }

    /**
     * Collects the ids of beans whose select flag is set, not the selectedIds list, and sends them
     * as a JSON array body of a DELETE request; the local list is left as it is until the server
     * answers.
     */
    public final void sendDeleteRequest() {
        JSONArray jsonArray = new JSONArray();
        for (CartsGoodsBean cartGoodsBean : cartGoods) {
            if (cartGoodsBean.isSelect()) {
                jsonArray.put(cartGoodsBean.getId());
            }
        }

        String apiUrl = "https://api.training.example/api_gateway/mscms_msa/v0.1/shoppingcarts/delete?delFlag=1";
        OkGo.delete(apiUrl).upJson(jsonArray.toString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                showToast(getString(R.string.delete_success));
                // 使用迭代器，解决删除list过程中的并发问题
                // ConcurrentModificationException
                Iterator<CartsGoodsBean> iterator = cartGoods.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().isSelect()) {
                        iterator.remove();
                    }
                }
                // Once the deleted beans are gone, the selection is reset to empty so that the
                // count label and the select-all icon match the remaining list.
                adapter.notifyDataSetChanged();
                selectedIds.clear();
                binding.tvSelectedCount.setVisibility(View.INVISIBLE);
                allSelected = false;
                binding.ivSelectAll.setImageResource(R.mipmap.icon_car_unselect);
            }
        });
    }

    /**
     * Requests only page 1 with a page size of 500, so at most 500 entries are loaded.
     */
    public final void loadCart() {
        HttpParams params = new HttpParams();
        params.put("pageNum", 1);
        params.put("pageSize", 500);
        params.put("userId", userId);
        OkGo.get("https://api.training.example/api_gateway/mscms_msa/v0.1/shoppingcarts").params(params)
                .execute(new JsonCallback<CartsGoodsBeanData>(CartsGoodsBeanData.class) {
            @Override
            public void onError(Response<CartsGoodsBeanData> response) {
                super.onError(response);
                showToast(response.getException().getMessage());
            }

            @Override
            public void onSuccess(Response<CartsGoodsBeanData> response) {
                if (response != null && response.body() != null) {
                    // A null list from the server becomes an empty list, so the later loops and
                    // the adapter never see null.
                    cartGoods = response.body().getList();
                    if (cartGoods == null) {
                        cartGoods = new ArrayList<>();
                    }
                    // Both branches hand the list to the adapter; only the empty branch attaches
                    // emptyView.
                    if (cartGoods != null && cartGoods.size() > 0) {
                        adapter.setNewInstance(cartGoods);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.setNewInstance(cartGoods);
                        adapter.notifyDataSetChanged();
                        adapter.setEmptyView(emptyView);
                    }
                }
            }
        });
    }

    public final void setupClickListeners() {
        binding.ivSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When all items are selected, this clears every flag and id; otherwise it sets
                // every flag and rebuilds selectedIds from the whole cart, so a 3-item cart shows
                // a count of 3.
                if (allSelected) {
                    allSelected = false;
                    binding.ivSelectAll.setImageResource(R.mipmap.icon_car_unselect);
                    for (CartsGoodsBean bean : cartGoods) {
                        bean.setSelect(false);
                    }
                    selectedIds.clear();
                    binding.tvSelectedCount.setVisibility(View.INVISIBLE);
                } else {
                    allSelected = true;
                    binding.ivSelectAll.setImageResource(R.mipmap.icon_car_select);
                    for (CartsGoodsBean bean : cartGoods) {
                        bean.setSelect(true);
                    }
                    // Cleared first so that ids already ticked one by one are not added a second
                    // time.
                    selectedIds.clear();
                    for (CartsGoodsBean bean : cartGoods) {
                        selectedIds.add(bean.getId());
                    }
                    binding.tvSelectedCount.setText(getString(R.string.has_select_count_course, "" + selectedIds.size()));
                    binding.tvSelectedCount.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }
        });

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving edit mode shows the count label again only if something is still
                // selected.
                if (editMode == 0) {
                    editMode = 1;
                    binding.tvEdit.setText(R.string.complete);
                    binding.tvEdit.setTextColor(Color.parseColor("#ff4c4c"));
                    binding.tvSelectedCount.setVisibility(View.INVISIBLE);
                    binding.btnSubmit.setVisibility(View.GONE);
                    binding.btnDelete.setVisibility(View.VISIBLE);
                } else {
                    editMode = 0;
                    binding.tvEdit.setText(getString(R.string.Edit));
                    binding.tvEdit.setTextColor(Color.parseColor("#666666"));
                    if (selectedIds.size() > 0) {
                        binding.tvSelectedCount.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvSelectedCount.setVisibility(View.INVISIBLE);
                    }
                    binding.btnSubmit.setVisibility(View.VISIBLE);
                    binding.btnDelete.setVisibility(View.GONE);
                }
            }
        });

        binding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check uses selectedIds, but the request itself uses the beans' select flags.
                if (selectedIds.size() == 0) {
                    showToast(getString(R.string.select_the_order_to_delete));
                    return;
                }
                // 删除指令点击事件的逻辑写到这里
                sendDeleteRequest();

            }
        });

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedIds.size() == 0) {
                    showToast(getString(R.string.select_the_order_to_submit));
                    return;
                }
                // Maps each selected id back to its bean, keeping the order in which the ids were
                // selected; an id with no matching bean adds nothing.
                ArrayList<CartsGoodsBean> goodsList = new ArrayList<>();
                for (String selectedId : selectedIds) {
                    for (CartsGoodsBean bean : cartGoods) {
                        if (selectedId.equals(bean.getId())) {
                            goodsList.add(bean);
                        }
                    }
                }

                // 立即购买：按选中的商品下单，参数为 goodsInfor、payPrice、userId

                double totalPrice = 0;
                String userId = PreferenceUtil.getString("user_id", "");

                List<Goods> dataKey = new ArrayList<>();
                // Each good is ordered with quantity 1, and payPrice is the sum of the beans' show
                // prices, so selections priced 20.0 and 30.5 give 50.5.
                for (CartsGoodsBean goodsBean : goodsList) {
                    Goods goods = new Goods();
                    goods.setGoodsId(goodsBean.getGoodsId());
                    goods.setGoodsNum(1);
                    dataKey.add(goods);

                    totalPrice += goodsBean.getCartGoodsVO().getShowPrice();
                }

                Map<String, Object> key = new HashMap<>();

                key.put("goodsInfor", dataKey);
                key.put("payPrice", totalPrice);
                key.put("userId", userId);

                // Gson turns the map into a JSON body with the fields goodsInfor, payPrice and
                // userId.
                String head_json_ = new Gson().toJson(key);

                OkGo.post("https://api.training.example/api_gateway/mscms_msa/v1.0/orders").upJson(head_json_)
                        .execute(new JsonCallback<OrderGoodsBean>(OrderGoodsBean.class) {
                    @Override
                    public void onError(Response<OrderGoodsBean> response) {
                        super.onError(response);
                        Log.e("hhstest", "noteList1");
                    }

                    @Override
                    public void onSuccess(Response<OrderGoodsBean> response) {
                        if (response != null && response.body() != null) {
                            // The returned order id goes to SafePayActivity under order_id, and
                            // then the local selection is cleared and the cart is fetched again
                            // from the server.
                            String orderId = response.body().getId();
                            Intent intent = new Intent(ShoppingCartActivity.this, SafePayActivity.class);
                            intent.putExtra("order_id", orderId);
                            startActivity(intent);

                            allSelected = false;
                            selectedIds.clear();
                            binding.tvSelectedCount.setVisibility(View.INVISIBLE);
                            binding.ivSelectAll.setImageResource(R.mipmap.icon_car_unselect);
                            loadCart();
                        }
                    }
                });
            }
        });

    }

    @Override
    public void onCartItemClick(CartsGoodsBean bean) {
        if (bean.isSelect()) {
            bean.setSelect(false);
            // remove(Object) drops the first matching id string.
            selectedIds.remove(bean.getId());
        } else {
            bean.setSelect(true);
            selectedIds.add(bean.getId());
        }
        adapter.notifyDataSetChanged();
        if (selectedIds.size() > 0) {
            binding.tvSelectedCount.setText(getString(R.string.has_select_count_course, "" + selectedIds.size()));
            binding.tvSelectedCount.setVisibility(View.VISIBLE);
        } else {
            binding.tvSelectedCount.setVisibility(View.INVISIBLE);
        }

        if (selectedIds.size() == cartGoods.size()) {
            allSelected = true;
            binding.ivSelectAll.setImageResource(R.mipmap.icon_car_select);
        } else {
            allSelected = false;
            binding.ivSelectAll.setImageResource(R.mipmap.icon_car_unselect);
        }
    }
}
