/*
 * Shows a list of discussion posts that are built in memory rather than fetched. After the
 * activity is created it binds the view, attaches a DiscussSimpleAdapter with a vertical layout,
 * fills it once through loadData(1) and hooks up the pull gestures. loadData is the only place
 * that changes the list: modes 1 and 2 replace the adapter's data with a fresh list, and mode 3
 * appends to it. The refresh and load-more handlers only end their animation and leave the data as
 * it is.
 */
package hw.code.learningcloud.page;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.learning.adapter.DiscussSimpleAdapter;
import app.ui.util.ViewStore;
import app.databinding2.FragmentMySendDiscussBinding;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.pojo.discuss.DiscussItemBean;

import java.util.ArrayList;
import java.util.List;

public class MySendDiscussFragment extends BaseFragment {

        /**
         * Both samples are HTML paragraph strings used as the content of the items built in mode
         * 1.
         */
        public String sampleContentA = "<p>这是帖子的标题1这是帖子的标题1这是帖子的标题1这是帖子的标题1这是帖子的标题1这是帖子的标题1</p>" ;
        public String sampleContentB = "<p>这是帖子的标题2这是帖子的标题2这是帖子的标题2这是帖子的标题2这是帖子的标题2这是帖子的标题2</p>" ;
        /**
         * Holds the last list handed to the adapter; each loadData call points it at a new
         * ArrayList, so earlier lists are never changed.
         */
        public List<DiscussItemBean> items;
        public FragmentMySendDiscussBinding binding;
        public DiscussSimpleAdapter adapter;
        /**
         * Inflated without a parent, so it can be handed to the adapter as its empty view.
         */
        public View emptyView;

        @Override
        public ViewStore getDataBindingConfig() {
                return new ViewStore(R.layout.fragment_my_send_discuss, null);
        }

        @Override
        public void initViewModel() {

        }
        public final void initRecycler() {
                // Built first so that loadData can hand it over whenever a list comes out empty.
                emptyView = View.inflate(getContext(),
                        R.layout.item_nodata_view, null);
                binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
                adapter = new DiscussSimpleAdapter(getActivity());
                binding.list.setAdapter(adapter);
        }
        public final void initRefreshListener() {
                // Both callbacks end their animation at once, so a pull shows only briefly and the
                // list stays as it is; loadData is not called from here.
                binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                        @Override
                        public void onRefresh(RefreshLayout refreshLayout) {
                                refreshLayout.finishRefresh();

                        }
                        @Override
                        public void onLoadMore(RefreshLayout refreshLayout) {
                                refreshLayout.finishLoadMore();
                        }
                });
        }
        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
                super.onActivityCreated(savedInstanceState);
                binding = (FragmentMySendDiscussBinding) getBinding();
                // Must run before loadData, which uses adapter and emptyView.
                initRecycler();
                //暂时加载假数据
                loadData(1);
                initRefreshListener();

        }

        /**
         * type selects the mode: 1 and 2 replace the shown data, 3 appends to it, and any other
         * value does nothing.
         */
        public final void loadData(int type) {
                      switch (type){
                              case 1:
                                      Log.e("hhs","触发1");
                                      // Ten items are built in the order A, B, B, B, A, A, A, B,
                                      // A, B, which gives five of each sample.
                                      items = new ArrayList<>();
                                      DiscussItemBean d1=new  DiscussItemBean();
                                      d1.setContent(sampleContentA);
                                      DiscussItemBean d2=new  DiscussItemBean();
                                      d2.setContent(sampleContentB);
                                      DiscussItemBean d3=new  DiscussItemBean();
                                      d3.setContent(sampleContentB);
                                      DiscussItemBean d4=new  DiscussItemBean();
                                      d4.setContent(sampleContentB);
                                      DiscussItemBean d5=new  DiscussItemBean();
                                      d5.setContent(sampleContentA);
                                      DiscussItemBean d6=new  DiscussItemBean();
                                      d6.setContent(sampleContentA);
                                      DiscussItemBean d7=new  DiscussItemBean();
                                      d7.setContent(sampleContentA);
                                      DiscussItemBean d8=new  DiscussItemBean();
                                      d8.setContent(sampleContentB);
                                      DiscussItemBean d9=new  DiscussItemBean();
                                      d9.setContent(sampleContentA);
                                      DiscussItemBean d10=new  DiscussItemBean();
                                      d10.setContent(sampleContentB);
                                      items.add(d1);
                                      items.add(d2);
                                      items.add(d3);
                                      items.add(d4);
                                      items.add(d5);
                                      items.add(d6);
                                      items.add(d7);
                                      items.add(d8);
                                      items.add(d9);
                                      items.add(d10);
                                      if (items.size() > 0) {
                                              // setNewData swaps in the new list, and the notify
                                              // call then redraws every row.
                                              adapter.setNewData(items);
                                              adapter.notifyDataSetChanged();
                                      } else {
                                              adapter.setEmptyView(emptyView);
                                      }
                                      break;
                              case 2:
                                      Log.e("hhs","触发2");
                                      items = new ArrayList<>();
                                      // Each content string carries its index from 0 to 9 between
                                      // the fixed prefix and the marker, followed by the same HTML
                                      // tail.
                                      for (int i = 0; i < 10; i++) {
                                              DiscussItemBean item = new DiscussItemBean();
                                              item.setContent("我有一个小狗"+i+"下拉"+ "<p><i><strong><u>iiiiiidddd</u></strong></i></p>");
                                              items.add(item);
                                      }
                                      if (items.size() > 0) {
                                              adapter.setNewData(items);
                                              adapter.notifyDataSetChanged();
                                      } else {
                                              adapter.setEmptyView(emptyView);
                                      }
                                      break;
                              case 3:
                                      items = new ArrayList<>();
                                      Log.e("hhs","触发3");
                                      for (int i = 0; i < 10; i++) {
                                              DiscussItemBean item = new DiscussItemBean();
                                              item.setContent("我有一个小狗"+i+"上拉"+ "<p><i><strong><u>iiiiiidddd</u></strong></i></p>");
                                              items.add(item);
                                      }
                                      // addData appends after the rows already shown, so a mode 3
                                      // call after mode 1 leaves twenty rows.
                                      adapter.addData(items);
                                      adapter.notifyDataSetChanged();
                                      break;

                      }
        }
}
