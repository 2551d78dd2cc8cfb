/*
 * Builds the chapter tree shown beside the course player and decides whether a tapped section may
 * play. On creation it takes the catalog and plan config from the hosting VideoPlayActivity and
 * marks the first leaf section. It then either draws the tree at once or, when signed in, fetches
 * the learning report; a non-empty report asks classViewModel for sign-ups, whose reply unlocks
 * sections, picks lastSection and redraws. A leaf tap runs a chain of checks (login, class
 * membership, activation records, then checkPayment by sale strategy), and their replies, some
 * through member LiveData observed here, end in playCurrentCatalog or a prompt. Fields such as
 * currentCatalog, lastSection and sectionFound are shared between these asynchronous callbacks, so
 * each must be set before the reply that reads it arrives.
 */
package hw.code.learningcloud.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.HttpParams;

import app.learning.adapter.BookMarkAdapter;
import app.ui.util.ViewStore;
import app.databinding2.ListBase;
import app.viewmodel.ClassViewModel;
import app.viewmodel.MemberViewModel;
import app.net.callback.JsonCallback;
import learning.directory.DirectoryAdapter;

import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewAdapter;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.HasActiveCourseBeanList;
import hw.code.learningcloud.pojo.LearnSectionBean;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.pojo.home.ClassInfoVO;
import hw.code.learningcloud.pojo.home.ClassItemBean;
import hw.code.learningcloud.pojo.home.ClassItemListBean;
import hw.code.learningcloud.pojo.home.SaleStrategy;
import hw.code.learningcloud.pojo.home.TrainingPlanConfig;
import hw.code.learningcloud.pojo.videoplay.CatagoryBean;
import hw.code.learningcloud.pojo.videoplay.ChapterItem;
import hw.code.learningcloud.pojo.videoplay.RechargeRecordData;
import hw.code.learningcloud.pojo.videoplay.ReportDataBean;
import hw.code.learningcloud.pojo.videoplay.ReportDataBeanAll;
import hw.code.learningcloud.pojo.videoplay.ReportDataListBean;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import org.greenrobot.eventbus.EventBus;

/**
 * Fragment hosted by VideoPlayActivity: nearly every method casts getActivity() to it and reads or
 * writes its public flags, so attaching it to any other activity fails with a ClassCastException.
 */
public class VideoCateFragment extends BaseFragment implements BookMarkAdapter.ConfirmDialog{

    /**
     * Assigned in onActivityCreated; refreshTree uses its recyclerView, so no tree can be drawn
     * before that assignment.
     */
    public ListBase binding;
    //目录适配器
    public TreeViewAdapter treeAdapter;
    //目录数据
    public ArrayList<CatagoryBean> catalogList = new ArrayList<>();
    //目录树节点集合
    public List<TreeNode> treeNodes = new ArrayList<>();
    /**
     * Both view models are obtained in initViewModel and their LiveData are observed in
     * onActivityCreated, so initViewModel has to run first.
     */
    public MemberViewModel memberViewModel;
    public ClassViewModel classViewModel;
    /**
     * First leaf section found by findFirstPlayable; once set it is not overwritten there, and the
     * click handler lets this leaf play with no checks when its type is "1".
     */
    public CatagoryBean firstPlayableCatalog;
    //培训计划配置
    public TrainingPlanConfig trainingPlanConfig;
    //点击的目录
    public CatagoryBean currentCatalog;
    /**
     * Copied from the activity on each leaf tap that needs access checks; its plan config then
     * replaces trainingPlanConfig.
     */
    public ClassAndTrainBean classAndTrainBean;
    /**
     * Chapter tree taken from the learning report; replaced only when the report holds a non-empty
     * chapter list, and walked by collectSections.
     */
    public List<ChapterItem> chapterList = new ArrayList<>();
    /**
     * Outcome of the last class match in the forMyself reply; reset to false before each match.
     */
    public boolean isClassMember;

    /**
     * Flat list filled by collectSections, then filtered and sorted by prepareSections, which
     * clears it first.
     */
    public List<LearnSectionBean> learnSections = new ArrayList<>();
    //最后学习矿建
    public LearnSectionBean lastSection = null;
    /**
     * Set true by markSectionFound when a leaf matches lastSection, and read by refreshTree to
     * decide on resuming; prepareSections resets it, refreshTree does not.
     */
    public boolean sectionFound;

    /**
     * Read by the courseware observers and applyCourseSelection without null checks, so it and
     * coursewareId must hold the wanted section before those replies arrive.
     */
    public CatagoryBean selectedCatalog;
    public String coursewareId;

