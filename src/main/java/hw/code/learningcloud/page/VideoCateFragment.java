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

import m.a.a.b_2;
import m.a.a.c_2;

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

import j.c.a.l_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class VideoCateFragment extends BaseFragment implements BookMarkAdapter.ConfirmDialog{

    public ListBase binding;
    //目录适配器
    public c_2 treeAdapter;
    //目录数据
    public ArrayList<CatagoryBean> catalogList = new ArrayList<>();
    //目录树节点集合
    public List<b_2> treeNodes = new ArrayList<>();
    public MemberViewModel memberViewModel;
    public ClassViewModel classViewModel;
    public CatagoryBean firstPlayableCatalog;
    //培训计划配置
    public TrainingPlanConfig trainingPlanConfig;
    //点击的目录
    public CatagoryBean currentCatalog;
    public ClassAndTrainBean classAndTrainBean;
    public List<ChapterItem> chapterList = new ArrayList<>();
    public boolean isClassMember;

    public List<LearnSectionBean> learnSections = new ArrayList<>();
    //最后学习矿建
    public LearnSectionBean lastSection = null;
    public boolean sectionFound;

    public CatagoryBean selectedCatalog;
    public String coursewareId;

    @Override
    public ViewStore createViewStore() {
        return new ViewStore(R.layout.fragment_video_category, null);
    }

    @Override
    public void initViewModels() {
        memberViewModel = getViewModel(MemberViewModel.class);
        classViewModel = getViewModel(ClassViewModel.class);
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        binding = (ListBase) getBinding();
        catalogList = ((VideoPlayActivity) n()).getCatalogList();
        trainingPlanConfig = ((VideoPlayActivity) n()).getTrainingPlanConfig();
        j.c.a.c_2.d().c(this);

        //是否已登录
        boolean isLogin = PreferenceUtil.getBoolean("is_login", false);

        // This must run before the tree is first built. setOpenLock(1) changes the same
        // CatagoryBean objects that refreshTree later wraps into nodes.
        findFirstPlayable(catalogList);
        //已登录则查询学习记录后绘制目录树，否则直接绘制目录树
        if (isLogin) {
            loadReportData();
        } else {
            refreshTree();
        }

        // The tree is drawn here once sign-ups are known. unlockAllSections and prepareSections
        // have to run before refreshTree, because refreshTree reads lastSection and marks it in
        // the new nodes.
        classViewModel.signUpListData.observe(this, classAndTrainBeanList ->{
            if (classAndTrainBeanList.getList().size() > 0) {
                // Sections are unlocked for a paid course only when entered from video play. For
                // other courses they are unlocked always, except that a catalog entry also needs
                // VIP. In every case the tree is still redrawn.
                if (((VideoPlayActivity) n()).isPaidCourse) {
                    if (((VideoPlayActivity) n()).isFromVideoPlay) {
                        ((VideoPlayActivity) n()).unlockAllSections(catalogList);
                        prepareSections();
                    }
                }else {
                    if (((VideoPlayActivity) n()).isFromCatalog) {
                        if (((VideoPlayActivity) n()).isVip) {
                            ((VideoPlayActivity) n()).unlockAllSections(catalogList);
                            prepareSections();
                        }
                    }else {
                        ((VideoPlayActivity) n()).unlockAllSections(catalogList);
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


        // currentCatalog must already hold the clicked entry when this result arrives.
        memberViewModel.activationData.observe(n(), memberProgramBeanGetData -> {
            if (memberProgramBeanGetData.getList().size() > 0) {
                Log.e("checkHasActive", "active");
                //激活成功，可以学习
                if(((VideoPlayActivity)n()).isSignedUp){
                    Log.e("robin", "robin7");
                    selectNode(treeNodes, currentCatalog);
                    treeAdapter.notifyDataSetChanged();
                    ((VideoPlayActivity) n()).selectCoursewareWithPosition(currentCatalog,0d,0d);
                }else{
                    Toast.makeText(n(), R.string.you_have_to_sign_up_to_see_it, Toast.LENGTH_SHORT).show();
                }

            } else {
                //未激活,无法学习
                Log.e("checkHasActive", "not active");
                ((VideoPlayActivity) n()).showActivateMemberDialog();
            }
            return null;
        }, error -> {
            return null;
        });

        // This differs from activationData above. It plays selectedCatalog at coursewareId, not
        // currentCatalog from the start. selectedCatalog and coursewareId must be set before the
        // request that triggers it.
        memberViewModel.coursewareActivationData.observe(n(), memberProgramBeanGetData -> {
            if (memberProgramBeanGetData.getList().size() > 0) {
                Log.e("checkHasActive", "active");
                //激活成功，可以学习
                if(((VideoPlayActivity)n()).isSignedUp){
                    Log.e("robin", "robin7");

                    selectNode(treeNodes, selectedCatalog);
                    ((VideoPlayActivity) n()).markSelectedCatalog(treeNodes, selectedCatalog);
                    //需要更新树然后播放目标微课
                    updateTreeData();
                    ((VideoPlayActivity)n()).selectCourseware(selectedCatalog,coursewareId);
                }else{
                    Toast.makeText(n(), R.string.you_have_to_sign_up_to_see_it, Toast.LENGTH_SHORT).show();
                }

            } else {
                //未激活,无法学习
                Log.e("checkHasActive", "not active");
                ((VideoPlayActivity) n()).showActivateMemberDialog();
            }
            return null;
        }, error -> {
            return null;
        });

        // For a VIP member or a purchased course, the selected courseware is applied. Anyone else
        // gets the activation dialog.
        memberViewModel.coursewareMemberData.observe(n(), memberInfo -> {
            if (memberInfo.isVip() || ((VideoPlayActivity) n()).isPurchased) {
                applyCourseSelection();
            } else {
                ((VideoPlayActivity) n()).showActivateMemberDialog();
            }
            return null;
        }, error -> {
            return null;
        });

        memberViewModel.memberData.observe(n(), memberInfo -> {
            if (memberInfo.isVip() || ((VideoPlayActivity) n()).isPurchased) {
                playCurrentCatalog();
            } else if (((VideoPlayActivity) n()).isClassMember) {
                Toast.makeText(n(), R.string.you_have_to_sign_up_to_see_it, Toast.LENGTH_SHORT).show();
            } else {
                ((VideoPlayActivity)n()).showActivateMemberDialog();
            }
            return null;
        }, error -> {
            return null;
        });
    }

    public final void applyCourseSelection() {
        // The order is: mark the leaf, let the activity mark the catalog, push the nodes to the
        // adapter, then start the courseware.
        selectNode(treeNodes, selectedCatalog);
        ((VideoPlayActivity) n()).markSelectedCatalog(treeNodes, selectedCatalog);
        updateTreeData();
        ((VideoPlayActivity) n()).selectCourseware(selectedCatalog, coursewareId);
    }

    /**
     * 获取学习过的的小节，并记录最后学习位置
     */
    public final void prepareSections() {
        // The adapter is given the current nodes first. lastSection and sectionFound are then
        // reset, so a run that finds nothing leaves no stale selection behind.
        updateTreeData();
        learnSections.clear();
        //最后学习的节点
        lastSection = null;
        sectionFound = false;
        //遍历树 获取学习过的节点
        collectSections(chapterList);
        if (learnSections != null && learnSections.size() > 0) {
            //现根据踩点记录进行过滤
            for (Iterator<LearnSectionBean> iterator = learnSections.iterator(); iterator.hasNext(); ) {
                LearnSectionBean next = iterator.next();
                // Entries without a start time are dropped before sorting, so they can never
                // become lastSection.
                if (next == null || TextUtils.isEmpty(next.getStartTime())) {
                    iterator.remove();
                }
            }
            // This relies on LearnSectionBean's own ordering. After sorting, the last element is
            // taken as the most recent one. Example: with three collected sections, one of which
            // has an empty start time, two remain and the later of them becomes lastSection.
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
        // This does nothing until refreshTree has created the adapter.
        if (treeAdapter != null) {
            treeAdapter.b(treeNodes);
        }
    }


    /**
     * 获取历史记录
     */
    public final void loadReportData() {
        HttpParams params = new HttpParams();
        params.put("contextId", ((VideoPlayActivity) n()).getPlanId());
        params.put("contextType", "course");
        params.put("reportType", "personnel");
        params.put("targetId", PreferenceUtil.getString("user_id", ""));
        params.put("targetType", "user");
        d.o.a.a_2.<ReportDataBeanAll>b("https://api.learning.example/api_gateway/lms_msa/v0.1/learn_reports")
                .params(params)
                .execute(new JsonCallback<ReportDataBeanAll>(ReportDataBeanAll.class) {
                    @Override
                    public void a(d.o.a.h.a_2<ReportDataBeanAll> response) {
                        // A failed report request still draws the tree.
                        super.a(response);
                        //学习记录失败的情况下 也绘制
                        refreshTree();
                    }

                    @Override
                    public void b(d.o.a.h.a_2<ReportDataBeanAll> response) {
                        if (response == null || response.a() == null) {
                            refreshTree();
                            return;
                        }
                        ReportDataBeanAll data = response.a();
                        List<ReportDataBean> list = data.getList();
                        // A missing or empty report list still draws the tree, so logged-in users
                        // without history see the catalog.
                        if (response == null || response.a() == null || list == null || list.size() <= 0) {
                            Log.e("learn_report", "进来了00");
                            refreshTree();
                        }else {
                            // Only the first report in the list is used. Its reportData string is
                            // parsed into chapters.
                            ReportDataBean reportDataBean = list.get(0);
                            ReportDataListBean reportDataListBean = new d.i.b.d_2().a(reportDataBean.getReportData(), ReportDataListBean.class);
                            List<ChapterItem> chapterListData = reportDataListBean.getChapterList();
                            //根据学习记录刷新目录 获得已报名的班级
                            if (chapterListData != null && chapterListData.size() > 0) {

                                // A successful report does not draw the tree here. The
                                // signUpListData observer draws it after loadSignUpList returns.
                                // Only the first page of 100 sign-ups is requested.
                                chapterList = chapterListData;
                                HttpParams params = new HttpParams();
                                params.put("userId", PreferenceUtil.getString("user_id", ""));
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
    public final void markSectionFound(List<b_2> nodes, LearnSectionBean section) {
        if (nodes == null || nodes.size() == 0) {
            return;
        }
        for (b_2 node : nodes) {
            //当前层级有子层级 则向下查找
            if (node.b() != null && node.b().size() != 0) {
                markSectionFound(node.b(), section);
            } else {
                //遍历当前层级所有树节点
                CatagoryBean catagoryBean = (CatagoryBean) node.d();
                // Only nodes whose b() is null or empty are compared, and they are matched by ID.
                // Every leaf with an equal ID is marked, and unlockNode is applied through f().
                // section must be non-null; the only caller checks this.
                if (catagoryBean != null && catagoryBean.getId() != null && catagoryBean.getId().equals(section.getId())) {
                    sectionFound = true;
                    //所有学习记录过的 都点亮
                    node.a(1);
                    unlockNode(node.f());
                }
            }
        }
    }

    /**
     * 展开节点及其所有父节点
     */
    public final void unlockNode(b_2 node) {
        // This recurses through f() until f() returns null.
        node.a();
        if(node.f() != null){
            unlockNode(node.f());
        }
    }


    /**
     * 构建目录树 无限层级
     */
    public final void buildTree(List<CatagoryBean> courses, b_2<CatagoryBean> parent) {
        if (courses == null) {
            return;
        }
        for (CatagoryBean catagoryBean : courses) {
            b_2<CatagoryBean> treeNode = new b_2<>(catagoryBean);
            // The flag passed is whether getSections() is null. An empty list gives false but is
            // not recursed into.
            parent.a(treeNode, ((CatagoryBean) treeNode.d()).getSections() == null);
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
        if (sections == null || sections.size() == 0) {
            return;
        }
        for (CatagoryBean section : sections) {
            if (section.getSections() != null && section.getSections().size() != 0) {
                findFirstPlayable(section.getSections());
            } else {
                // The first leaf reached is recorded even when it cannot be opened. Only type "1"
                // gets setOpenLock(1). The click handler also requires type "1", so a first leaf
                // of any other type gets no free play.
                if (firstPlayableCatalog == null) {
                    if ("1".equals(section.getType())) {
                        section.setOpenLock(1);
                    }
                    firstPlayableCatalog = section;
                }
                // The break ends this level after the first leaf, but branches earlier in the list
                // are still descended. Example: for [Ch1→[S1,S2], Ch2→[S3]], S1 is recorded and
                // the walk into Ch2 stops at S3 without changing anything.
                break;
            }
        }

    }

    /**
     * All access paths end here. Signing up is still required, and playback starts at position 0.
     */
    public void playCurrentCatalog() {
        if (((VideoPlayActivity)n()).isSignedUp) {
            selectNode(treeNodes, currentCatalog);
            treeAdapter.notifyDataSetChanged();
            ((VideoPlayActivity) n()).selectCoursewareWithPosition(currentCatalog,0d,0d);
        }else{
            Toast.makeText(n(), R.string.you_have_to_sign_up_to_see_it, Toast.LENGTH_SHORT).show();
        }
    }

    public void reloadMembers() {
        memberViewModel.loadMemberList();
    }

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
        // Every call rebuilds all nodes and replaces the adapter and its listener, and this method
        // is reached from several callbacks. Any state held only in the previous nodes is lost,
        // except what markSectionFound and lastSection restore.
        treeNodes.clear();
        for (CatagoryBean catagoryBean : catalogList) {
            b_2<CatagoryBean> root = new b_2<>(catagoryBean);
            buildTree(catagoryBean.getSections(), root);
            treeNodes.add(root);
        }
        //如果之前进入页面有相应的播放记录，那么目录上找到对应的篇播放

        if(lastSection != null && !TextUtils.isEmpty(lastSection.getStartTime())){
            // The lastSection state is applied to the nodes before the adapter is created from
            // them.
            markSectionFound(treeNodes, lastSection);
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(n()));
        //目录树生成
        treeAdapter = new c_2(treeNodes, Arrays.asList(new DirectoryAdapter()));
        treeAdapter.setOnTreeNodeListener(new c_2.b_2() {
            @Override
            public boolean a(b_2 node, RecyclerView.b0 holder) {
                //非资源
                if (!node.h()) {
                    // When h() is false, the handler only rotates the arrow and does no access
                    // check.
                    a(!node.g(), holder);
                } else {
                    // Rapid repeat taps are ignored, so overlapping access checks do not each
                    // start playback.
                    if (PubilcUitls.isFastClick()) {
                        return false;
                    }
                    //记录当前点击的节点
                    currentCatalog = (CatagoryBean) node.d();
                    findFirstPlayable(catalogList);
                    // Only the first playable leaf, and only when its type is "1", skips the
                    // login, class, activation and payment checks and plays straight away.
                    // findFirstPlayable is called again here, but once firstPlayableCatalog is set
                    // that call changes nothing.
                    boolean isFirstOpenLessen = firstPlayableCatalog != null && currentCatalog.getId().equals(firstPlayableCatalog.getId())
                            && "1".equals(currentCatalog.getType());
                    if (!isFirstOpenLessen) {
                        //判断是否已登录
                        if (PreferenceUtil.getBoolean("is_login", false)) {
                            String userId = PreferenceUtil.getString("user_id", "");
                            classAndTrainBean = ((VideoPlayActivity) n()).classAndTrainBean;
                            trainingPlanConfig = classAndTrainBean.getTrainingPlanConfig();
                            List<ClassInfoVO> classList = classAndTrainBean.getClassList();
                            if ("1".equals(trainingPlanConfig.getAudienceType())) {
                                //班级类型，判断是否是班级学员，是则直接播放，否则按销售策略判断
                                if (classList != null && classList.size() > 0) {
                                    HttpParams params = new HttpParams();
                                    params.put("pageSize", 500);
                                    params.put("curPage", 1);
                                    params.put("userId", userId);
                                    d.o.a.a_2.<ClassItemListBean>b("https://api.learning.example/api_gateway/tms/tms_msa/v0.1/classes/forMyself")
                                            .params(params)
                                            .execute(new JsonCallback<ClassItemListBean>(ClassItemListBean.class) {
                                                @Override
                                                public void a(d.o.a.h.a_2<ClassItemListBean> response) {
                                                    // On failure only the server message is shown and
                                                    // nothing plays.
                                                    showMessage(response.c().getMessage());
                                                }

                                                @Override
                                                public void b(d.o.a.h.a_2<ClassItemListBean> response) {
                                                    if (response == null || response.a() == null || response.a().getList() == null || response.a().getList().size() <= 0) {
                                                        checkPayment(userId);
                                                        return;
                                                    }
                                                    // Membership means that some class returned for the
                                                    // user shares a classId with this plan's classList.
                                                    // The break only leaves the inner loop. An empty
                                                    // result falls through to checkPayment, and a failed
                                                    // request only shows its message.
                                                    isClassMember = false;
                                                    List<ClassItemBean> list = response.a().getList();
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
                                params.put("planId", ((VideoPlayActivity) n()).getPlanId());
                                params.put("userId", userId);
                                d.o.a.a_2.<HasActiveCourseBeanList>b("https://api.learning.example/api_gateway/mscms_msa/v0.1/activationrecords")
                                        .params(params)
                                        .execute(new JsonCallback<HasActiveCourseBeanList>(HasActiveCourseBeanList.class) {

                                            @Override
                                            public void a(d.o.a.h.a_2<HasActiveCourseBeanList> response) {
                                                super.a(response);
                                                showMessage(response.c().getMessage());
                                            }

                                            @Override
                                            public void b(d.o.a.h.a_2<HasActiveCourseBeanList> response) {
                                                // Any activation record for this plan and user
                                                // allows play. With none, the sale strategy decides.
                                                if (response == null || response.a() == null || response.a().getList() == null || response.a().getList().size() <= 0) {
                                                    checkPayment(userId);
                                                } else {
                                                    playCurrentCatalog();
                                                }
                                            }
                                        });
                            }
                        } else {
                            // A user who is not logged in is sent to the login screen, and nothing
                            // plays.
                            Toast.makeText(n(), R.string.login_first, Toast.LENGTH_SHORT).show();
                            //跳转登录页
                            LoginActivity.start(n());
                            return false;
                        }
                    } else {
                        if ("1".equals(currentCatalog.getType())) {
                            selectNode(treeNodes, currentCatalog);
                            treeAdapter.notifyDataSetChanged();
                            ((VideoPlayActivity) n()).selectCoursewareWithPosition(currentCatalog,0d,0d);
                        }
                    }

                }

                return false;
            }

            @Override
            public void a(boolean isExpand, RecyclerView.b0 holder) {
                ImageView arrowView = ((DirectoryAdapter.DirectoryHolder) holder).getArrowView();
                // The arrow turns by a relative 90 degrees, so its direction depends on expand and
                // collapse calls alternating.
                int rotationAngle = isExpand ? 90 : -90;
                arrowView.animate().rotationBy(rotationAngle).start();
            }
        });
        binding.recyclerView.setAdapter(treeAdapter);
        //有学习记录时，播放最后学习的小节

        if (sectionFound) {
            if(lastSection != null){
                // A new bean is filled from lastSection's fields and passed to the activity
                // instead of a catalog entry. Playback resumes at lastSection's learn and max
                // positions.
                CatagoryBean catagoryBean = new CatagoryBean();
                catagoryBean.setTitle(lastSection.getTitle());
                catagoryBean.setId(lastSection.getId());
                catagoryBean.setCourseIndexPath(lastSection.getCourseIndexPath());
                catagoryBean.setResourceId(lastSection.getResourceId());
                catagoryBean.setResourceType(lastSection.getResourceType());
                catagoryBean.setSectionId(lastSection.getSectionId());
                catagoryBean.setType(lastSection.getType());
                // Type "11" sets isReturningFromH5 before the selection call, so the activity sees
                // the flag while handling it.
                if("11".equals(lastSection.getType())){
                    ((VideoPlayActivity)n()).isReturningFromH5 = true;
                }
                ((VideoPlayActivity) n()).selectCoursewareWithPosition(catagoryBean, lastSection.getSectionLearnPosition(), lastSection.getSectionMaxPosition());
            }
        }
    }

    /**
     * 根据销售策略判断能否播放当前点击的小节
     */
    public final void checkPayment(String userId) {
        // Only the first sale strategy is considered. With no strategy, or type 4, or an unknown
        // type, playCurrentCatalog runs, which still requires isSignedUp.
        if(trainingPlanConfig.getSaleStrategyList() != null && trainingPlanConfig.getSaleStrategyList().size() > 0){
            SaleStrategy saleStrategy = (SaleStrategy) trainingPlanConfig.getSaleStrategyList().get(0);
            int strategyType = saleStrategy.getStrategyType();
            if(strategyType == 1){
                // showPrice must parse as a number. "0.00" parses to 0.0 and counts as free.
                Double price = Double.valueOf(Double.parseDouble(trainingPlanConfig.getShowPrice()));
                //0.00元报名的免费课
                if(price == 0){
                    playCurrentCatalog();
                }else{
                    if (((VideoPlayActivity)n()).isSignedUp) {
                        //当前已报名，直接播放当前课程
                        playCurrentCatalog();
                        return;
                    }

                    HttpParams params = new HttpParams();
                    params.put("userId", userId);
                    params.put("content", trainingPlanConfig.getGoodsId());
                    params.put("curPage", 1);
                    // One recharge record is enough to count the course as bought, so a page size
                    // of 1 is sufficient. A null response body does nothing, with no message.
                    params.put("pageSize", 1);
                    d.o.a.a_2.<RechargeRecordData>b("https://api.learning.example/api_gateway/mscms_msa/v0.1/rechargerecords")
                            .params(params)
                            .execute(new JsonCallback<RechargeRecordData>(RechargeRecordData.class) {
                                @Override
                                public void b(d.o.a.h.a_2<RechargeRecordData> response) {
                                    if (response == null || response.a() == null) {
                                        return;
                                    }
                                    RechargeRecordData body = response.a();
                                    List<?> list = body.getList();
                                    if (list != null && list.size() > 0) {
                                        Log.e("pay", "已购买");
                                        playCurrentCatalog();
                                    } else {
                                        //未购买付费课程
                                        if (((VideoPlayActivity) n()).isClassMember) {
                                            Toast.makeText(n(), R.string.you_have_to_sign_up_to_see_it, Toast.LENGTH_SHORT).show();
                                        } else {
                                            showMessage(VideoCateFragment.this.a(R.string.please_buy_course_first));
                                        }
                                    }
                                }
                            });
                }
            }else if(strategyType == 2){
                // Type 2 is decided later in the memberData observer, which plays for a VIP member
                // or a purchased course.
                reloadMembers();
            }else if(strategyType == 3){
                HttpParams params = new HttpParams();
                params.put("pageSize", 500);
                params.put("pageNum", 1);
                params.put("planId", ((VideoPlayActivity) n()).getPlanId());
                params.put("userId", userId);
                d.o.a.a_2.<HasActiveCourseBeanList>b("https://api.learning.example/api_gateway/mscms_msa/v0.1/activationrecords")
                        .params(params)
                        .execute(new JsonCallback<HasActiveCourseBeanList>(HasActiveCourseBeanList.class) {

                            @Override
                            public void a(d.o.a.h.a_2<HasActiveCourseBeanList> response) {
                                super.a(response);
                                showMessage(response.c().getMessage());
                            }

                            @Override
                            public void b(d.o.a.h.a_2<HasActiveCourseBeanList> response) {
                                if (response == null || response.a() == null || response.a().getList() == null || response.a().getList().size() <= 0) {
                                    ((VideoPlayActivity) n()).showActivateMemberDialog();
                                } else {
                                    playCurrentCatalog();
                                }
                            }
                        });
            }else if(strategyType == 4){
                playCurrentCatalog();
            }else{
                playCurrentCatalog();
            }
        }else{
            playCurrentCatalog();
        }
    }

    @Override
    public void e0() {
        super.e0();
        // This pairs with the c(this) call in b(), on the same object.
        j.c.a.c_2.d().d(this);
    }

    @Override
    public void j0() {
        super.j0();
        ((VideoPlayActivity) n()).enableNoteRefresh();
        ((VideoPlayActivity) n()).enableDiscussRefresh();
        ((VideoPlayActivity) n()).enableBookMarkRefresh();
    }

    @l_2(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData event) {
        String key = event.getKey();
        // After a login, history is reloaded, which in turn redraws the tree.
        if (key.equals("LoginSuccess")) {
            //登录成功 获取历史记录
            loadReportData();
        }
    }

    /**
     * 遍历树节点，标识当前选中的节点
     */
    public final void selectNode(List<b_2> nodes, CatagoryBean catalog) {
        for (b_2 treeNode : nodes) {
            CatagoryBean catagoryBean = (CatagoryBean) treeNode.d();
            if (treeNode.b() != null && treeNode.b().size() != 0) {
                selectNode(treeNode.b(), catalog);
            } else {
                // Matching is by ID, not by object, so a copied bean selects the same leaf. Every
                // other leaf gets a(0), so at most the ID-matching leaves stay marked. catalog and
                // each leaf's ID must be non-null.
                if (catagoryBean.getId().equals(catalog.getId())) {
                    treeNode.a(1);
                } else {
                    treeNode.a(0);
                }
            }
        }
    }
}
