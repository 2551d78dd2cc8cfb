/*
 * Shows a paged list of courses that can be narrowed by a training type and by a two-level
 * category tree. onViewCreated runs initViews, then loadCategories, then initCourseList. The
 * category click handlers and the refresh or load-more listeners change shared fields (trainType,
 * classifyIds, pageNum) and then call loadCourses. Results come back through the courseList
 * observer, which reads pageNum to decide between replacing the list and appending to it. The
 * category tree is built from a classification JSON fetched over HTTP, with a synthetic "All"
 * entry placed at index 0 of each level.
 */
package hw.code.learningcloud.page;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;

import app.learning.adapter.CateListAdapter;
import app.learning.adapter.CourseListAdapter;
import app.ui.util.ViewStore;
import app.storage.ExtraKeys.IntentKeys;
import app.databinding2.FragmentCourselistBinding;
import app.viewmodel.TrainConfigViewModel;
import app.learning.core.widget.CategoryAdapter;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.pojo.CateData;
import hw.code.learningcloud.pojo.CateList;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import com.google.gson.Gson;

public class CourseListFragment extends BaseFragment {

    public FragmentCourselistBinding binding;
    public List<CateList> categories;
    public CategoryAdapter topCategoryAdapter;
    public CategoryAdapter subCategoryAdapter;