    @Override
    public ViewStore getDataBindingConfig() {
        // Supplies the layout fragment_video_category to the base class.
        return new ViewStore(R.layout.fragment_video_category, null);
    }

    @Override
    public void initViewModel() {
        memberViewModel = getViewModel(MemberViewModel.class);
        classViewModel = getViewModel(ClassViewModel.class);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Catalog and plan config come from the host activity, so it must have loaded them by now;
        // refreshTree iterates catalogList without a null check.
        binding = (ListBase) getBinding();
        catalogList = ((VideoPlayActivity) getActivity()).getCatalogList();
        trainingPlanConfig = ((VideoPlayActivity) getActivity()).getPlanConfig();
        // The subscriber is sticky with main-thread mode, so a LoginSuccess already posted is
        // delivered during this call and loadReportData may run before the lines below.
        EventBus.getDefault().register(this);

        //是否已登录
        boolean isLogin = PreferenceUtil.getBoolean("is_login", false);

        // Runs before any tree draw so that a first leaf of type "1" already carries openLock 1 on
        // the bean its node wraps.
        findFirstPlayable(catalogList);
        //已登录则查询学习记录后绘制目录树，否则直接绘制目录树
        if (isLogin) {
            // The report reply may go on to request sign-ups; in that case the tree is drawn in
            // the signUpListData observer rather than here.
            loadReportData();
        } else {
            refreshTree();
        }

        // The tree is drawn here once sign-ups are known. unlockSections and prepareSections
        // have to run before refreshTree, because refreshTree reads lastSection and marks it in
        // the new nodes.
        classViewModel.signUpListData.observe(this, classAndTrainBeanList ->{
            // An empty sign-up list skips unlocking and prepareSections, so lastSection keeps its
            // earlier value (null on first load) and nothing new is resumed.
            if (classAndTrainBeanList.getList().size() > 0) {
                // Sections are unlocked for a paid course only once it is bought. For other
                // courses they are unlocked always, except that a member course also needs
                // VIP. In every case the tree is still redrawn.
                if (((VideoPlayActivity) getActivity()).isPaidCourse) {
                    if (((VideoPlayActivity) getActivity()).hasBoughtCourse) {
                        ((VideoPlayActivity) getActivity()).unlockSections(catalogList);
                        prepareSections();
                    }
                }else {
                    if (((VideoPlayActivity) getActivity()).isMemberStrategy) {
                        if (((VideoPlayActivity) getActivity()).isVip) {
                            ((VideoPlayActivity) getActivity()).unlockSections(catalogList);
                            prepareSections();
                        }
                    }else {
                        ((VideoPlayActivity) getActivity()).unlockSections(catalogList);
                        prepareSections();
                    }
                }

                //调用绘制目录的方法
                refreshTree();
            }else {
                refreshTree();
            }
            return null;
        }, error ->{
            refreshTree();
            return null;
        });


        // Observed with the activity as lifecycle owner, so this observer stays active as long as
        // the activity rather than the fragment.
        memberViewModel.activationData.observe(getActivity(), memberProgramBeanGetData -> {
            // A non-empty list means an activation record exists; playback then still requires
            // isSignedUp on the activity, and currentCatalog is the leaf last tapped.
            if (memberProgramBeanGetData.getList().size() > 0) {
                Log.e("checkHasActive", "active");
                //激活成功，可以学习
                if(((VideoPlayActivity)getActivity()).isSignedUp){
                    Log.e("robin", "robin7");
                    // Marks the tapped leaf and clears the others before redrawing; treeAdapter
                    // exists by then because a tap can only come from a tree built by refreshTree.
                    selectNode(treeNodes, currentCatalog);
                    treeAdapter.notifyDataSetChanged();
                    ((VideoPlayActivity) getActivity()).playSection(currentCatalog,0d,0d);
                }else{
                    Toast.makeText(getActivity(), R.string.you_have_to_sign_up_to_see_it, Toast.LENGTH_SHORT).show();
                }

            } else {
                //未激活,无法学习
                Log.e("checkHasActive", "not active");
                ((VideoPlayActivity) getActivity()).showActivateMemberDialog();
            }
            return null;
        }, error -> {
            return null;
        });

        // Same activation rule as above, but for a section chosen from a record: selectedCatalog
        // is marked, the tree refreshed, and playSectionFromRecord starts coursewareId.
        memberViewModel.coursewareActivationData.observe(getActivity(), memberProgramBeanGetData -> {
            if (memberProgramBeanGetData.getList().size() > 0) {
                Log.e("checkHasActive", "active");
                //激活成功，可以学习
                if(((VideoPlayActivity)getActivity()).isSignedUp){
                    Log.e("robin", "robin7");

                    // The fragment's selectNode and the activity's selectTreeNode receive the same
                    // treeNodes list; updateTreeData then pushes that list to the adapter.
                    selectNode(treeNodes, selectedCatalog);
                    ((VideoPlayActivity) getActivity()).selectTreeNode(treeNodes, selectedCatalog);
                    //需要更新树然后播放目标微课
                    updateTreeData();
                    ((VideoPlayActivity)getActivity()).playSectionFromRecord(selectedCatalog,coursewareId);
                }else{
                    Toast.makeText(getActivity(), R.string.you_have_to_sign_up_to_see_it, Toast.LENGTH_SHORT).show();
                }

            } else {
                //未激活,无法学习
                Log.e("checkHasActive", "not active");
                ((VideoPlayActivity) getActivity()).showActivateMemberDialog();
            }
            return null;
        }, error -> {
            return null;
        });

        // VIP status or an already bought member course both pass; this courseware path ends in
        // applyCourseSelection.
        memberViewModel.coursewareMemberData.observe(getActivity(), memberInfo -> {
            if (memberInfo.isVip() || ((VideoPlayActivity) getActivity()).hasBoughtMemberCourse) {
                applyCourseSelection();
            } else {
                ((VideoPlayActivity) getActivity()).showActivateMemberDialog();
            }
            return null;
        }, error -> {
            return null;
        });

        // Reply to reloadMembers, which checkPayment calls for strategy type 2; a user who fails
        // and is in a class gets the sign-up toast instead of the activation dialog.
        memberViewModel.memberList.observe(getActivity(), memberInfo -> {
            if (memberInfo.isVip() || ((VideoPlayActivity) getActivity()).hasBoughtMemberCourse) {
                playCurrentCatalog();
            } else if (((VideoPlayActivity) getActivity()).isInClass) {
                Toast.makeText(getActivity(), R.string.you_have_to_sign_up_to_see_it, Toast.LENGTH_SHORT).show();
            } else {
                ((VideoPlayActivity)getActivity()).showActivateMemberDialog();
            }
            return null;
        }, error -> {
            return null;
        });
    }

