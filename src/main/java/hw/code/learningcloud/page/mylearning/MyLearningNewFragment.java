/*
 * Builds a personal learning dashboard showing a score, a certificate count, the three newest
 * learning records and a merged list of upcoming classes and learning reports. onViewCreated reads
 * the stored login flag, registers with EventBus, wires click handlers and observes four view
 * models. onResume, when logged in, fires the requests whose results reach those observers. The
 * merged list is built in two steps through the shared learningItems: the class-list observer
 * appends upcoming classes and then calls requestMylearningList, whose callback appends reports,
 * removes duplicates, sorts and renders. Login and logout events only switch layouts and reset the
 * shown counters.
 */
package hw.code.learningcloud.page.mylearning;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;

import app.learning.adapter.LearningClassAdapter;
import app.learning.adapter.MyLearningAdapter2;
import app.ui.util.ViewStore;
import app.storage.ExtraKeys;
import app.databinding2.ListLayoutBinding;
import app.viewmodel.PlaceholderViewModel;
import app.viewmodel.HomeViewModel;
import app.viewmodel.ScoreViewModel;
import app.viewmodel.MyLearningViewModel;
import app.net.callback.JsonCallback;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.TimeUtils;
import hw.code.learningcloud.page.activity.HisClasDetailActivity;
import hw.code.learningcloud.page.activity.MyCertificateActivity;
import hw.code.learningcloud.page.activity.MyLearningActivity;
import hw.code.learningcloud.page.activity.MyMedalActivity;
import hw.code.learningcloud.page.activity.MyScoreActivity;
import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.pojo.CePingReportBean;
import hw.code.learningcloud.pojo.CerData;
import hw.code.learningcloud.pojo.CerList;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.LearnningAndClassBean;
import hw.code.learningcloud.pojo.home.ClassItemBean;
import hw.code.learningcloud.pojo.LearnReportData;
import hw.code.learningcloud.pojo.my.MylearningData;
import hw.code.learningcloud.pojo.my.MylearningList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;
import com.lzy.okgo.OkGo;