    /**
     * Index into categories of the chosen top category, where 0 is the synthetic "All" entry that
     * loadCategories adds first.
     */
    public int selectedCategory;
    public CateList selectedCateList;
    /**
     * One-based page sent as curPage. Every filter change resets it to 1, load-more increments it,
     * and a failed load-more response decrements it again.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    /**
     * Total reported by the latest course response; the load-more listener compares it against
     * pageNum * pageSize.
     */
    public int totalCount = 0;
    /**
     * Category ids sent as trainClassify, such as ",12,34" when several ids are joined or "34"
     * when a single sub-category is chosen. Each category click clears it and rebuilds it; an
     * empty value is sent when "All" is in effect at both levels.
     */
    public StringBuilder classifyIds = new StringBuilder();
    public TrainConfigViewModel courseModel;
    public String trainType = "";
    public String keywords = "";
    /**
     * Position last tapped in the sub-category list, where 0 is its own "All" entry. It is reset
     * to 0 only when the newly chosen top category has too few children for it.
     */
    public int subCategoryIndex = 0;

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.fragment_courselist, null);
    }

    @Override
    public void initViewModel() {
        courseModel = new TrainConfigViewModel();
    }

    @Override
    public void initData() {
        super.initData();
        loadCourses();
    }

    /**
     * Sends a request built from the current field values. The result is not returned here; it
     * arrives through the courseList observer registered in initCourseList.
     */
    public final void loadCourses() {
        HttpParams params = new HttpParams();
        params.put("trainType", trainType);
        params.put("pageSize", pageSize);
        params.put("curPage", pageNum);
        params.put("trainClassify", classifyIds.toString());
        params.put("keywords", keywords);
        params.put("deliveryMode", "2");
        courseModel.getCourseList(params);
    }

    /**
     * Fills two dropdowns. The training-type list comes from the view model, and the category tree
     * comes from a direct GET of the classification JSON. Both are handled asynchronously, so the
     * adapters stay null until their responses arrive.
     */
    public final void loadCategories() {
        // Observe top categories (trainType types)
        String url = "https://public-cn.learning.example/" + "defaultTenant_index_classification.json";
        // Creates the adapter and its click handler on the first emission only; later emissions
        // only swap the adapter's data.
        courseModel.trainTypes.observe(this,cateList -> {
            if (cateList == null) return null;
            if (topCategoryAdapter == null) {
                topCategoryAdapter = new CategoryAdapter(getContext(), cateList);
                topCategoryAdapter.setOnCategoryItemClickListener((cate, position) -> {
                    binding.refreshLayout.resetNoMoreData();
                    binding.tvTrainType.setText(cate.getNodeName());
                    trainType = cate.getId();
                    pageNum = 1;
                    loadCourses();
                });
            } else {
                topCategoryAdapter.setData(cateList);
            }
            return null;
        }, err -> null);

        // Starts the fetch that the observer above receives, so the observer is already registered
        // when the data arrives.
        courseModel.getTrainTypes();

        ObsHttp.getInstance().url(url)
                .method("GET")
                .connect(new ObsHttp.CallBack<String>() {
                    @Override
                    public void onSuccess(String responseStr) {
                        Log.e("classification",responseStr);
                        try {
                            JSONObject responseObj = new JSONObject(responseStr);
                            if(responseObj.has("data")){
                                JSONObject data = responseObj.getJSONObject("data");
                                CateData cateData= new Gson().fromJson(data.toString(), CateData.class);
                                List<CateList> list = cateData.getList();

                                // The "All" placeholder occupies index 0, so any position above 0
                                // refers to a real level-1 category.
                                CateList all = new CateList("{\"zh_CN\":\"全部\",\"en_US\":\"All\"}","");
                                categories.add(all);

                                for (CateList cate : list) {
                                    if(cate.getLvl() == 1){
                                        categories.add(cate);
                                    }
                                }

                                // Gives every top entry, "All" included, a child list that starts
                                // with its own "All" placeholder. The remaining children are the
                                // level-2 nodes whose lft and rgt lie strictly inside the parent's
                                // bounds, so a parent spanning 2..9 gains a child spanning 3..4
                                // but not one spanning 10..11.
                                for (int i = 0; i < categories.size(); i++) {
                                    List<CateList> categoryList = new ArrayList<>();
                                    categoryList.add(new CateList("{\"zh_CN\":\"全部\",\"en_US\":\"All\"}",""));
                                    for (CateList categoryInfo2 : list) {
                                        //filter level 2 categories
                                        if (categoryInfo2.getLvl() == 2 && categoryInfo2.getLft()
                                                > categories.get(i).getLft() && categoryInfo2.getRgt()
                                                < categories.get(i).getRgt()) {
                                            categoryList.add(categoryInfo2);
                                        }
                                    }
                                    categories.get(i).setCateLists(categoryList);
                                }
                                CateListAdapter adapter=new CateListAdapter();
                                // Rebuilds classifyIds from the sub-category position together
                                // with the top category chosen in selectedCategory. Position 0
                                // under a real top category sends every child id plus the parent's
                                // id. Position 0 under the top "All" sends nothing. Any other
                                // position under the top "All" sends every node whose code equals
                                // the chosen node's code. Under a real top category it sends only
                                // that node's id, with no leading comma.
                                adapter.setOnItemClickListener((adapter1, view, i) -> {
                                    subCategoryIndex = i;
                                    //分类名（具体NodeName）
                                    selectedCateList = adapter.getItem(i);
                                    //选中当前分类
                                    adapter.setSelectedPosition(i);
                                    adapter.notifyDataSetChanged();

                                    //点击具体分类后刷新
                                    //更新请求参数
                                    classifyIds.delete( 0, classifyIds.length());
                                    if (i == 0) {//点击全部
                                        if (selectedCategory != 0) {
                                            for (CateList categoryInfo : categories.get(selectedCategory).getCateLists()) {
                                                classifyIds.append(",").append(categoryInfo.getId());
                                            }
                                            classifyIds.append(",").append(categories.get(selectedCategory).getId());
                                        }
                                    } else {
                                        if (selectedCategory == 0) {
                                            for (CateList categoryInfo : list) {
                                                if (selectedCateList.getCode().equals(categoryInfo.getCode())) {
                                                    classifyIds.append(",").append(categoryInfo.getId());
                                                }
                                            }
                                        } else {
                                            classifyIds.append(selectedCateList.getId());
                                        }
                                    }


                                    pageNum = 1;
                                    //请求刷新返回首页
                                    loadCourses();
                                });
                                // Runs before any top category is tapped, and because
                                // selectedCategory starts at 0 the sub list shows category 1's
                                // children, matching what a tap on "All" would show.
                                binding.rvSubCategory.setLayoutManager(new LinearLayoutManager(getContext()));
                                binding.rvSubCategory.setAdapter(adapter);

                                // The check needs at least one real category, because index 0 is
                                // always the placeholder.
                                if(categories != null && categories.size() > 1){
                                    adapter.setList(categories.get(1).getCateLists());
                                }
                                //一级分类
                                if (subCategoryAdapter == null) {
                                    // Despite its name, this adapter lists the level-1 categories
                                    // that make up the top of the category tree.
                                    subCategoryAdapter = new CategoryAdapter(getContext(), categories);
                                    // Keeps the sub-category position the user last chose and
                                    // rebuilds classifyIds with it against the new top category.
                                    // When the top choice is "All" and the position is above 0,
                                    // selectedCateList is already set, because the position only
                                    // becomes non-zero through a sub-list click that also sets
                                    // selectedCateList.
                                    subCategoryAdapter.setOnCategoryItemClickListener((cate, i) -> {
                                        binding.refreshLayout.setNoMoreData(false);
                                        //选择一级分类
                                        selectedCategory = i;
                                        //选择母类
                                        binding.tvCategory.setText(cate.getNodeName());

                                        //每次点击更新ids
                                        classifyIds.delete( 0, classifyIds.length());
                                        // Falls back to the sub list's "All" entry when the
                                        // remembered position does not exist in the new list. For
                                        // example, position 3 against a list of "All" plus two
                                        // children gives 3 >= 3, so the position becomes 0.
                                        if (i != 0 && subCategoryIndex >= categories.get(i).getCateLists().size()) {
                                            subCategoryIndex = 0;
                                        }
                                        if (subCategoryIndex == 0) {
                                            if (i != 0) {
                                                //查子类
                                                for (CateList categoryInfo : categories.get(i).getCateLists()) {
                                                    classifyIds.append(",").append(categoryInfo.getId());
                                                }
                                                //添加本身
                                                classifyIds.append(",").append(categories.get(i).getId());
                                            }
                                        } else if (i != 0) {
                                            classifyIds.append(categories.get(i).getCateLists()
                                                    .get(subCategoryIndex).getId());
                                        } else {
                                            for (CateList categoryInfo : list) {
                                                if (selectedCateList.getCode().equals(categoryInfo.getCode())) {
                                                    classifyIds.append(",").append(categoryInfo.getId());
                                                }
                                            }
                                        }

                                        //加载对应的子分类
                                        if (i == 0) {
                                            // The "All" top entry has only a placeholder child, so
                                            // the sub list shows category 1's children instead,
                                            // keeping positions consistent with the code matching
                                            // used for this case.
                                            adapter.setList(categories.get(1).getCateLists());
                                        } else {
                                            adapter.setList(categories.get(i).getCateLists());
                                        }

                                        //切换到第一页
                                        pageNum = 1;
                                        //刷新服务器数据
                                        loadCourses();

                                    });
                                } else {
                                    subCategoryAdapter.setData(categories);
                                }
                            }
                        }catch (Exception e){
                            Log.e("exception",e.toString());
                        }
                    }

                    @Override
                    public void onError(int errorCode) {

                    }
                });
    }

    /**
     * Creates the course adapter and registers the result observer. Each response is treated as
     * the page currently held in pageNum, so pageNum must not change between a request and its
     * response.
     */
    public final void initCourseList() {
        CourseListAdapter adapter = new CourseListAdapter();
        binding.rvCourse.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvCourse.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter1, view, i) -> {
            ClassAndTrainBean model = adapter.getItem(i);
            // A plan without an id cannot be opened, so the user only sees a toast.
            if (TextUtils.isEmpty(model.getTrainingPlanConfig().getId())){

                Toast.makeText(getContext(),R.string.CourseIDcannotbeempty
                        ,Toast.LENGTH_SHORT).show();
            }else{
                Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
                intent.putExtra(IntentKeys.Companion.getPlanIdKey(),
                        model.getTrainingPlanConfig().getId());
                getActivity().startActivity(intent);
            }
        });

        // observe list
        courseModel.courseList.observe(this, pageInfo -> {
            if (pageInfo == null) return null;
            totalCount = pageInfo.getTotal();
            // The first page replaces the list and switches the loading layout between its content
            // and empty states; later pages only append.
            if (pageNum == 1) {
                if (pageInfo.getList() != null && pageInfo.getList().size() > 0) {
                    adapter.setList(pageInfo.getList());
                    binding.loadingLayout.showSuccess();
                } else {
                    adapter.setList(null);
                    binding.loadingLayout.showEmpty(getString(R.string.MsgNotFoundContent));
                }
                binding.refreshLayout.finishRefresh();
            } else {
                if (pageInfo.getList() != null && pageInfo.getList().size() > 0) {
                    adapter.addData(pageInfo.getList());
                    binding.refreshLayout.finishLoadMore();
                } else {
                    // An empty later page ends paging, even when the running total suggested more.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
            return null;
        }, err -> {
            if (pageNum == 1) {
                binding.refreshLayout.finishRefresh();
            } else {
                // Rolls back the increment made by the load-more listener, so the next pull asks
                // for the same page again.
                pageNum--;
                binding.refreshLayout.finishLoadMore();
            }
            return null;
        });
    }

    /**
     * Must run before loadCategories, because this is where binding is set and the categories list
     * that the classification callback appends to is created.
     */
    public final void initViews() {
        binding = (FragmentCourselistBinding) getBinding();
        categories = new ArrayList<>();
        binding.setTabHelper(new CategoryTabHelper());

        // A pull-to-refresh keeps the current filters and reloads only the first page.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            loadCourses();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Rounded up: total 25 with size 10 gives last page 3. Total 20 gives 2, so no empty
            // page is requested and the else branch ends loading with no more data.
            if (pageNum * pageSize < totalCount) {
                pageNum++;
                loadCourses();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Initialises views first because the other two calls use binding and categories.
        initViews();
        loadCategories();
        initCourseList();
    }

    /**
     * Bound into the layout through setTabHelper. Each method shows its adapter anchored to the
     * matching text view, and does nothing until the asynchronous responses have created that
     * adapter.
     */
    public class CategoryTabHelper {
        public void refreshTopCategoryTabs() {
            if (topCategoryAdapter != null) topCategoryAdapter.show(binding.tvTrainType);
        }

        public void refreshSubCategoryTabs() {
            if (subCategoryAdapter != null) subCategoryAdapter.show(binding.tvCategory);
        }
    }
}
