/*
 * Shows one tab of the user's paid orders, filtered by order status according to tabType. When the
 * view is created it restores tabType from the arguments, registers on the bus, starts observing
 * PayOrderViewModel, builds the list and requests orders for the stored user id. Every request
 * asks for page 1 with up to 500 orders, and each result replaces the shown list after filtering.
 * A dealWithPayOrder bus event reloads the list. An invoice tap in a row goes to
 * PayOrderPermissionHelper, and the permission result is handed back to it.
 */
package hw.code.learningcloud.page;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;

import app.learning.adapter.PayOrderAdapter;
import app.storage.ExtraKeys;
import app.ui.util.ViewStore;
import app.databinding2.RecyclerBase;
import app.viewmodel.PayOrderViewModel;
import learning.actions.PayOrderPermissionHelper;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.dialog.InvoicePdfDialogFragment;
import hw.code.learningcloud.dialog.PermissionDialogFragment;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.OrderGoodsBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class PayOrderFragment extends BaseFragment implements
        PayOrderAdapter.InvoiceClickListener {
        public RecyclerBase binding;
        public PayOrderViewModel viewModel;
        public PayOrderAdapter adapter;
        public String userId;
        /**
         * Cleared and refilled in place, so the same list object is passed to setNewData on every
         * result.
         */
        public List<OrderGoodsBean> orders = new ArrayList<>();
        /**
         * In this class curPage stays 1 and pageSize stays 500, so each load is a single request
         * for one page of up to 500 orders.
         */
        public int pageSize = 500;
        public int curPage = 1;
        public int tabType;
        public View emptyView;

        /**
         * tabType 0 keeps every order, 1 keeps status 1 or 5, and 2 keeps status 2. Any other
         * value keeps status 3 or 4. The type is also kept in the arguments, from which a fragment
         * re-created by the system through the no-arg constructor takes it back.
         */
        public PayOrderFragment(int orderType) {
                super();
                tabType = orderType;
                Bundle arguments = new Bundle();
                arguments.putInt(ExtraKeys.IntentKeys.getTabIndexKey(), orderType);
                setArguments(arguments);
        }

        /**
         * Used when the system re-creates the fragment; tabType then comes back from the arguments
         * in onViewCreated.
         */
        public PayOrderFragment() {
        }

        @Override
        public ViewStore getDataBindingConfig() {
                // viewModel is passed as it stands, so initViewModel must have run before this for
                // the layout to receive it.
                return new ViewStore(R.layout.fragment_payorder_child,
                        viewModel);
        }

        @Override
        public void initViewModel() {
                viewModel = getViewModel(PayOrderViewModel.class);
        }

        /**
         * Empties the shown list and redraws it before sending the request, so old orders
         * disappear while new ones load. Needs viewModel to be set; userId is the value read in
         * onViewCreated.
         */
        public final void loadOrders() {
                orders.clear();
                if (adapter != null) {
                        adapter.notifyDataSetChanged();
                }
                HttpParams params = new HttpParams();
                params.put("curPage", curPage, new boolean[0]);
                params.put("pageSize", pageSize, new boolean[0]);
                params.put("userId", userId, new boolean[0]);
                viewModel.loadOrderList(params);

        }

        public final void observeOrders() {
                // This observer is registered before initRecycler and uses the adapter without a
                // check. It lives as long as the view, so a re-created view has one observer. Each
                // result replaces the list, also the last one that LiveData hands again to a
                // re-created view. A null or empty result leaves it empty, which shows the empty
                // view.
                viewModel.orderResult.observe(getViewLifecycleOwner(), data -> {
                        orders.clear();
                        if (data != null && data.getList() != null &&
                                data.getList().size() > 0) {
                                // Example: orders with statuses 1, 2, 5 and 3 give all four in tab
                                // 0, the 1 and 5 in tab 1, the 2 in tab 2, and the 3 in tab 3.
                                if (tabType == 0) {
                                        for (OrderGoodsBean y : data.getList()) {
                                                orders.add(y);
                                        }
                                } else if (tabType == 1) {
                                        for (OrderGoodsBean y : data.getList()) {
                                                if (y.getStatus() == 1 || y
                                                        .getStatus() ==
                                                        5) {
                                                        orders.add(y);
                                                }
                                        }
                                } else if (tabType == 2) {
                                        for (OrderGoodsBean y : data.getList()) {
                                                if (y.getStatus() == 2) {
                                                        orders.add(y);
                                                }
                                        }
                                } else {
                                        for (OrderGoodsBean y : data.getList()) {
                                                if (y.getStatus() == 3 || y
                                                        .getStatus() ==
                                                        4) {
                                                        orders.add(y);
                                                }
                                        }
                                }
                        }
                        if (orders.size() > 0) {
                                adapter.setNewData(orders);
                                adapter.notifyDataSetChanged();
                        } else {
                                // When nothing passes the filter, the adapter is redrawn empty and
                                // given the empty view.
                                adapter.notifyDataSetChanged();
                                adapter.setEmptyView(emptyView);
                        }
                        return null;
                }, error -> {
                        return null;
                });
        }

        /**
         * 申请sdcard的读写权限
         */
        public void showPermissionDialog() {
                PermissionDialogFragment permissionDialogFragment =
                        new PermissionDialogFragment(
                                getActivity(), getString(R.string.permissionsdcard), getString(R.string.open_permission_sdcard), 0);
                // Shown through the host activity's fragment manager, so this needs the fragment
                // to be attached to an activity.
                permissionDialogFragment
                        .show(getActivity().getSupportFragmentManager(), "permissionDialogFragment");
        }

        public final void initRecycler() {
                emptyView = View.inflate(getContext(), R.layout.item_nodata_view, null);
                binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
                adapter = new PayOrderAdapter();
                // Invoice taps in a row come back to onInvoiceClick through this listener.
                adapter.setOnClickInvoiceListener(PayOrderFragment.this);
                binding.list.setAdapter(adapter);
        }

        @Override
        public void onViewCreated(View view,
                                  Bundle savedInstanceState) {
                super.onViewCreated(view, savedInstanceState);
                binding = (RecyclerBase) getBinding();
                // Holds an empty string when no user id is stored, and it is sent as it is.
                userId = PreferenceUtil.getString("user_id", "");
                // Replaces the value set by the constructor with the stored argument. Without
                // arguments tabType keeps its current value, which is 0 for a fresh instance, so
                // every order is shown.
                if (getArguments() != null) {
                        tabType = getArguments().getInt(ExtraKeys.IntentKeys.getTabIndexKey());
                }
                // Unregistered in onDestroyView.
                EventBus.getDefault().register(this);
                // All three calls below need binding and userId, which are set above.
                observeOrders();
                initRecycler();
                loadOrders();
        }

        public void showInvoice(String url, String invoiceCode) {
                // Opens the PDF dialog for the given invoice URL and code through the host
                // activity's fragment manager.
                InvoicePdfDialogFragment invoicePdfDialogFragment =
                        new InvoicePdfDialogFragment(getContext(), url, invoiceCode);
                invoicePdfDialogFragment
                        .show(getActivity().getSupportFragmentManager(), "invoicePdfDialogFragment");
        }

        @Override
        public void onDestroyView() {
                super.onDestroyView();
                EventBus.getDefault().unregister(this);
        }

        @Override
        public void onInvoiceClick(String invoiceUrl, String invoiceCode) {
                PayOrderPermissionHelper.payWithStoragePermission(this, invoiceUrl, invoiceCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                // Every permission result that reaches this fragment goes on to the helper with
                // its request code, not only the results of the helper's own requests.
                PayOrderPermissionHelper.handlePayPermissionResult(this, requestCode, grantResults);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(EventBusData event) {
                // Reloads with the same page and size, and the list is replaced once the result
                // arrives.
                if (event.getKey().equals("dealWithPayOrder")) {
                        loadOrders();
                }
        }
}