public class MyLearningNewFragment extends BaseFragment {
    public PlaceholderViewModel viewModel;
    public ListLayoutBinding binding;
    /**
     * Fragment-scoped through getViewModel, while the score and class view models below come from
     * getActivityViewModel.
     */
    public MyLearningViewModel reportViewModel;
    public ScoreViewModel scoreViewModel;
    public boolean isLoggedIn = false;
    /**
     * Paging values shared by several requests. Nothing in this class changes them, so every
     * request asks for the first page.
     */
    public int pageSize = 100;
    public int pageNum = 1;
    /**
     * Sent as the status of requestLearnReports and passed to MyLearningAdapter2 when that adapter
     * is created, so both see 0.
     */
    public int status = 0;
    /**
     * Overwritten by both the myLearning and cePingReports observers, so it holds whichever total
     * arrived last.
     */
    public int total = 0;
    /**
     * Taken from the first score entry, forwarded to MyScoreActivity on click and reset to 0 on
     * logout.
     */
    public int scoreTotal = 0;
    public List<CePingReportBean> cePingReports = new ArrayList<>();
    /**
     * Accumulator for the merged list. onResume clears it, the class observer fills it with
     * classes, and then the requestMylearningList callback adds reports and renders a deduplicated
     * copy.
     */
    public List<LearnningAndClassBean> learningItems = new ArrayList<>();
    public HomeViewModel classViewModel;


    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.fragment_mylearning_new, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(PlaceholderViewModel.class);
        reportViewModel = getViewModel(MyLearningViewModel.class);
        scoreViewModel = getActivityViewModel(ScoreViewModel.class);
        classViewModel = getActivityViewModel(HomeViewModel.class);
    }


    /**
     * Asks for up to 500 classes on page 1 for the stored user id, which falls back to an empty
     * string when absent. The classItems observer in onViewCreated handles the result.
     */
    public final void requestClassList() {
        HttpParams params = new HttpParams();
        params.put("pageSize", 500);
        params.put("curPage", 1);
        params.put("source", 1);
        params.put("classClassification", 1);
        params.put("userId", PreferenceUtil.getString("user_id", ""));
        classViewModel.loadClassItems(params);
    }

    /**
     * Requests the user's own learning records with the current status value, targeting the stored
     * user id as a personnel report.
     */
    public final void requestLearnReports() {
        HttpParams params = new HttpParams();
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        params.put("status", status);
        params.put("reportType", "personnel");
        params.put("targetType", "user");
        params.put("targetId", PreferenceUtil.getString("user_id", ""));
        reportViewModel.loadLearningRecords(params);
    }
    /**
     * The user id goes in both as a query parameter and as a separate argument to loadScore. The
     * page size is fixed at 10.
     */
    public final void requestScores (){
        HttpParams params = new HttpParams();
        params.put("userId", PreferenceUtil.getString("user_id", ""));
        params.put("pageSize", 10);
        params.put("pageNum", pageNum);
        scoreViewModel.loadScore(params,PreferenceUtil.getString("user_id", ""));
    }

    /**
     * Despite the name, this loads certificates through loadCertificates, with up to 1000 per
     * page. The result drives the certificate count in textThird.
     */
    public final void requestMyCourses() {
        HttpParams params = new HttpParams();
        params.put("pageSize", 1000);
        params.put("curPage", pageNum);
        reportViewModel.loadCertificates(params);
    }

    /**
     * Calls the endpoint directly instead of going through a view model, with status fixed at 2.
     * It is only called from the class-list observer, so classes are already in learningItems when
     * its reports are appended.
     */
    public final void requestMylearningList() {
        HttpParams params = new HttpParams();
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        params.put("status", 2);
        params.put("reportType", "personnel");
        params.put("targetType", "user");
        params.put("targetId", PreferenceUtil.getString("user_id", ""));
        OkGo.get("https://api.learning.example/api_gateway/lms_msa/v0.1/learn_reports")
                .params(params)
                .execute(new JsonCallback<MylearningData>(MylearningData.class) {

                    @Override
                    public void onError(Response<MylearningData> response) {
                        // Objects.toString returns the second argument when the message is null,
                        // so the toast shows the exception's own string instead of "null".
                        showToast(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                    }

                    @Override
                    public void onSuccess(Response<MylearningData> response) {
                        // A null response or body skips rendering entirely. An empty report list
                        // still renders, showing only the classes already collected.
                        if (response != null && response.body() != null) {
                            List<MylearningList> list = response.body().getList();
                            if (list != null && list.size() > 0) {
                                for (MylearningList data : list) {
                                    LearnningAndClassBean bean = new LearnningAndClassBean();
                                    bean.setMylearningList(data);
                                    // The "" + concatenation turns a null report name into the
                                    // text "null" rather than leaving the name null.
                                    bean.setName("" + data.getReportName());
                                    learningItems.add(bean);
                                }
                            }
                            // The HashSet drops entries that are equal under the bean's equals and
                            // hashCode, and the copy is then ordered by the bean's compareTo.
                            // learningItems itself keeps every entry until the next onResume.
                            List<LearnningAndClassBean> learnningAndClassList = new ArrayList<>(new HashSet<>(learningItems));
                            Collections.sort(learnningAndClassList);
                            showLearningList(learnningAndClassList);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onViewCreated, so the subscription lasts as long as the
        // view.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The reload needs visibility, a non-null getActivity() and a logged-in user. The class list and
        // merged list are not refreshed here, only in onResume.
        if (!hidden && getActivity() != null) {
            if (isLoggedIn) {
                requestLearnReports();
                requestMyCourses();
                requestScores();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (isLoggedIn) {
            requestLearnReports();
            requestMyCourses();
            requestScores();
            // Clearing must come before requestClassList, otherwise classes and reports from the
            // previous resume would be appended again to the merged list.
            learningItems.clear();
            Log.e("ssss", "111");
            requestClassList();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData eventBusData) {
        // Login only flips the flag and the layouts. The data is fetched on the next call of
        // onHiddenChanged or onResume.
        if (eventBusData.getKey().equals("LoginSuccess")) {
            isLoggedIn = true;
            binding.layoutFourth.setVisibility(View.GONE);
            binding.layoutThird.setVisibility(View.VISIBLE);

        }
        if (eventBusData.getKey().equals("LogoutSuccess")) {
            isLoggedIn = false;
            binding.layoutFourth.setVisibility(View.VISIBLE);
            binding.layoutThird.setVisibility(View.GONE);
            // Logout zeroes the score and certificate texts and scoreTotal, so MyScoreActivity
            // would receive 0 on a later click.
            binding.textFirst.setText("0");
            binding.textThird.setText("0");
            scoreTotal = 0;

        }
    }

    /**
     * Shows the layoutFirst placeholder for an empty list and the recycler otherwise. A new
     * adapter and layout manager are created on every call.
     */
    public final void showLearningList(List<LearnningAndClassBean> list) {
        if (list.size() == 0) {
            binding.layoutFirst.setVisibility(View.VISIBLE);
            binding.recyclerFirst.setVisibility(View.GONE);
        } else {
            binding.layoutFirst.setVisibility(View.GONE);
            binding.recyclerFirst.setVisibility(View.VISIBLE);
        }
        LearningClassAdapter adapter = new LearningClassAdapter();
        binding.recyclerFirst.setLayoutManager(new LinearLayoutManager(this.getContext()));
        binding.recyclerFirst.setAdapter(adapter);
        adapter.setList(list);
        adapter.notifyDataSetChanged();
        // Items carrying a ClassItemBean open the class detail screen. All others must hold report
        // JSON with a course id to open the video player. Any exception, such as malformed JSON,
        // is caught and printed, so the click then does nothing.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            try {
                LearnningAndClassBean data = (LearnningAndClassBean) adapter1.getItem(position);
                if (data.getClassItemBean() != null) {
                    ClassItemBean itemBean = data.getClassItemBean();
                    Intent intent2 = new Intent(getActivity(), HisClasDetailActivity.class);
                    intent2.putExtra(ExtraKeys.IntentKeys.getClassItemKey(), itemBean);
                    startActivity(intent2);
                } else {
                    MylearningList mylearningList = data.getMylearningList();
                    // Reads the classSatisfactoryReportData field, whereas the recyclerSecond
                    // handler reads learnReportData. Gson returns null for null or empty JSON,
                    // which the next check turns into a toast.
                    LearnReportData learnReportData = new Gson().fromJson(mylearningList.getClassSatisfactoryReportData(), LearnReportData.class);
                    if (learnReportData == null) {
                        Toast.makeText(this.getContext(), R.string.Coursecannotbeempty, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A parsed report with a missing or empty courseId is rejected before any
                    // Intent is built.
                    if (TextUtils.isEmpty(learnReportData.getCourseId())) {
                        Toast.makeText(this.getContext(), R.string.CourseIDcannotbeempty, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
                    intent.putExtra(ExtraKeys.IntentKeys.getCourseIdKey(), learnReportData.getCourseId());
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The stored flag, defaulting to false, decides whether onResume and onHiddenChanged load
        // anything until a login or logout event changes it.
        isLoggedIn = PreferenceUtil.getBoolean("is_login", false);
        // This is paired with the call in onDestroyView. Both must stay balanced so events stop once the view
        // is gone.
        EventBus.getDefault().register(this);
        binding = (ListLayoutBinding) getBinding();
        binding.frameFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), MyScoreActivity.class);
                intent.putExtra(ExtraKeys.IntentKeys.getScoreKey(), scoreTotal);
                startActivity(new Intent(intent));
            }
        });
        binding.frameSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MyMedalActivity.class);
                startActivity(intent);
            }
        });
        binding.frameThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MyCertificateActivity.class);
                startActivity(intent);
            }
        });
        // Created once per view, so the adapter keeps the status value it had at that moment.
        MyLearningAdapter2 adapter = new MyLearningAdapter2(status);
        binding.recyclerSecond.setLayoutManager(new LinearLayoutManager(this.getContext()));
        binding.recyclerSecond.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            try {
                MylearningList mylearningList = (MylearningList) adapter1.getItem(position);
                LearnReportData learnReportData = new Gson().fromJson(mylearningList.getLearnReportData(), LearnReportData.class);
                if (learnReportData == null) {
                    Toast.makeText(this.getContext(), R.string.Coursecannotbeempty, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(learnReportData.getCourseId())) {
                    Toast.makeText(this.getContext(), R.string.CourseIDcannotbeempty, Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
                intent.putExtra(ExtraKeys.IntentKeys.getCourseIdKey(), learnReportData.getCourseId());
                startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // A total of 0 shows the layoutSecond placeholder. Otherwise the records are sorted by
        // their natural order and reversed, so the highest-ordered come first, and only the first
        // three are shown. For example, five records sorted A to E become E, D, C.
        reportViewModel.myLearning.observe(getViewLifecycleOwner(), returnValue -> {
            if (returnValue != null) {
                total = returnValue.getTotal();
                if (total == 0) {
                    binding.recyclerSecond.setVisibility(View.GONE);
                    binding.layoutSecond.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutSecond.setVisibility(View.GONE);
                    binding.recyclerSecond.setVisibility(View.VISIBLE);
                    // When total is non-zero but the list is null or empty, the recycler is shown
                    // but its adapter keeps its previous content.
                    if (returnValue.getList() != null && returnValue.getList().size() > 0) {
                        List<MylearningList> mylearningLists = returnValue.getList();
                        // Sorting and reversing change the returned list in place, so the list
                        // passed to the adapter below is already in reversed order.
                        Collections.sort(mylearningLists);
                        Collections.reverse(mylearningLists);
                        if (mylearningLists.size() <= 3) {
                            adapter.setList(returnValue.getList());
                            adapter.notifyDataSetChanged();
                        } else {
                            List<MylearningList> list = new ArrayList<>();
                            // Copies indices 0 to 2 only. The rest of the list is reachable
                            // through textSecond, which opens MyLearningActivity.
                            for (int i = 0; i < mylearningLists.size(); i++) {
                                if (i < 3) {
                                    list.add(mylearningLists.get(i));
                                }
                            }
                            adapter.setList(list);
                            adapter.notifyDataSetChanged();
                        }

                    }
                }
            }
            return null;
        }, errorResult -> {

            return null;
        });


        // The count is updated only when the certificate list has entries. An empty list leaves
        // the previous text, while an error resets it to 0.
        reportViewModel.certificates.observe(getViewLifecycleOwner(), returnValue -> {
            if (returnValue != null) {
                List<CerList> list = returnValue.getList();
                if (list != null && list.size() > 0) {
                    binding.textThird.setText("" + returnValue.getTotal());
                }
            }
            return null;
        }, errorResult -> {
            binding.textThird.setText("0");
            return null;
        });


        // Both the shown score and scoreTotal come from getSourceTotal of the first entry only.
        scoreViewModel.getScoreData().observe(this, returnValue -> {
            if (returnValue != null) {
                if (returnValue.getList() != null && returnValue.getList().size() > 0) {
                    scoreTotal = returnValue.getList().get(0).getSourceTotal();
                    binding.textFirst.setText(""+returnValue.getList().get(0).getSourceTotal());
                }
            }
            return null;
        }, errorResult -> {
            binding.textFirst.setText("0");
            return null;
        });

        // Stores the report list and overwrites the shared total field.
        reportViewModel.cePingReports.observe(this, returnValue -> {
            cePingReports = returnValue.getList();
            total = returnValue.getTotal();
            if (cePingReports.size() > 0) {
                View.inflate(this.getActivity(), R.layout.item_ceping2, null);
            }
            return null;
        }, errorResult -> {

            return null;
        });
        // layoutFourth is the logged-out panel. Tapping it opens the login screen, and the
        // LoginSuccess event later hides it.
        binding.layoutFourth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        });
        binding.textSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyLearningActivity.class);
                startActivity(intent);
            }
        });
        // Removes classes whose start time, parsed by TimeUtils.getTime22, is before now, and
        // keeps those with a blank start time. For example, a class that started an hour ago is
        // dropped, while one starting tomorrow is kept. The survivors are appended to
        // learningItems.
        classViewModel.classItems.observe(getViewLifecycleOwner(), returnValue -> {
            if (returnValue != null) {
                try {
                    if (returnValue.getList() != null && returnValue.getList().size() > 0) {
                        // 获取当前时间戳
                        long currentTime = System.currentTimeMillis();

                        // 移除开始时间早于当前时间的班级
                        List<ClassItemBean> filteredList = returnValue.getList();

                        // Iterator.remove lets entries be dropped while looping over the same list
                        // without a ConcurrentModificationException. The filtering changes the
                        // returned list in place.
                        final Iterator<ClassItemBean> iterator1 = filteredList.iterator();
                        while (iterator1.hasNext()) {
                            ClassItemBean tmpAlbumEntity = iterator1.next();
                            String trainStartTime = tmpAlbumEntity.getClassInfoVO().getTrainStartTime();
                            if (!TextUtils.isEmpty(trainStartTime) && TimeUtils.getTime22(trainStartTime) < currentTime) {
                                iterator1.remove();
                            }
                        }
                        if (filteredList.size() > 0) {
                            for (ClassItemBean cls : filteredList) {
                                LearnningAndClassBean bean = new LearnningAndClassBean();
                                bean.setClassItemBean(cls);
                                // As with the name, "" + turns a null start time into the text
                                // "null".
                                bean.setTime("" + cls.getClassInfoVO().getTrainStartTime());
                                bean.setName("" + cls.getClassInfoVO().getClassName());
                                learningItems.add(bean);
                            }
                        }

                    }
                } catch (Exception e) {
                    Log.e("exception", e.toString());
                }
                // Runs for any non-null result, even after an exception or an empty class list, so
                // the reports are still fetched and the merged list still renders.
                requestMylearningList();
            }
            return null;
        }, errorResult -> {
            return null;
        });

        // Sets the initial login panel from the stored flag. layoutThird is only switched by the
        // login and logout events.
        if (isLoggedIn) {
            binding.layoutFourth.setVisibility(View.GONE);
        } else {
            binding.layoutFourth.setVisibility(View.VISIBLE);
        }


    }
}
