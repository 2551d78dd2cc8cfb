/*
 * Starts the course player's requests and holds a separate result stream for each screen purpose,
 * so each page observes only the stream its own loader fills. The tab list is built locally from
 * string resources. Every other loader forwards its arguments to LearningApi together with a
 * stream, and the reply arrives on that stream later. Some loaders send the same request to
 * different streams, so two pages can ask at once without seeing each other's replies.
 */
package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import app.api.LearningApi;
import app.livedata.ResultLiveData;
import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.exam.ExamDetailAllBean;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.pojo.home.ClassAndTrainBeanData;
import hw.code.learningcloud.pojo.home.HotCourseMenuBean;
import hw.code.learningcloud.pojo.signup.CourseSignUpBean;
import hw.code.learningcloud.pojo.signup.SignUpList;
import hw.code.learningcloud.pojo.videoplay.LiveBeanList;

/**
 * Course and class requests of the course player, its catalogue and the exam lists. Each loader
 * goes through LearningApi and its reply arrives on the stream named beside it.
 */
public class ClassViewModel extends ViewModel {

    /**
     * Backs getTabs. It is filled only by loadClassInfo, and its value stays null until that runs.
     */
    private final MutableLiveData<List<HotCourseMenuBean>> tabs = new MutableLiveData<>();

    public final ResultLiveData<LiveBeanList> liveInfo = new ResultLiveData<>();
    public final ResultLiveData<ExamDetailAllBean> examInfo = new ResultLiveData<>();
    public final ResultLiveData<ExamDetailAllBean> examData = new ResultLiveData<>();
    public final ResultLiveData<ExamDetailAllBean> examDetailData = new ResultLiveData<>();
    public final ResultLiveData<ClassAndTrainBean> courseInfo = new ResultLiveData<>();
    public final ResultLiveData<ClassAndTrainBeanData> courseList = new ResultLiveData<>();
    public final ResultLiveData<CourseSignUpBean> signUpResult = new ResultLiveData<>();
    public final ResultLiveData<SignUpList> signUpRecords = new ResultLiveData<>();
    public final ResultLiveData<SignUpList> signUpListData = new ResultLiveData<>();

    /**
     * Titles of the course player's tabs: detail, catalogue, notes, discussion, bookmarks.
     */
    public MutableLiveData<List<HotCourseMenuBean>> getTabs() {
        return tabs;
    }

    /**
     * Posts five titles in the player's tab order. Posting rather than setting lets this run on
     * any thread; the value is applied on the main thread later.
     */
    public void loadClassInfo(Context context) {
        List<HotCourseMenuBean> list = new ArrayList<>();
        list.add(new HotCourseMenuBean(context.getString(R.string.course_tab_detail), "0"));
        list.add(new HotCourseMenuBean(context.getString(R.string.course_tab_catalog), "0"));
        list.add(new HotCourseMenuBean(context.getString(R.string.course_tab_note), "0"));
        list.add(new HotCourseMenuBean(context.getString(R.string.course_tab_discuss), "0"));
        list.add(new HotCourseMenuBean(context.getString(R.string.course_tab_bookmark), "0"));
        tabs.postValue(list);
    }

    /**
     * Live settings of the training plan with this id.
     */
    public void loadLive(String id) {
        // The reply, carrying the plan's live settings, arrives on liveInfo.
        LearningApi.getInstance().fetchTrainingPlan(id, liveInfo);
    }

    /**
     * loadExam, loadExams and loadExamDetail send the same exam detail request for an exam plan
     * id. They differ only in the stream the reply lands on: examInfo, examData or examDetailData.
     */
    public void loadExam(String examPlanId) {
        LearningApi.getInstance().fetchExamDetail(examPlanId, examInfo);
    }

    public void loadExams(String examPlanId) {
        LearningApi.getInstance().fetchExamDetail(examPlanId, examData);
    }

    public void loadExamDetail(String examPlanId) {
        LearningApi.getInstance().fetchExamDetail(examPlanId, examDetailData);
    }

    public void loadCourseInfo(String courseId, Context context) {
        // The course id and context are passed through to LearningApi; the class training plan
        // comes back on courseInfo.
        LearningApi.getInstance().fetchClassTrainingPlan(courseId, courseInfo, context);
    }

    public void loadCourseByParams(HttpParams params, Context context) {
        // params filters the class training list, and the result arrives on courseList.
        LearningApi.getInstance().fetchClassTrainingList(params, courseList, context);
    }

    /**
     * json is the sign-up record to create.
     */
    public void loadSignUp(String json) {
        // The reply to the sign-up arrives on signUpResult.
        LearningApi.getInstance().signUpCourse(json, signUpResult);
    }

    /**
     * The user's sign-up records for a plan, on signUpRecords.
     */
    public void loadPlanProgress(HttpParams params) {
        LearningApi.getInstance().fetchSignUpList(params, signUpRecords);
    }

    /**
     * The same sign-up records, on signUpListData for the catalogue.
     */
    public void loadSignUpList(HttpParams params) {
        LearningApi.getInstance().fetchSignUpList(params, signUpListData);
    }
}
