/*
 * Shows a paged, pull-to-refresh list of courses that can be filtered by training type and by a
 * two-level category tree. onCreate wires the list and its observer, then requests the training
 * types, fetches the category JSON and loads the first page. Every filter change and every refresh
 * resets curPage to 1 and calls loadCourses, which sends trainType, curPage and trainClassify to
 * the view model. Results come back through the courseList observer, which replaces the list on
 * page 1 and appends on later pages. The click listeners change curPage, trainClassify and the two
 * selection indexes, and loadCourses reads them.
 */
package hw.code.learningcloud.page;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;

import app.learning.adapter.CourseListAdapter;
import app.ui.util.ViewStore;
import app.storage.ExtraKeys;
import app.databinding2.ActivityExcCourseBinding;
import app.viewmodel.TrainConfigViewModel;
import app.learning.core.widget.CategoryAdapter;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.page.activity.SearchIndexActivity;
import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.pojo.CateData;
import hw.code.learningcloud.pojo.CateList;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ExcCourseActivity extends BaseActivity {
    public ActivityExcCourseBinding binding;         // 视图绑定类 
    public TrainConfigViewModel viewModel;           // 视图模型类

    public CategoryAdapter firstLevelAdapter;        // 子分类适配器
    public CategoryAdapter secondLevelAdapter;       // 顶级分类适配器

    /**
     * The courseList observer treats page 1 as a fresh load and any other page as an append, so
     * every filter change must reset this value to 1.
     */
    public int curPage = 1;                          // 当前页 
    public int pageSize = 10;                        // 每页条目数 
    /**
     * Set from each response's total. The load-more listener compares it with curPage * pageSize
     * to decide whether to request another page.
     */
    public int totalCount = 0;                       // 总条目数    

    public String trainType;                         // 培训类型

    /**
     * Sent as the trainClassify parameter. The category listeners clear it and rebuild it, mostly
     * as ids that each start with a comma, such as ",12,15,3". A single chosen child id is written
     * with no comma. It stays empty until a category is picked.
     */
    public StringBuilder trainClassify = new StringBuilder();    // 培训分类
    /**
     * Index into categories of the chosen parent, where 0 is the added "All" entry. Only
     * secondLevelAdapter's listener sets it.
     */
    public int firstLevelIndex = 0;                  // 一级分类选中索引
    /**
     * Index within the chosen parent's child list, where 0 is that list's own "All" entry. Only
     * firstLevelAdapter's listener sets it to a value other than 0.
     */
    public int secondLevelIndex = 0;                 // 二级分类选中索引

    /**
     * The last child that was picked. It is null until firstLevelAdapter's listener runs.
     */
    public CateList selectedCategory;                // 当前选中分类

    public String sourceType = "";                   // 课程来源类型
    public CategoryAdapter typeAdapter;              // 类型选择适配器
    /**
     * Index 0 is a synthetic "All" entry, followed by each lvl 1 node in response order. Every
     * entry then gets its own child list, which starts with another "All" entry.
     */
    public List<CateList> categories;                // 分类列表数据 

    // 点击事件处理分发
    public class ClickHandler {

        // 返回
        public void onBackClick() {
            ExcCourseActivity.this.finish();
        }

        // 搜索
        public void onSearchClick() {
            startActivity(new Intent(ExcCourseActivity.this, SearchIndexActivity.class));
        }

        // 子分类 
        public void onFirstLevelClick() {
            if (firstLevelAdapter != null) {
                // The adapter is created only after the category JSON has been parsed, so a tap
                // made before that, or after a failed fetch, does nothing.
                firstLevelAdapter.show(binding.tvSubCategory);
            }
        }

        // 顶级分类
        public void onSecondLevelClick() {
            if (secondLevelAdapter != null) {
                secondLevelAdapter.show(binding.tvCategory);
            }
        }

        // 培训方式选择
        public void onTypeClick() {
            // typeAdapter is created on the first trainTypes delivery, so this tap does nothing
            // until that data arrives.
            if (typeAdapter != null) {
                typeAdapter.show(binding.tvTrainType);
            }
        }
    }

    //初始化视图模型 
    @Override
    public void initViewModel() {
        viewModel = getViewModel(TrainConfigViewModel.class);
    }

    // 初始化视图配置 
    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_exc_course, viewModel);
    }

    // 页面创建时调用  初始化 UI 绑定、课程列表、分类和课程数据加载

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityExcCourseBinding) getBinding();

        binding.setCourseCallback(new ClickHandler());  // 设置点击事件

        // The extra can be absent, giving null; the "1".equals comparisons below handle null
        // without throwing.
        sourceType = getIntent().getStringExtra(ExtraKeys.IntentKeys.getSourceTypeKey());  // 获取来源类型

        categories = new ArrayList<>();    // 初始化分类列表
        // With source type "1", the first loadCourses call already sends trainType "4". Otherwise
        // trainType is still null on the first request.
        if ("1".equals(sourceType)) {
            trainType = "4";               // 默认培训类型
        }
        // This call registers the courseList observer before loadCourses sends the first request.
        setupCourseList();                 // 设置课程列表
        loadCategories();                  // 加载分类数据
        loadCourses();                     // 加载课程数据
    }

    // 配置课程列表

    public final void setupCourseList() {
        CourseListAdapter adapter = new CourseListAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        // 点击课程跳转到视频播放页
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            // The tapped position is read from the adapter's current data, so it follows any
            // replace or append.
            ClassAndTrainBean item = (ClassAndTrainBean) baseQuickAdapter.getItem(i);

            Intent intent = new Intent(ExcCourseActivity.this, VideoPlayActivity.class);
            // Only the training plan id is passed on, and the video page looks up everything else
            // from it.
            intent.putExtra(ExtraKeys.IntentKeys.getPlanIdKey(), item.getTrainingPlanConfig().getId());
            startActivity(intent);
        });


        // 下拉刷新监听
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // A refresh reloads page 1, and the observer then replaces the list instead of
            // appending to it.
            curPage = 1;
            loadCourses();
        });

        // 上拉加载监听
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The last page is taken as totalCount / pageSize rounded up. With 25 items that is
            // 3, and with 20 items it is 2, so no empty page is requested and the else branch
            // ends loading with no more data.
            if (curPage * pageSize < totalCount) { //不是最后一页
                // curPage moves forward before the request. If the request fails, the error branch
                // below moves it back.
                ++curPage;
                loadCourses();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });

        // 课程数据监听
        viewModel.courseList.observe(this, classDataBean -> {
            // The total is refreshed on every response, whether it is page 1 or a later page.
            totalCount = classDataBean.getTotal();
            // On page 1, an empty or null list clears the adapter with setNewData(null) and shows
            // the empty state, so results from the previous filter do not stay on screen.
            if (curPage == 1) {
                if (classDataBean.getList() != null && classDataBean.getList().size() > 0) {
                    adapter.setNewData(classDataBean.getList());
                    binding.statusLayout.showSuccess();
                } else {
                    adapter.setNewData(null);
                    binding.statusLayout.showEmpty(getString(R.string.MsgNotFoundContent));
                }
                binding.refreshLayout.finishRefresh();
            } else {
                // On a later page, an empty result ends load-more with no more data, even when the
                // last known total suggested that more items existed.
                if (classDataBean.getList() != null && classDataBean.getList().size() > 0) {
                    adapter.addData(classDataBean.getList());
                    binding.refreshLayout.finishLoadMore();
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
            return null;
        }, s -> {
            // On a failure at page 1, the empty state is shown. On a later page, curPage is rolled
            // back so the next pull retries the same page; for example, a failure on page 3 leaves
            // curPage at 2.
            if (curPage == 1) {
                binding.statusLayout.showEmpty(getString(R.string.MsgNotFoundContent));
                binding.refreshLayout.finishRefresh();
            } else {
                --curPage;
                binding.refreshLayout.finishLoadMore();
            }
            return null;
        });
    }

    // 加载分类数据
    public final void loadCategories() {

        // 培训类型数据监听
        viewModel.trainTypes.observe(this, list -> {
            // The first delivery creates the adapter and its listener. Later deliveries only swap
            // the data, which keeps the listener and the current selection.
            if (typeAdapter == null) {
                typeAdapter = new CategoryAdapter(this, list);
                if ("1".equals(sourceType)) {
                    // Source type "1" marks position 2 as selected and sets the label to match the
                    // type that onCreate preset.
                    binding.tvTrainType.setText("直播");
                    typeAdapter.setSelectedPosition(2);
                }

                // 选择培训类型后重新加载课程
                typeAdapter.setOnCategoryItemClickListener((category, i) -> {
                    // Clears the no-more-data flag, which a previous filter may have set, so
                    // load-more works again for the new type.
                    binding.refreshLayout.setNoMoreData(false);
                    binding.tvTrainType.setText(category.getNodeName());
                    trainType = category.getId();
                    curPage = 1;
                    loadCourses();
                });
            } else {
                typeAdapter.setData(list);
            }
            return null;
        }, error -> null);
        // This request is sent after the observer is registered, so its response is caught.
        viewModel.getTrainTypes();

        // 请求课程分类数据
        ObsHttp.getInstance()
                .url("https://public-cn.cdn.example/" + "sampleTenant_index_classification.json")
                .method("GET")
                .connect(new ObsHttp.CallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            // The lists are built only when the response has a "data" object. Any
                            // parse error goes to the catch block below, which leaves the adapters
                            // null.
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.has("data")) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                List<CateList> cateList = new Gson().fromJson(data.toString(), CateData.class).getList();

                                // The synthetic "All" entry carries JSON-encoded localized names
                                // and an empty second argument. Its filter is built by the
                                // listeners, not from its own id.
                                CateList acateList = new CateList("{\"zh_CN\":\"全部\",\"en_US\":\"All\"}", "");

                                categories.add(acateList);
                                for (CateList aRoot : cateList) {
                                    // Only lvl 1 nodes become parents. Deeper nodes are attached
                                    // below, and only lvl 2 nodes are used.
                                    if (aRoot.getLvl() == 1) {
                                        categories.add(aRoot);
                                    }
                                }

                                // Children are matched by nested-set bounds: a lvl 2 node belongs
                                // to a parent when its lft and rgt lie strictly inside the
                                // parent's. For example, with a parent at lft 1 and rgt 10, a node
                                // at 2 and 3 is included, while a node at 11 and 12 is not.
                                for (int i = 0; i < categories.size(); i++) {
                                    List<CateList> aList = new ArrayList<>();
                                    CateList baCateList = new CateList("{\"zh_CN\":\"全部\",\"en_US\":\"All\"}", "");
                                    aList.add(baCateList);
                                    for (CateList aCate : cateList) {
                                        if (aCate.getLvl() == 2) {
                                            if (aCate.getLft() > categories.get(i).getLft() &&
                                                    aCate.getRgt() < categories.get(i).getRgt()) {
                                                aList.add(aCate);
                                            }
                                        }
                                    }
                                    categories.get(i).setCateLists(aList);
                                }

                                if (firstLevelAdapter == null) {
                                    // The child picker starts with the children of the first real
                                    // parent, which is index 1 and comes right after "All".
                                    firstLevelAdapter = new CategoryAdapter(ExcCourseActivity.this, categories.get(1).getCateLists());
                                    firstLevelAdapter.setOnCategoryItemClickListener(new CategoryAdapter.OnCategoryItemClickListener() {
                                        @Override
                                        public void onItemClick(CateList category, int i) {
                                            binding.refreshLayout.setNoMoreData(false);
                                            secondLevelIndex = i;
                                            selectedCategory = category;
                                            binding.tvSubCategory.setText(category.getNodeName());

                                            trainClassify.delete(0, trainClassify.length());
                                            // When the child "All" is picked under a real parent,
                                            // the filter lists every entry's id in that parent's
                                            // child list and then the parent's id, each with a
                                            // leading comma. When the parent is also "All", the
                                            // filter stays empty.
                                            if (i == 0) {
                                                if (firstLevelIndex != 0) {
                                                    for (CateList aCate : categories.get(firstLevelIndex).getCateLists()) {
                                                        trainClassify.append(",").append(aCate.getId());
                                                    }
                                                    trainClassify.append(",").append(categories.get(firstLevelIndex).getId());
                                                }
                                            } else {
                                                // When the parent is "All", the filter collects
                                                // every node in the full response whose code equals
                                                // the picked child's code, each with a leading
                                                // comma. Under a real parent, only the picked
                                                // child's id is written, with no comma.
                                                if ((firstLevelIndex == 0)) {
                                                    for (CateList aCate : cateList) {
                                                        if (category.getCode().equals(aCate.getCode())) {
                                                            trainClassify.append(",").append(aCate.getId());
                                                        }
                                                    }
                                                } else
                                                    trainClassify.append(category.getId());
                                            }

                                            curPage = 1;
                                            loadCourses();
                                        }
                                    });
                                } else {
                                    // Updates the child list only when at least one real parent
                                    // exists.
                                    if (categories.size() > 1) {
                                        firstLevelAdapter.setData(categories.get(1).getCateLists());
                                    }
                                }

                                if (secondLevelAdapter == null) {
                                    secondLevelAdapter = new CategoryAdapter(ExcCourseActivity.this, categories);
                                    secondLevelAdapter.setOnCategoryItemClickListener(new CategoryAdapter.OnCategoryItemClickListener() {
                                        @Override
                                        public void onItemClick(CateList category, int i) {
                                            binding.refreshLayout.setNoMoreData(false);
                                            firstLevelIndex = i;
                                            binding.tvCategory.setText(category.getNodeName());

                                            // The filter is rebuilt from scratch for the newly
                                            // chosen parent, combined with whatever child is still
                                            // selected.
                                            trainClassify.delete(0, trainClassify.length());
                                            // Reuses the current child index against the newly
                                            // chosen parent's list, or its "All" entry when that
                                            // list is shorter.
                                            if (i != 0 && secondLevelIndex >= categories.get(i).getCateLists().size()) {
                                                secondLevelIndex = 0;
                                            }
                                            // With child index 0, the filter lists all of the new
                                            // parent's child ids and then the parent's id, each
                                            // with a leading comma.
                                            if (secondLevelIndex == 0) {
                                                for (CateList aCate : categories.get(i).getCateLists()) {
                                                    trainClassify.append(",").append(aCate.getId());
                                                }
                                                trainClassify.append(",").append(categories.get(i).getId());
                                            } else if (i != 0) {
                                                trainClassify.append(categories.get(i).getCateLists().get(secondLevelIndex).getId());
                                            } else {
                                                // This branch is reached only when the parent is
                                                // "All" and the child index is above 0. The index
                                                // becomes non-zero only in the child listener, which
                                                // also sets selectedCategory, so selectedCategory is
                                                // set here.
                                                for (CateList aCate : cateList) {
                                                    if (selectedCategory.getCode().equals(aCate.getCode())) {
                                                        trainClassify.append(",").append(aCate.getId());
                                                    }
                                                }
                                            }

                                            // Choosing the parent "All" shows the first real
                                            // parent's children again, the same list the child
                                            // adapter started with.
                                            if (i == 0) {
                                                firstLevelAdapter.setData(categories.get(1).getCateLists());
                                            } else {
                                                firstLevelAdapter.setData(categories.get(i).getCateLists());
                                            }
                                            curPage = 1;
                                            loadCourses();
                                        }
                                    });
                                } else {
                                    secondLevelAdapter.setData(categories);
                                }
                            }
                        } catch (Exception e) {
                            // Parse errors are only logged, so the category pickers stay
                            // unavailable and the course list stays unfiltered.
                            Log.e("exception", e.toString());
                        }
                    }

                    @Override
                    public void onError(int errorCode) {

                    }
                });
    }

    // 按培训类型和分类加载课程列表
    public final void loadCourses() {
        HttpParams params = new HttpParams();
        // trainType may still be null here, and trainClassify may be an empty string. The keywords
        // and deliveryMode values are fixed for this screen.
        params.put("trainType", trainType, new boolean[0]);
        params.put("pageSize", pageSize, new boolean[0]);
        params.put("curPage", curPage, new boolean[0]);
        params.put("trainClassify", trainClassify.toString(), new boolean[0]);
        params.put("keywords", "", new boolean[0]);
        params.put("deliveryMode", "2", new boolean[0]);
        // The result arrives asynchronously through the courseList observer registered in
        // setupCourseList, which reads curPage at that time to choose between replacing and
        // appending.
        viewModel.getCourseList(params);
    }
}