    /**
     * Marks selectedCatalog in the tree, refreshes the adapter and starts coursewareId from the
     * record; selectedCatalog must be non-null because selectNode calls getId() on it.
     */
    public final void applyCourseSelection() {
        selectNode(treeNodes, selectedCatalog);
        ((VideoPlayActivity) getActivity()).selectTreeNode(treeNodes, selectedCatalog);
        updateTreeData();
        ((VideoPlayActivity) getActivity()).playSectionFromRecord(selectedCatalog, coursewareId);
    }

    /**
     * 获取学习过的的小节，并记录最后学习位置
     */
    public final void prepareSections() {
        // Pushes the current nodes to the adapter, then collects every section from chapterList,
        // drops those without a start time, sorts the rest and keeps the last as lastSection; the
        // caller redraws with refreshTree afterwards so the new lastSection is marked.
        updateTreeData();
        learnSections.clear();
        //最后学习的节点
        lastSection = null;
        sectionFound = false;
        //遍历树 获取学习过的节点
        collectSections(chapterList);
        // learnSections is never null here; when it is empty lastSection stays null.
        if (learnSections != null && learnSections.size() > 0) {
            //现根据踩点记录进行过滤
            for (Iterator<LearnSectionBean> iterator = learnSections.iterator(); iterator.hasNext(); ) {
                LearnSectionBean next = iterator.next();
                // Entries without a start time are removed so they can never become lastSection;
                // removal goes through the iterator to avoid a ConcurrentModificationException.
                if (next == null || TextUtils.isEmpty(next.getStartTime())) {
                    iterator.remove();
                }
            }
            // Order comes from LearnSectionBean's natural ordering, so lastSection is the entry
            // that order ranks last. Example: three sections kept, sorted as A, B, C, give
            // lastSection = C.
            Collections.sort(learnSections);
            if (learnSections != null && learnSections.size() > 0) {
                lastSection = learnSections.get(learnSections.size() - 1);
            }
        }
    }

    /**
     * 目录树数据更新
     */
    public void updateTreeData() {
        // Before the first refreshTree the adapter is null and this does nothing.
        if (treeAdapter != null) {
            treeAdapter.refresh(treeNodes);
        }
    }


