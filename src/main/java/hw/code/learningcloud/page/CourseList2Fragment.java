/*
 * Shows a paged, pull-to-refresh list of training courses that can be filtered by activity type
 * and by a two-level category tree. Three CategoryAdapter pickers (activity types, top categories,
 * subcategories) update shared filter state held in activityType, levelIndex, subIndex and
 * classifyBuilder. Each picker then resets curPage to 1 and calls loadCourses, which sends that
 * state through TrainConfigViewModel.getCourseList. Results come back through the
 * viewModel.courseList observer set up in setupCourseList, which fills or extends the list depending
 * on curPage. Category data is fetched as JSON over ObsHttp and split into top categories and
 * their children, while activity types come from the view model.
 */
package hw.code.learningcloud.page;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;

import app.learning.adapter.CourseListAdapter;
import app.databinding2.CourseListBinding;
import app.viewmodel.TrainConfigViewModel;
import app.storage.ExtraKeys;
import app.ui.util.ViewStore;
import app.learning.core.widget.CategoryAdapter;

import com.google.gson.Gson;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.pojo.CateData;
import hw.code.learningcloud.pojo.CateList;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 课程列表
 */
public class CourseList2Fragment extends BaseFragment {

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.fragment_courselist2, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(TrainConfigViewModel.class);
    }

    /**
     * Set in initViewModel and read by getDataBindingConfig and every loader below.
     */
    private TrainConfigViewModel viewModel;
    private CategoryAdapter firstAdapter;
    private CategoryAdapter secondAdapter;

    private CategoryAdapter rootAdapter;
    private String activityType;
    private CourseListBinding binding;
    /**
     * One-based page number sent as curPage; any filter change, or a pull to refresh, resets it to
     * 1.
     */
    private int curPage = 1;
    private int pageSize = 10;
    /**
     * Total item count from the last course response, used only to decide whether another page
     * exists.
     */
    private int total = 0;
    /**
     * Comma-separated category ids sent as trainClassify; cleared and rebuilt from scratch on
     * every category selection.
     */
    private StringBuilder classifyBuilder = new StringBuilder();
    /**
     * Index 0 is a synthetic "All" entry and indices 1..n are the level-1 categories, each
     * carrying its own child list.
     */
    private List<CateList> categories;
    /**
     * Index into categories of the chosen top category, where 0 means All.
     */
    private int levelIndex = 0;
    /**
     * Index of the chosen subcategory within the current child list, where 0 means All.
     */
    private int subIndex = 0;
    /**
     * Last subcategory node picked, read when the top category goes back to All while a
     * subcategory stays chosen.
     */
    private CateList selectedCategory;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        // binding must be assigned before the listener, setupCourseList and the pickers' callbacks
        // touch it.
        binding = (CourseListBinding)getBinding();
        binding.setListener(new CategoryClickHandler());
        // Created before loadCategories because the network callback appends to this list.
        categories = new ArrayList<>();
        PreferenceUtil.getBoolean("is_login", false);
        setupCourseList();
        loadCategories();
        loadCourses();
    }

    /**
     * Bound to the layout; each toggle view shows its picker only once that picker exists, because
     * the adapters are built only after their data arrives.
     */
    public class CategoryClickHandler {
        public void onTopCategoryClick() {
            if(firstAdapter != null) {
                firstAdapter.show(binding.toggleA);
            }
        }
        public void onLevelCategoryClick() {
            if(secondAdapter != null) {
                secondAdapter.show(binding.toggleB);
            }
        }
        public void onSecondCategoryClick() {
            if(rootAdapter != null) {
                rootAdapter.show(binding.toggleC);
            }
        }
    }

    /**
     * The type list, delivery mode and empty keywords are fixed; only the page, the category
     * string and the activity type vary between calls.
     */
    private void loadCourses() {

        HttpParams httpParams = new HttpParams();
        httpParams.put("trainType", "1,2,3,5,6,7,8,9,10,11");
        httpParams.put("pageSize", pageSize);
        httpParams.put("curPage", curPage);
        httpParams.put("trainClassify", classifyBuilder.toString());
        httpParams.put("activityType", activityType);
        httpParams.put("keywords", "");
        httpParams.put("deliveryMode", "2");
        viewModel.getCourseList(httpParams);
    }
    private void loadCategories() {
        // Creates the activity-type picker on the first non-null list and only swaps its data on
        // later updates, so the click listener is attached once.
        viewModel.activityTypes.observe(getViewLifecycleOwner(), list -> {
            if (list == null) return null;
            if (rootAdapter == null) {
                rootAdapter = new CategoryAdapter(getContext(), list);
                // Picking an activity type clears the no-more-data flag so load-more works again,
                // then reloads from page 1.
                rootAdapter.setOnCategoryItemClickListener((categoryNode, level) -> {
                    binding.refreshLayout.resetNoMoreData();
                    binding.toggleC.setText(categoryNode.getNodeName());
                    activityType = categoryNode.getId();
                    curPage = 1;
                    loadCourses();
                });
            } else {
                rootAdapter.setData(list);
            }
            return null;
        }, e -> null);
        viewModel.getActivityTypes();

        ObsHttp.getInstance().url("https://public-cn.learning.example/tenant_index_classification.json").method("GET").connect(new ObsHttp.CallBack<String>() {
            @Override
            public void onSuccess(String response) {
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    if(jsonObject.has("data")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        List<CateList> list = new Gson().fromJson(data.toString(), CateData.class).getList();

                        // Every picker list starts with this "All" entry, so index 0 means no
                        // narrowing at either level.
                        String str_all = "{\"zh_CN\":\"全部\",\"en_US\":\"All\"}";
                        CateList catg_all = new CateList(str_all, "");
                        categories.add(catg_all);
                        for (CateList c:list) {
                            if (c.getLvl() == 1) {
                                categories.add(c);
                            }
                        }

                        // 二级分类位于其一级分类的 lft/rgt 区间内
                        for (int j = 0; j < categories.size(); j++) {
                            List<CateList> child_list = new ArrayList<>();
                            CateList child_first = new CateList(str_all, "");
                            child_list.add(child_first);
                            for (CateList i:list) {
                                // For example, a parent with lft 1 and rgt 10 takes a level-2 node
                                // with lft 2 and rgt 3, but not one with lft 11.
                                if (i.getLvl() == 2 && i.getLft() > categories.get(j).getLft() && i.getRgt() < categories.get(j).getRgt()) {
                                    child_list.add(i);
                                }
                            }
                            categories.get(j).setCateLists(child_list);
                        }

                        if (firstAdapter == null) {
                            // Starts with the children of index 1, the first real top category,
                            // since no top category is chosen yet.
                            firstAdapter = new CategoryAdapter(getActivity(), categories.get(1).getCateLists());
                            firstAdapter.setOnCategoryItemClickListener((categoryNode, level) -> {
                                binding.refreshLayout.resetNoMoreData();
                                // Here level is the position picked in the subcategory list, and
                                // it is stored as subIndex.
                                subIndex = level;
                                selectedCategory = categoryNode;
                                binding.toggleA.setText(categoryNode.getNodeName());
                                classifyBuilder.delete(0, classifyBuilder.length());
                                // With the All subcategory and a real top category chosen, the
                                // filter becomes every child id plus the parent id. If category 7
                                // has children 71 and 72 after its All entry, the string ends
                                // ",71,72,7". With both set to All the string stays empty.
                                if (level==0) {
                                    if (levelIndex!=0) {
                                        for (CateList c : categories.get(levelIndex).getCateLists()) {
                                            classifyBuilder.append(",").append(c.getId());
                                        }
                                        classifyBuilder.append(",").append(categories.get(levelIndex).getId());
                                    }

                                } else {
                                    if (levelIndex == 0) {
                                        // With no top category chosen, every node in the full list
                                        // sharing the picked node's code is included, so a
                                        // same-coded subcategory under several parents matches all
                                        // of them.
                                        for (CateList c : list) {
                                            if (categoryNode.getCode().equals(c.getCode())) {
                                                classifyBuilder.append(",").append(c.getId());
                                            }
                                        }
                                    } else {
                                        // With a real top category chosen, the single id is
                                        // written without a leading comma.
                                        classifyBuilder.append(categoryNode.getId());
                                    }
                                }
                                curPage = 1;
                                loadCourses();
                            });
                        } else {
                            if (categories.size() > 1)
                                firstAdapter.setData(categories.get(1).getCateLists());
                        }

                        if (secondAdapter == null) {
                            secondAdapter = new CategoryAdapter(getActivity(), categories);
                            secondAdapter.setOnCategoryItemClickListener((categoryNode, level) -> {
                                binding.refreshLayout.resetNoMoreData();
                                // Here level is the index into categories, so it becomes
                                // levelIndex.
                                levelIndex = level;
                                binding.toggleB.setText(categoryNode.getNodeName());
                                classifyBuilder.delete(0, classifyBuilder.length());
                                // The same rules as the subcategory picker, seen from the other
                                // side, using the stored subIndex and selectedCategory.
                                if (level != 0 && subIndex >= categories.get(level).getCateLists().size()) {
                                    subIndex = 0;
                                }
                                if (subIndex==0) {
                                    if (level != 0) {
                                        for (CateList c : categories.get(level).getCateLists()) {
                                            classifyBuilder.append(",").append(c.getId());
                                        }
                                        classifyBuilder.append(",").append(categories.get(level).getId());
                                    }
                                } else {
                                    // Takes the child at the same position subIndex in the newly
                                    // chosen top category's child list.
                                    if (level != 0)
                                        classifyBuilder.append(categories.get(level).getCateLists().get(subIndex).getId());
                                    else {
                                        for (CateList d: list) {
                                            if (selectedCategory.getCode().equals(d.getCode())) {
                                                classifyBuilder.append(",").append(d.getId());
                                            }
                                        }
                                    }

                                }
                                // Switching back to All shows index 1's children again, matching
                                // the picker's initial contents.
                                if (level==0) {
                                    firstAdapter.setData(categories.get(1).getCateLists());
                                } else {
                                    firstAdapter.setData(categories.get(level).getCateLists());
                                }
                                curPage = 1;
                                loadCourses();
                            });
                        } else {
                            secondAdapter.setData(categories);
                        }
                    }
                } catch(Exception e) {
                    // Any failure in parsing or lookup is only logged, and the pickers stay as
                    // they were.
                    Log.e("exception",e.toString());
                }

            }

            @Override
            public void onError(int code) {
            }
        });

    }

    private void setupCourseList() {
        CourseListAdapter adapter = new CourseListAdapter();
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerList.setAdapter(adapter);
        // Opens VideoPlayActivity with the tapped item's training plan config id as the extra.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            ClassAndTrainBean item = (ClassAndTrainBean) adapter1.getItem(position);
            Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
            intent.putExtra(ExtraKeys.IntentKeys.key(), item.getTrainingPlanConfig().getId());
            getActivity().startActivity(intent);
        });
        //下拉刷新回调
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            curPage = 1;
            loadCourses();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Another page is allowed until curPage reaches total / pageSize rounded up. With
            // total 25 and pageSize 10 that is page 3. With total 20 it is 2, so no empty page is
            // requested and the else branch reports no more data.
            if (curPage * pageSize < total) {
                curPage = curPage + 1;
                loadCourses();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });

        viewModel.courseList.observe(getViewLifecycleOwner(), classAndTrainBeanPageData -> {
            if (classAndTrainBeanPageData != null) {
                total = classAndTrainBeanPageData.getTotal();
                // Page 1 hands the list to adapter.b and ends the refresh. Later pages hand it to
                // adapter.a and end load-more.
                if (curPage == 1) {
                    if (classAndTrainBeanPageData.getList() != null && classAndTrainBeanPageData.getList().size() > 0) {
                        adapter.setList(classAndTrainBeanPageData.getList());
                        binding.emptyLayout.showSuccess();
                    } else {
                        // An empty first page passes null to adapter.b and shows the empty layout
                        // with the not-found message.
                        adapter.setList(null);
                        binding.emptyLayout.showEmpty(getString(R.string.MsgNotFoundContent));
                    }
                    binding.refreshLayout.finishRefresh();
                } else {
                    if (classAndTrainBeanPageData.getList() != null && classAndTrainBeanPageData.getList().size() > 0) {
                        adapter.addData(classAndTrainBeanPageData.getList());
                        binding.refreshLayout.finishLoadMore();
                    } else {
                        // An empty later page stops further load-more until a filter change or
                        // refresh clears the flag.
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
            return null;
        }, e -> {
            if (curPage > 1) {
                curPage--;
            }
            binding.refreshLayout.finishRefresh(false);
            binding.refreshLayout.finishLoadMore(false);
            return null;
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData event) {
        event.getKey().equals("LoginSuccess");
        event.getKey().equals("LogoutSuccess");
    }
}