    /**
     * 获取历史记录
     */
    public final void loadReportData() {
        // Requests the signed-in user's personnel report for this course. Any reply without a
        // usable chapter list draws the plain tree at once; a non-empty chapter list is stored and
        // sign-ups for the plan are requested, and that observer draws the tree.
        HttpParams params = new HttpParams();
        params.put("contextId", ((VideoPlayActivity) getActivity()).getCourseId());
        params.put("contextType", "course");
        params.put("reportType", "personnel");
        // When the preference is missing an empty user id is sent as is.
        params.put("targetId", PreferenceUtil.getString("user_id", ""));
        params.put("targetType", "user");
        OkGo.<ReportDataBeanAll>get("https://api.learning.example/api_gateway/lms_msa/v0.1/learn_reports")
                .params(params)
                .execute(new JsonCallback<ReportDataBeanAll>(ReportDataBeanAll.class) {
                    @Override
                    public void onError(Response<ReportDataBeanAll> response) {
                        // Whatever the base callback does on error, the tree is still drawn so the
                        // list is not left empty.
                        super.onError(response);
                        //学习记录失败的情况下 也绘制
                        refreshTree();
                    }

                    @Override
                    public void onSuccess(Response<ReportDataBeanAll> response) {
                        // A null reply or body still draws the tree, with no learning position
                        // marked.
                        if (response == null || response.body() == null) {
                            refreshTree();
                            return;
                        }
                        ReportDataBeanAll data = response.body();
                        List<ReportDataBean> list = data.getList();
                        if (response == null || response.body() == null || list == null || list.size() <= 0) {
                            Log.e("learn_report", "进来了00");
                            refreshTree();
                        }else {
                            // Only the first report is used; its reportData is a JSON string that
                            // Gson parses into the chapter tree.
                            ReportDataBean reportDataBean = list.get(0);
                            ReportDataListBean reportDataListBean = new Gson().fromJson(reportDataBean.getReportData(), ReportDataListBean.class);
                            List<ChapterItem> chapterListData = reportDataListBean != null ? reportDataListBean.getChapterList() : null;
                            //根据学习记录刷新目录 获得已报名的班级
                            if (chapterListData != null && chapterListData.size() > 0) {

                                // Stored before the sign-up request so that prepareSections, run
                                // from the signUpListData observer, walks this report.
                                chapterList = chapterListData;
                                HttpParams params = new HttpParams();
                                params.put("userId", PreferenceUtil.getString("user_id", ""));
                                // trainingPlanConfig comes from the activity and must be non-null
                                // here; the request asks for page 1 with a page size of 100 and
                                // disableFlag 0.
                                params.put("planId", trainingPlanConfig.getId());
                                params.put("curPage", 1);
                                params.put("pageSize", 100);
                                params.put("disableFlag", 0);
                                classViewModel.loadSignUpList(params);

                            } else {
                                refreshTree();
                            }
                        }
                    }
                });
    }




    /**
     * 遍历树 点亮学习过的节点
     */
    public final void markSectionFound(List<TreeNode> nodes, LearnSectionBean section) {
        // Walks the tree depth first; nodes with children are only descended into, never compared.
        if (nodes == null || nodes.size() == 0) {
            return;
        }
        for (TreeNode node : nodes) {
            //当前层级有子层级 则向下查找
            if (node.getChildList() != null && node.getChildList().size() != 0) {
                markSectionFound(node.getChildList(), section);
            } else {
                //遍历当前层级所有树节点
                CatagoryBean catagoryBean = (CatagoryBean) node.getContent();
                // Only nodes whose getChildList() is null or empty are compared, and they are matched by ID.
                // Every leaf with an equal ID is marked, and unlockNode is applied through getParent().
                // section must be non-null; the only caller checks this.
                if (catagoryBean != null && catagoryBean.getId() != null && catagoryBean.getId().equals(section.getId())) {
                    sectionFound = true;
                    //所有学习记录过的 都点亮
                    node.setClickType(1);
                    // expand() on each ancestor is what makes a nested leaf show in the flat
                    // adapter list; a root-level leaf has no parent and is only marked.
                    if (node.getParent() != null) {
                        unlockNode(node.getParent());
                    }
                }
            }
        }
    }

    /**
     * 展开节点及其所有父节点
     */
    public final void unlockNode(TreeNode node) {
        // This recurses through getParent() until getParent() returns null.
        node.expand();
        if(node.getParent() != null){
            unlockNode(node.getParent());
        }
    }


    /**
     * 构建目录树 无限层级
     */
    public final void buildTree(List<CatagoryBean> courses, TreeNode<CatagoryBean> parent) {
        // A null list adds nothing, so the parent stays without children.
        if (courses == null) {
            return;
        }
        for (CatagoryBean catagoryBean : courses) {
            TreeNode<CatagoryBean> treeNode = new TreeNode<>(catagoryBean);
            // The second argument is true only when getSections() is null; an empty non-null list
            // passes false, and the node still gets no children.
            parent.addChild(treeNode, treeNode.getContent().getSections() == null);
            //有子目录时继续递归构建
            if (catagoryBean.getSections() != null && catagoryBean.getSections().size() != 0) {
                buildTree(catagoryBean.getSections(), treeNode);
            }
        }
    }

    /**
     * 记录第一个可播放的小节
     */
    public final void findFirstPlayable(List<CatagoryBean> sections) {
        // Descends into entries with children and stops each list at its first leaf via break.
        // Example: chapters A(s1, s2) and B(s3): A is entered, s1 is recorded and the inner loop
        // breaks; B is then entered, s3 is met but firstPlayableCatalog is already s1.
        if (sections == null || sections.size() == 0) {
            return;
        }
        for (CatagoryBean section : sections) {
            if (section.getSections() != null && section.getSections().size() != 0) {
                findFirstPlayable(section.getSections());
            } else {
                // Once set the field is kept, so the repeat calls made on each leaf tap leave it
                // and openLock unchanged.
                if (firstPlayableCatalog == null) {
                    // Only a first leaf of type "1" is given openLock 1; a first leaf of another
                    // type is recorded but left as it is.
                    if ("1".equals(section.getType())) {
                        section.setOpenLock(1);
                    }
                    firstPlayableCatalog = section;
                }
                break;
            }
        }

    }

    /**
     * Last step of every allowed access path: plays currentCatalog from position 0 when the
     * activity reports the user signed up, otherwise shows the sign-up toast; currentCatalog and
     * treeAdapter must already be set.
     */
    public void playCurrentCatalog() {
        if (((VideoPlayActivity)getActivity()).isSignedUp) {
            selectNode(treeNodes, currentCatalog);
            treeAdapter.notifyDataSetChanged();
            ((VideoPlayActivity) getActivity()).playSection(currentCatalog,0d,0d);
        }else{
            Toast.makeText(getActivity(), R.string.you_have_to_sign_up_to_see_it, Toast.LENGTH_SHORT).show();
        }
    }

    public void reloadMembers() {
        // The reply arrives through the memberList observer registered in onActivityCreated.
        memberViewModel.loadMemberList();
    }

    /**
     * Gathers sections from a chapter and all its sub-chapters in pre-order, a chapter's own
     * sections before its children's. Example: chapter C1 with section a and child C2 with section
     * b adds a, then b.
     */
    public final void collectSections(List<ChapterItem> chapterItems) {
        if (chapterItems == null || chapterItems.size() == 0) {
            return;
        }
        for (ChapterItem chapterItem : chapterItems) {
            //有子章节时先收集本章节的小节，再向下查找
            if (chapterItem.getChapters() != null && chapterItem.getChapters().size() > 0) {
                List<LearnSectionBean> sections = chapterItem.getSections();
                if (sections != null && sections.size() > 0) {
                    for (LearnSectionBean section : sections) {
                        learnSections.add(section);
                    }
                }
                collectSections(chapterItem.getChapters());
            } else {
                List<LearnSectionBean> sections = chapterItem.getSections();
                if (sections != null && sections.size() > 0) {
                    for (LearnSectionBean section : sections) {
                        learnSections.add(section);
                    }
                }
            }
        }
    }

    /**
     * 刷新目录树
     */
    public final void refreshTree() {
        // Rebuilds the whole tree from catalogList each time, so expansion and selection from an
        // earlier draw are lost; only the path to lastSection is restored below.
        treeNodes.clear();
        // Each top-level catalog entry becomes a root node, even when it has no sections.
        for (CatagoryBean catagoryBean : catalogList) {
            TreeNode<CatagoryBean> root = new TreeNode<>(catagoryBean);
            buildTree(catagoryBean.getSections(), root);
            treeNodes.add(root);
        }
        //如果之前进入页面有相应的播放记录，那么目录上找到对应的篇播放

        if(lastSection != null && !TextUtils.isEmpty(lastSection.getStartTime())){
            // Matching runs on the freshly built nodes, so it must come after they are built and
            // before the adapter is created from them.
            markSectionFound(treeNodes, lastSection);
        }

        // A new layout manager and adapter are attached on every redraw.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //目录树生成
        treeAdapter = new TreeViewAdapter(treeNodes, Arrays.asList(new DirectoryAdapter()));
        treeAdapter.setOnTreeNodeListener(new TreeViewAdapter.OnTreeNodeListener() {
            @Override
            public boolean onClick(TreeNode node, RecyclerView.ViewHolder holder) {
                //非资源
                if (!node.isLeaf()) {
                    // When isLeaf() is false, the handler only rotates the arrow and does no access
                    // check.
                    onToggle(!node.isExpand(), holder);
                } else {
                    // Repeated fast taps on a leaf are ignored.
                    if (PubilcUitls.isFastClick()) {
                        return false;
                    }
                    //记录当前点击的节点
                    currentCatalog = (CatagoryBean) node.getContent();
                    // Called again so firstPlayableCatalog is known even if the catalog was empty
                    // when the fragment was created; it does not change once set.
                    findFirstPlayable(catalogList);
                    // The first leaf of type "1" plays with no login or payment check; every other
                    // leaf goes through the checks below. Example: tapping that first leaf when
                    // its type is "1" plays it at once, while the same leaf with type "2" needs
                    // login.
                    boolean isFirstOpenLessen = firstPlayableCatalog != null && currentCatalog.getId().equals(firstPlayableCatalog.getId())
                            && "1".equals(currentCatalog.getType());
                    if (!isFirstOpenLessen) {
                        //判断是否已登录
                        if (PreferenceUtil.getBoolean("is_login", false)) {
                            String userId = PreferenceUtil.getString("user_id", "");
                            // The plan config is refreshed from the activity's class data here, so
                            // checkPayment reads the current sale strategies; classAndTrainBean
                            // must be non-null.
                            classAndTrainBean = ((VideoPlayActivity) getActivity()).classAndTrainBean;
                            trainingPlanConfig = classAndTrainBean.getTrainingPlanConfig();
                            List<ClassInfoVO> classList = classAndTrainBean.getClassList();
                            // Audience type "1" is decided by class membership; every other type
                            // is decided by activation records.
                            if ("1".equals(trainingPlanConfig.getAudienceType())) {
                                //班级类型，判断是否是班级学员，是则直接播放，否则按销售策略判断
                                if (classList != null && classList.size() > 0) {
                                    HttpParams params = new HttpParams();
                                    // Fetches page 1 of the user's classes with a page size of
                                    // 500.
                                    params.put("pageSize", 500);
                                    params.put("curPage", 1);
                                    params.put("userId", userId);
                                    OkGo.<ClassItemListBean>get("https://api.learning.example/api_gateway/tms/tms_msa/v0.1/classes/forMyself")
                                            .params(params)
                                            .execute(new JsonCallback<ClassItemListBean>(ClassItemListBean.class) {
                                                @Override
                                                public void onError(Response<ClassItemListBean> response) {
                                                    // A failed request only shows the error text;
                                                    // nothing plays.
                                                    showToast(response.getException().getMessage());
                                                }

                                                @Override
                                                public void onSuccess(Response<ClassItemListBean> response) {
                                                    // A user with no classes at all falls through to the
                                                    // sale strategy check.
                                                    if (response == null || response.body() == null || response.body().getList() == null || response.body().getList().size() <= 0) {
                                                        checkPayment(userId);
                                                        return;
                                                    }
                                                    isClassMember = false;
                                                    List<ClassItemBean> list = response.body().getList();
                                                    // A class matches when its class ID equals that of
                                                    // any class in the plan; the inner break ends only
                                                    // the inner loop, which is enough because
                                                    // isClassMember stays true once set.
                                                    for (ClassItemBean classBean : list) {
                                                        for (ClassInfoVO classInfoVO : classList) {
                                                            if (classInfoVO.getClassId() != null &&
                                                                    classBean.getClassInfoVO() != null &&
                                                                    (classInfoVO.getClassId().equals(classBean.getClassInfoVO().getClassId()))) {
                                                                isClassMember = true;
                                                                break;
                                                            }
                                                        }
                                                    }
                                                    if (isClassMember) {
                                                        playCurrentCatalog();
                                                    } else {
                                                        checkPayment(userId);
                                                    }
                                                }
                                            });
                                } else {
                                    checkPayment(userId);
                                }
                            } else {
                                //非班级查询激活记录
                                HttpParams params = new HttpParams();
                                params.put("pageSize", 500);
                                params.put("pageNum", 1);
                                params.put("planId", ((VideoPlayActivity) getActivity()).getCourseId());
                                params.put("userId", userId);
                                // Any activation record for this plan lets the leaf play; none
                                // falls through to checkPayment.
                                OkGo.<HasActiveCourseBeanList>get("https://api.learning.example/api_gateway/mscms_msa/v0.1/activationrecords")
                                        .params(params)
                                        .execute(new JsonCallback<HasActiveCourseBeanList>(HasActiveCourseBeanList.class) {

                                            @Override
                                            public void onError(Response<HasActiveCourseBeanList> response) {
                                                super.onError(response);
                                                showToast(response.getException().getMessage());
                                            }

                                            @Override
                                            public void onSuccess(Response<HasActiveCourseBeanList> response) {
                                                if (response == null || response.body() == null || response.body().getList() == null || response.body().getList().size() <= 0) {
                                                    checkPayment(userId);
                                                } else {
                                                    playCurrentCatalog();
                                                }
                                            }
                                        });
                            }
                        } else {
                            // Not signed in: after the toast the login page opens and the tap is
                            // not handled further.
                            Toast.makeText(getActivity(), R.string.login_first, Toast.LENGTH_SHORT).show();
                            //跳转登录页
                            LoginActivity.start(getActivity());
                            return false;
                        }
                    } else {
                        if ("1".equals(currentCatalog.getType())) {
                            // Marks and plays this leaf from the start, skipping every access
                            // check.
                            selectNode(treeNodes, currentCatalog);
                            treeAdapter.notifyDataSetChanged();
                            ((VideoPlayActivity) getActivity()).playSection(currentCatalog,0d,0d);
                        }
                    }

                }

                return false;
            }

            @Override
            public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder) {
                ImageView arrowView = ((DirectoryAdapter.DirectoryHolder) holder).getArrowView();
                // The arrow turns by 90 degrees relative to its current angle. Example: expanding
                // from 0 gives 90 and collapsing gives 0 again, so it stays in step only if every
                // toggle passes through here.
                int rotationAngle = isExpand ? 90 : -90;
                arrowView.animate().rotationBy(rotationAngle).start();
            }
        });
        binding.recyclerView.setAdapter(treeAdapter);
        //有学习记录时，播放最后学习的小节
        // Only while nothing plays yet: the tree is redrawn by several replies, and a later redraw
        // must not restart the section or replace the one the user opened.
        if (sectionFound && ((VideoPlayActivity) getActivity()).currentSection == null) {
            if(lastSection != null){
                // A new CatagoryBean is filled from lastSection's fields for the activity, and
                // playback resumes at the saved learn position and max position.
                CatagoryBean catagoryBean = new CatagoryBean();
                catagoryBean.setTitle(lastSection.getTitle());
                catagoryBean.setId(lastSection.getId());
                catagoryBean.setCourseIndexPath(lastSection.getCourseIndexPath());
                catagoryBean.setResourceId(lastSection.getResourceId());
                catagoryBean.setResourceType(lastSection.getResourceType());
                catagoryBean.setSectionId(lastSection.getSectionId());
                catagoryBean.setType(lastSection.getType());
                // Type "11" sets skipH5Open before the selection call, so the activity sees
                // the flag while handling it.
                if("11".equals(lastSection.getType())){
                    ((VideoPlayActivity)getActivity()).skipH5Open = true;
                }
                ((VideoPlayActivity) getActivity()).playSection(catagoryBean, lastSection.getSectionLearnPosition(), lastSection.getSectionMaxPosition());
            }
        }
    }

    /**
     * 根据销售策略判断能否播放当前点击的小节
     */
    public final void checkPayment(String userId) {
        // Only the first sale strategy counts. Type 1 compares the price with sign-up and recharge
        // records, type 2 checks membership, type 3 checks activation records, and type 4, any
        // other type or no strategy plays directly.
        if(trainingPlanConfig.getSaleStrategyList() != null && trainingPlanConfig.getSaleStrategyList().size() > 0){
            SaleStrategy saleStrategy = trainingPlanConfig.getSaleStrategyList().get(0);
            int strategyType = saleStrategy.getStrategyType();
            if(strategyType == 1){
                // getShowPrice() is parsed as a double, so a null or non-numeric string throws
                // here. Example: "0.00" parses to 0.0 and plays at once; "9.9" goes on to the
                // sign-up and recharge checks.
                Double price = Double.valueOf(Double.parseDouble(trainingPlanConfig.getShowPrice()));
                //0.00元报名的免费课
                if(price == 0){
                    playCurrentCatalog();
                }else{
                    if (((VideoPlayActivity)getActivity()).isSignedUp) {
                        //当前已报名，直接播放当前课程
                        playCurrentCatalog();
                        return;
                    }

                    HttpParams params = new HttpParams();
                    params.put("userId", userId);
                    params.put("content", trainingPlanConfig.getGoodsId());
                    params.put("curPage", 1);
                    // Only one record is requested, since any record for the goods counts as
                    // bought.
                    params.put("pageSize", 1);
                    OkGo.<RechargeRecordData>get("https://api.learning.example/api_gateway/mscms_msa/v0.1/rechargerecords")
                            .params(params)
                            .execute(new JsonCallback<RechargeRecordData>(RechargeRecordData.class) {
                                @Override
                                public void onSuccess(Response<RechargeRecordData> response) {
                                    // A null reply ends here with no message shown and nothing
                                    // played.
                                    if (response == null || response.body() == null) {
                                        return;
                                    }
                                    RechargeRecordData body = response.body();
                                    List<?> list = body.getList();
                                    if (list != null && list.size() > 0) {
                                        Log.e("pay", "已购买");
                                        playCurrentCatalog();
                                    } else {
                                        //未购买付费课程
                                        if (((VideoPlayActivity) getActivity()).isInClass) {
                                            Toast.makeText(getActivity(), R.string.you_have_to_sign_up_to_see_it, Toast.LENGTH_SHORT).show();
                                        } else {
                                            showToast(VideoCateFragment.this.getString(R.string.please_buy_course_first));
                                        }
                                    }
                                }
                            });
                }
            }else if(strategyType == 2){
                // Answered by the memberList observer, which checks VIP status or a bought member
                // course.
                reloadMembers();
            }else if(strategyType == 3){
                HttpParams params = new HttpParams();
                params.put("pageSize", 500);
                params.put("pageNum", 1);
                params.put("planId", ((VideoPlayActivity) getActivity()).getCourseId());
                params.put("userId", userId);
                OkGo.<HasActiveCourseBeanList>get("https://api.learning.example/api_gateway/mscms_msa/v0.1/activationrecords")
                        .params(params)
                        .execute(new JsonCallback<HasActiveCourseBeanList>(HasActiveCourseBeanList.class) {

                            @Override
                            public void onError(Response<HasActiveCourseBeanList> response) {
                                super.onError(response);
                                showToast(response.getException().getMessage());
                            }

                            @Override
                            public void onSuccess(Response<HasActiveCourseBeanList> response) {
                                // Unlike the activation query on a leaf tap, a missing record here
                                // opens the activation dialog instead of falling back to another
                                // check.
                                if (response == null || response.body() == null || response.body().getList() == null || response.body().getList().size() <= 0) {
                                    ((VideoPlayActivity) getActivity()).showActivateMemberDialog();
                                } else {
                                    playCurrentCatalog();
                                }
                            }
                        });
            }else if(strategyType == 4){
                // Type 4 and any unknown type play without further checks.
                playCurrentCatalog();
            }else{
                playCurrentCatalog();
            }
        }else{
            playCurrentCatalog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register(this) call in onActivityCreated, on the same object.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        // On each resume the activity's notebook, discussion and bookmark refresh methods are
        // called.
        super.onResume();
        ((VideoPlayActivity) getActivity()).markNoteBookRefresh();
        ((VideoPlayActivity) getActivity()).markDiscussRefresh();
        ((VideoPlayActivity) getActivity()).markBookMarkRefresh();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData event) {
        // Sticky delivery means a LoginSuccess posted before registration is still received once
        // the fragment registers; other keys are ignored, and key must be non-null.
        String key = event.getKey();
        if (key.equals("LoginSuccess")) {
            //登录成功 获取历史记录
            loadReportData();
        }
    }

    /**
     * 遍历树节点，标识当前选中的节点
     */
    public final void selectNode(List<TreeNode> nodes, CatagoryBean catalog) {
        // Nodes with children are only recursed into, and their own click type is left unchanged.
        for (TreeNode treeNode : nodes) {
            CatagoryBean catagoryBean = (CatagoryBean) treeNode.getContent();
            if (treeNode.getChildList() != null && treeNode.getChildList().size() != 0) {
                selectNode(treeNode.getChildList(), catalog);
            } else {
                // Matching is by ID, not by object, so a copied bean selects the same leaf. Every
                // other leaf gets setClickType(0), so at most the ID-matching leaves stay marked. catalog and
                // each leaf's ID must be non-null.
                if (catagoryBean.getId().equals(catalog.getId())) {
                    treeNode.setClickType(1);
                } else {
                    treeNode.setClickType(0);
                }
            }
        }
    }
}
