/*
 * Runs one timed online exam screen: it loads the exam's settings, starts a countdown, fetches the
 * paper, and draws one question at random for each rank number within each big question. Each
 * drawn question gets a 1-based index across all groups, which is then used as its page position
 * in the pager and its cell in the answer-card grids. Answers go to the server through the
 * presenter as behaviour records, either per question (type 3) or as a final hand-in (type 0),
 * each carrying the full paper serialised to JSON. The presenter's replies arrive through
 * observers that show per-question answers, the result dialog or the graded summary. Two timers
 * share the `timing` flag: one counts elapsed seconds for periodic learning reports, the other
 * counts remaining seconds and auto-submits when they run out.
 */
package hw.code.learningcloud.page.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import app.learning.adapter.FragmentTabAdapter;
import app.learning.adapter.QuestionGridAdapter;
import app.ui.util.ViewStore;
import app.storage.ExtraKeys.IntentKeys;
import app.databinding2.ActivityExamBinding;
import app.activity.callbacks.ExamBehaviorCallback;
import app.activity.callbacks.ExamBigQuestionListType;
import app.activity.callbacks.ExamPaperCallback;
import app.viewmodel.ExamViewModel;
import app.learning.core.widget.LoadingDialog;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.MyTimeUtils;
import hw.code.learningcloud.base.utils.NetUtils;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.base.utils.TimeUtils;
import hw.code.learningcloud.broadcast.ConnectReceiver;
import hw.code.learningcloud.dialog.ExamResultDialogFragment;
import hw.code.learningcloud.dialog.ExamResultEndDialogFragment;
import hw.code.learningcloud.dialog.ExitExamDialogFragment;
import hw.code.learningcloud.dialog.HasNetTellTimeFragment;
import hw.code.learningcloud.dialog.UnAnswerDialogFragment;
import hw.code.learningcloud.page.QuestionViewPagerFragment;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.ShowAnswerBean;
import hw.code.learningcloud.pojo.exam.BigAnswerQuestionBean;
import hw.code.learningcloud.pojo.exam.ExamInfoBeanNew;
import hw.code.learningcloud.pojo.exam.ExamPaperBeanNew;
import hw.code.learningcloud.pojo.exam.ExamPaperBigQuestionNew;
import hw.code.learningcloud.pojo.exam.ExamPaperSmallQuestionNew;
import hw.code.learningcloud.pojo.exam.ExamRecordVO;
import hw.code.learningcloud.pojo.exam.QuestionBean;
import hw.code.learningcloud.pojo.exam.QuestionOptionBean;
import hw.code.learningcloud.pojo.exam.SmallAnswerQuestionBean;
import hw.code.learningcloud.pojo.videoplay.BehaveActivity;
import hw.code.learningcloud.pojo.videoplay.BehaveBean;
import hw.code.learningcloud.pojo.videoplay.BehaveContext;
import hw.code.learningcloud.pojo.videoplay.BehaveExtension;
import hw.code.learningcloud.pojo.videoplay.BehaveObj;
import hw.code.learningcloud.pojo.videoplay.BehaveResult;
import hw.code.learningcloud.pojo.videoplay.BehaveVerb;
import hw.code.learningcloud.pojo.videoplay.ExamDefine;
import hw.code.learningcloud.view.ExpandGridView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ExamActivity extends BaseActivity {

    public ExamViewModel presenter;
    public String courseId;//课程id
    public String sectionId;//小节id
    public String sessionId;//考场id
    public String sceneId;//场景计划id
    public String examPlanId;//考试计划id
    public ExamInfoBeanNew examInfo;//考试基本信息
    public ExamPaperBeanNew examPaper;//考试试卷
    /**
     * Set to true by a final-submit reply and by the exam-ended error; once true, a HasNetWork
     * event no longer submits or opens the remaining-time dialog.
     */
    public boolean resultReceived;//是否已经接收到成绩,如果接收到成绩，则中断自动提交任务
    public int usedExamTimes = 0;//已考试次数
    public int studentExamTimes;//用户允许考试次数
    /**
     * Six characters of '0'/'1', filled from the exam rule's result-detail setting; each character
     * in turn sets resultDetailFlag1 through resultDetailFlag6.
     */
    public String resultDetailCode = "";//考试结果字段控制
    public boolean resultDetailFlag1;
    public boolean resultDetailFlag2;
    public boolean resultDetailFlag3;
    public boolean resultDetailFlag4;
    public boolean resultDetailFlag5;
    public boolean resultDetailFlag6;
    /**
     * Read from the exam rule; when it is 1, each per-question (type 3) reply shows that
     * question's standard answer and score on its page.
     */
    public int resultProgress;//考试结果进度设置
    public String endTime;//考试结束时间
    /**
     * One list per big question, holding the questions drawn for it, in the same order as
     * bigQuestions; gridViews and gridAdapters use the same group positions.
     */
    public List<List<ExamPaperSmallQuestionNew>> questionGroups = new ArrayList<>();
    public List<ExpandGridView> gridViews = new ArrayList<>();
    public List<QuestionGridAdapter> gridAdapters = new ArrayList<>();
    /**
     * Flat, ordered copy of every drawn question across all groups. A question's position here
     * equals its page in the pager and its QuestionBean index minus 1.
     */
    public List<ExamPaperSmallQuestionNew> allQuestions = new ArrayList<>();
    /**
     * Pager position of the question on screen, updated only by onPageSelected; every submit path
     * reads the current question id from here.
     */
    public int currentIndex;//当前问题
    public boolean overlayShown = false;//显示幕布
    /**
     * Holds pager positions of questions marked as doubtful; its size is shown as the doubt count.
     */
    public List<Integer> doubtIndexes = new ArrayList<>();//疑问标号索引
    public List<Fragment> pageFragments = new ArrayList<>();
    public ConnectReceiver connectReceiver;//网络监听
    public boolean resultShown;//是否正在显示结果列表
    public LoadingDialog loadingDialog;//提交答案loading
    /**
     * Mode 1 hides the timer, doubt button and statistics, and skips per-question submits and the
     * automatic submit at zero.
     */
    public int examMode;//考试模式,0代表正常考试模式，1代表迎考模式
    public HasNetTellTimeFragment netTellTimeFragment;
    /**
     * Id of the question whose answer is being sent; it is also passed to the unanswered-questions
     * dialog.
     */
    public String currentQuestionId;//当前提交的试题id
    public Handler uiHandler = new Handler();
    public boolean resumed;

    /**
     * Runs for up to 10 days (10*24*3600*1000 = 864,000,000 ms, which fits in an int) and ticks
     * once per second. It does no countdown display: that is handled by countdownRunnable.
     */
    public CountDownTimer examTimer;//考试计时器，每秒走一秒
    public int elapsedSeconds = 0;//考试已用时间

    {
        examTimer = new CountDownTimer(10 * 24 * 3600 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                elapsedSeconds++;
                // Every 300 ticks (5 minutes) a continue-learning behaviour is reported, but only
                // while `timing` is still true, so reports stop once a result or the exam-ended
                // error arrives.
                if (elapsedSeconds > 0 && elapsedSeconds % 300 == 0 && timing) {//每隔5分钟，上报一次学习行为
                    reportLearningBehavior(0);
                }
            }

            @Override
            public void onFinish() {

            }
        };
    }

    /**
     * Seconds left on the visible clock: set by startCountdown, then decreased by one on each run
     * of countdownRunnable.
     */
    public int remainingSeconds;
    public ActivityExamBinding binding;
    public List<ExamPaperBigQuestionNew> bigQuestions = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getBinding and presenter are supplied by the base class, and initViewModel must have set
        // presenter before loadExamInfo is called below.
        binding = (ActivityExamBinding) getBinding();
        EventBus.getDefault().register(this);
        // Mode defaults to 0 (normal exam) when the intent carries no mode extra.
        examMode = getIntent().getIntExtra(IntentKeys.Companion.examModeKey(), 0);
        sceneId = getIntent().getStringExtra(IntentKeys.Companion.sceneIdKey());
        Log.e("hhs", sceneId + "");
        examPlanId = getIntent().getStringExtra(IntentKeys.Companion.examPlanIdKey());
        courseId = getIntent().getStringExtra(IntentKeys.Companion.courseIdKey());
        sectionId = getIntent().getStringExtra(IntentKeys.Companion.sectionIdKey());
        endTime = getIntent().getStringExtra(IntentKeys.Companion.endTimeKey());
        // Restart relaunches this same screen with the same six extras and finishes the current
        // one, so a new attempt starts with empty state.
        binding.tvRestart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ExamActivity.this, ExamActivity.class);
                intent.putExtra(IntentKeys.Companion.courseIdKey(), courseId);
                intent.putExtra(IntentKeys.Companion.sectionIdKey(), sectionId);
                intent.putExtra(IntentKeys.Companion.examModeKey(), examMode);
                intent.putExtra(IntentKeys.Companion.sceneIdKey(), sceneId);
                intent.putExtra(IntentKeys.Companion.examPlanIdKey(), examPlanId);
                intent.putExtra(IntentKeys.Companion.endTimeKey(), endTime);
                startActivity(intent);
                finish();
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ExitExamDialogFragment(ExamActivity.this, 2).show(getSupportFragmentManager(), "exitExamDialogFragment");
            }
        });
        // Connectivity changes go to ConnectReceiver; the HasNetWork events handled in
        // onEventMainThread may come from it. onDestroy unregisters the receiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        connectReceiver = new ConnectReceiver();
        registerReceiver(connectReceiver, filter);
        // The exam-info reply arrives through examInfoData, which observeExamData attaches right
        // after; that observer starts the countdown and requests the paper.
        presenter.loadExamInfo(PreferenceUtil.getString("user_id", ""), sceneId, courseId, sectionId);
        Log.e("scenceId", sceneId);
        observeExamData();
        // Starts only the elapsed-time counter; the visible countdown begins later, in
        // startCountdown, once exam info is known.
        examTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Teardown undoes onCreate: EventBus and the receiver are released, and both timers are
        // stopped so no submit or report fires after the screen is gone.
        unregisterReceiver(connectReceiver);
        timing = false;
        timerHandler.removeCallbacks(countdownRunnable);
        examTimer.cancel();
    }

    /**
     * Handles HasNetWork events on the main thread. Any exception is caught and logged, so a
     * failure here never crashes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData eventData) {
        if (eventData.getKey().equals("HasNetWork")) {//开始提交答案
            try {
                // The text of the clock view serves as the time source: it is compared with the
                // zero string and passed to the dialog.
                String password = binding.tvTime.getText().toString();
                if (!TextUtils.isEmpty(password) && (!resultReceived)) {
                    // A clock reading 00:00:00 means the countdown ran out, possibly while
                    // offline, when countdownRunnable skipped its submit; the final hand-in is
                    // sent now instead.
                    if ("00:00:00".equals(password)) {
                        Log.e("进来了", "自动提交");
                        Log.e("hhsExam", "hhs333");
                        currentQuestionId = allQuestions.get(currentIndex).getQuesReferencedId();
                        submitExam(0, currentQuestionId);
                    } else {
                        // While time remains, a dialog is opened showing the current clock text
                        // together with the plan and scene ids.
                        netTellTimeFragment = new HasNetTellTimeFragment(this, password, examPlanId, sceneId);
                        netTellTimeFragment.show(getSupportFragmentManager(), "hasNetTellTimeFragment");
                    }
                }
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only sets `resumed` the first time the screen is resumed while no result is shown; no
        // other code shown here reads the flag.
        if (!resultShown) {
            if (!resumed) {
                resumed = true;
            }
        }
    }


    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_exam, presenter);
    }

    @Override
    public void onBackPressed() {
        new ExitExamDialogFragment(ExamActivity.this, 2).show(getSupportFragmentManager(), "exitExamDialogFragment");
    }

    @Override
    public void initViewModel() {
        presenter = getViewModel(ExamViewModel.class);
    }

    /**
     * Called from the exam-info observer and needs both examInfo and endTime. It sets the exam
     * name, works out remainingSeconds, shows it, and posts the first countdown tick one second
     * later. Errors, for example a bad endTime format, are logged and leave the clock stopped.
     */
    public final void startCountdown() {
        try {
            //开始计时
            //先获取应考截止日期
            binding.tvExamName.setText(examInfo.getName());
            Log.e("examTime", endTime + "-endTime");
            long endTime1 = TimeUtils.getTime5(endTime);
            long nowTime = System.currentTimeMillis();//现在时间
            long leftTime = (endTime1 - nowTime) / 1000;//剩余考试时间
            // Compares seconds until the deadline with the exam duration in seconds. Example:
            // deadline 7200 s away, duration 60 min = 3600 s; 7200 > 3600, so the limit comes from
            // the session start time.
            if (leftTime > (long) this.examInfo.getDurationTime() * 60) {
                //如果剩余时间大于考试时长
                long startTime1 = examInfo.getExamSession4CreateVO().getStartTime();
                Log.e("examTime", startTime1 + "-startTime");
                Log.e("examTime", examInfo.getDurationTime() * 60 + "-ksshichang");
                Log.e("examTime", System.currentTimeMillis() + "-nowTime");
                // Seconds since the session start time. Example: a session started 600 s ago gives
                // 600.
                int ysTiem = Integer.parseInt((nowTime - startTime1) / 1000 + "");//已用时间
                //剩余时间
                if (examInfo.getDurationTime() * 60 - ysTiem < 0) {
                    remainingSeconds = examInfo.getDurationTime() * 60;
                } else {
                    remainingSeconds = examInfo.getDurationTime() * 60 - ysTiem;
                }
                // One second is taken off, so a 3000 s result shows as 2999.
                remainingSeconds = remainingSeconds - 1;
            } else {
                //如果剩余考试时间小于考试时长，则以剩余考试时间为剩余考试时间
                remainingSeconds = Integer.parseInt(leftTime + "");
                remainingSeconds = remainingSeconds - 1;
            }
            binding.tvTime.setText(MyTimeUtils.cal(remainingSeconds));

            timerHandler.postDelayed(countdownRunnable, 1000);
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
    }

    /**
     * Runs countdownRunnable on the main thread; the callbacks are removed when a result arrives,
     * when the exam-ended error arrives, and in onDestroy.
     */
    public Handler timerHandler = new Handler();

    /**
     * Each run pre-decrements and shows remainingSeconds, then schedules itself again one second
     * later while the value is still above 0. At 0 it stops rescheduling.
     */
    public Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (timing) {
                // The clock text set here is what onEventMainThread later compares against
                // 00:00:00.
                binding.tvTime.setText(MyTimeUtils.cal(--remainingSeconds));
                if (remainingSeconds > 0) {
                    timerHandler.postDelayed(this, 1000);
                } else {
                    // Only normal mode hands in automatically. Without network nothing is sent,
                    // and the next HasNetWork event with a zeroed clock sends it instead.
                    if (examMode == 0) {//自动提交
                        if (NetUtils.isNetworkAvailable(ExamActivity.this)) {
                            Log.e("hhsExam", "hhs444");
                            currentQuestionId = allQuestions.get(currentIndex).getQuesReferencedId();
                            submitExam(0, currentQuestionId);
                        } else {
                            Log.e("tip", "当前没网络");
                        }
                    }
                }
            }
        }
    };
    /**
     * Shared stop flag for both timers: false halts the countdown display and the 5-minute
     * behaviour reports.
     */
    public boolean timing = true;

    /**
     * Sends the session id to the presenter; it is used after a final submit in mode 1 instead of
     * showing the result dialog.
     */
    public void requestSessionData() {
        HttpParams params = new HttpParams();
        params.put("sessionId", sessionId, new boolean[0]);
        presenter.postSession(params);
    }

    /**
     * Attaches the four presenter observers. Every handler returns null as its callback result,
     * and most error handlers do nothing. The exam-info observer starts everything else; the
     * behaviour observer handles both per-question and final submit replies.
     */
    public final void observeExamData() {
        // A remaining switch count above zero only shows a warning with that count; when it
        // reaches zero the exam is handed in with the current question's id.
        presenter.screenTimesData.observe(ExamActivity.this, screenTimes -> {
            int remainSwitchScreenNum = screenTimes.getRemainSwitchScreenNum();
            if (remainSwitchScreenNum != 0) {
                Toast.makeText(this, getString(R.string.dont_cut_screen) + remainSwitchScreenNum
                        + getString(R.string.times_auto_commit), Toast.LENGTH_SHORT).show();
            } else {
                Log.e("hhsExam", "hhs111");
                currentQuestionId = allQuestions.get(currentIndex).getQuesReferencedId();
                submitExam(0, currentQuestionId);
            }
            return null;
        }, error -> null);

        // Flattens the graded big/small answer lists and uses them to mark grid states, count
        // results, copy explanations and scores onto each question, and switch the screen into
        // result mode.
        presenter.bigAnswerData.observe(ExamActivity.this, vo -> {
            Log.e("进来了", "进来了1");
            List<SmallAnswerQuestionBean> answerQuestionBeans = new ArrayList<>();
            List<BigAnswerQuestionBean> bigAnswerQuestionBeans = vo.getBigAnswerList();
            for (int i = 0; i < bigAnswerQuestionBeans.size(); i++) {
                List<SmallAnswerQuestionBean> smallAnswerQuestionBeans = bigAnswerQuestionBeans.get(i).getSmallAnswerList();
                for (int j = 0; j < smallAnswerQuestionBeans.size(); j++) {
                    answerQuestionBeans.add(smallAnswerQuestionBeans.get(j));
                }
            }
            //考试详情，所有大题
            //先更新全局变量questiongroups
            for (int j = 0; j < questionGroups.size(); j++) {
                List<ExamPaperSmallQuestionNew> smallQuestions = questionGroups.get(j);
                for (int k = 0; k < smallQuestions.size(); k++) {//每一道小题
                    QuestionBean questionBean = smallQuestions.get(k).getQuestionBean();
                    if (questionBean != null) {
                        // Only questions in select type 1 are regraded: type 2 marks a matched
                        // correct answer and type 3 a wrong one, and the grid adapters refreshed
                        // below show these states.
                        if (questionBean.getSelectType() == 1) {
                            for (int m = 0; m < answerQuestionBeans.size(); m++) {
                                SmallAnswerQuestionBean smallAnswerQuestionBean = answerQuestionBeans.get(m);
                                if (smallAnswerQuestionBean != null && smallAnswerQuestionBean.getQuestionCode().equals(questionBean.getId())) {
                                    String myAnswer = smallAnswerQuestionBean.getUserAnswer();
                                    String rightAnswer = smallAnswerQuestionBean.getAnswer();
                                    if (isAnswerCorrect(myAnswer, rightAnswer)) {//正确
                                        questionBean.setSelectType(2);
                                    } else {//错误
                                        questionBean.setSelectType(3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            //判断和统计答案正误和漏选情况
            int correctQuestions = 0;//统计正确题目数
            int wrongQuestions = 0;//统计错误题目数
            int unAnswerQuestions = 0;//未答题的题目数
            // Answers containing '[' are stripped before the empty test; for example the empty
            // array "[]" becomes "", so it counts as unanswered.
            for (int k = 0; k < answerQuestionBeans.size(); k++) {
                String rightAnswer = answerQuestionBeans.get(k).getAnswer();//正确答案
                String userAnswer = answerQuestionBeans.get(k).getUserAnswer();//用户答案
                if (userAnswer.contains("[")) {
                    userAnswer = stripJsonArrayMarkup(userAnswer);
                }
                if (TextUtils.isEmpty(userAnswer)) {
                    unAnswerQuestions++;
                } else {
                    if (isAnswerCorrect(userAnswer, rightAnswer)) {
                        correctQuestions = correctQuestions + 1;//统计正确题目数
                    }
                }
            }
            // Wrong is the total minus correct, so unanswered questions are counted as wrong too.
            // Example: 10 graded, 6 correct, 2 blank gives wrong 4 and unanswered 2.
            wrongQuestions = answerQuestionBeans.size() - correctQuestions;//答错的题目数等于总考核题目数减去答对的题目数
            //将解析赋值给allQuestions列表中
            for (int k = 0; k < answerQuestionBeans.size(); k++) {
                SmallAnswerQuestionBean smallAnswerQuestionBean = answerQuestionBeans.get(k);
                for (int l = 0; l < allQuestions.size(); l++) {
                    if (allQuestions.get(l).getQuesReferencedId().equals(smallAnswerQuestionBean.getQuestionCode())) {//将答案中的id和题目中的id相同，则赋值
                        allQuestions.get(l).setResolves(smallAnswerQuestionBean.getResolves());
                        allQuestions.get(l).setResultAnswer(smallAnswerQuestionBean.getAnswer());
                        allQuestions.get(l).setResultUserAnswer(smallAnswerQuestionBean.getUserAnswer());
                        allQuestions.get(l).setResultUserScore(smallAnswerQuestionBean.getUserScore() + "");
                    }
                }
            }
            // The answer card must be closed before the summary is shown, so that the pager is
            // visible again.
            hideOverlay();
            showResultSummary(correctQuestions, wrongQuestions, unAnswerQuestions);

            //刷新所有适配器
            for (QuestionGridAdapter questionGridAdapter : gridAdapters) {
                questionGridAdapter.notifyDataSetChanged();
            }
            return null;
        }, error -> null);

        // Handles replies to submitExam. The reply's behaviour type tells a final hand-in ("0")
        // from a single-question submit ("3"). Both paths re-enable the submit button at the end.
        presenter.behaviorData.observe(ExamActivity.this, behaveResultBean -> {
            // Set first on a final-submit reply, so a later HasNetWork event no longer resubmits or
            // opens the time dialog.
            if ("0".equals(behaveResultBean.getBehaviourTypeId())) {
                resultReceived = true;//收到成绩
            }
            if (!isDestroyed()) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
            // For a final hand-in, normal mode shows the result dialog, which also stops the
            // countdown; mode 1 requests the session data instead.
            if ("0".equals(behaveResultBean.getBehaviourTypeId())) {
                long obtainScore = behaveResultBean.getOnlineRecordVO().getDurationTime() / 1000;
                int usedExamTime = behaveResultBean.getUsedExamTimes();//已考次数
                if (examMode == 1) {//迎考模式结束提交答案
                    requestSessionData();
                } else {
                    showResultDialog(this, behaveResultBean.getOnlineRecordVO(), usedExamTime, studentExamTimes);
                }
            } else if ("3".equals(behaveResultBean.getBehaviourTypeId()) && resultProgress == 1) {
                try {
                    String allAnswers = behaveResultBean.getDescription();
                    Gson gson = new Gson();
                    // ExamBigQuestionListType supplies the generic list type Gson needs to parse a
                    // JSON array into a list of big questions.
                    List<ExamPaperBigQuestionNew> bigQuestionNews = gson.fromJson(allAnswers, new ExamBigQuestionListType(this).getType());
                    List<ExamPaperSmallQuestionNew> smallQuestionNews = new ArrayList<>();
                    for (ExamPaperBigQuestionNew epbqn : bigQuestionNews) {
                        smallQuestionNews.addAll(epbqn.getQuestionListMoudel());
                    }
                    for (ExamPaperSmallQuestionNew epsqn : smallQuestionNews) {
                        // Only the question named in the reply is used; the loop breaks after the
                        // first id match.
                        if (behaveResultBean.getCurrentQuestionId() != null && behaveResultBean.getCurrentQuestionId().equals(epsqn.getQuesReferencedId())) {
                            String standardAnswer = epsqn.getStandardAnswer();//标准答案
                            String myAnswer = epsqn.getUserAnswer();//我的答案

                            String userScore = epsqn.getUserScore() + "";//当前题得分
                            String analysis = "";//小题解析
                            if (!TextUtils.isEmpty(epsqn.getDescription())) {
                                analysis = epsqn.getDescription();
                            }
                            // Blank answers and the empty array "[]" show nothing and are only
                            // logged.
                            if (!("[]".equals(myAnswer)) && !TextUtils.isEmpty(myAnswer)) {
                                ShowAnswerBean showAnswerBean = new ShowAnswerBean();
                                showAnswerBean.setDescription(analysis);
                                showAnswerBean.setUserScore(userScore);
                                showAnswerBean.setUserAnswer(myAnswer);
                                showAnswerBean.setStandardAnswer(standardAnswer);
                                showAnswerBean.setQuestionId(behaveResultBean.getCurrentQuestionId());

                                // Each page whose question id matches gets the answer; this cast
                                // assumes every page is a QuestionViewPagerFragment, as
                                // setupPagerAndButtons builds them.
                                for (int i = 0; i < allQuestions.size(); i++) {
                                    String temp = allQuestions.get(i).getQuesReferencedId();
                                    if (temp != null && temp.equals(behaveResultBean.getCurrentQuestionId())) {
                                        ((QuestionViewPagerFragment) pageFragments.get(i)).showAnswer(showAnswerBean);
                                    }
                                }
                            } else {
                                Log.e("进来了2323", behaveResultBean.getCurrentQuestionId() + "");
                            }
                            break;
                        }
                    }
                } catch (Exception e) {
                    Log.e("exception", e.toString());
                }

            }
            // Re-enabled here because the submit button disables itself before the final hand-in.
            binding.tvSubmit.setEnabled(true);
            return null;
        }, error -> {
            // The loading dialog is dismissed on error too, but only while the activity is alive,
            // because dismissing on a destroyed activity can fail.
            if (!isDestroyed()) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
            // The server's exam-ended message stops both the clock and any further submits. In
            // normal mode it opens the end dialog with the attempt counts.
            if ("考试已结束!".equals(error)) {//考试已结束
                timing = false;
                resultReceived = true;
                timerHandler.removeCallbacks(countdownRunnable);
                if (examMode == 0) {
                    ExamResultEndDialogFragment examResultEndDialogFragment = new ExamResultEndDialogFragment(this, examPlanId, sceneId, usedExamTimes, studentExamTimes, resultProgress);
                    examResultEndDialogFragment.show(getSupportFragmentManager(), "examResultEndDialogFragment");
                }
            }
            binding.tvSubmit.setEnabled(true);
            return null;
        });

        // Entry point after loadExamInfo: it stores the info, starts the countdown, reads attempt
        // limits and result-detail rules, reports an exam-start behaviour and downloads the paper.
        presenter.examInfoData.observe(ExamActivity.this, examInfoBeanNew -> {
            examInfo = examInfoBeanNew;
            // Called before sessionId is set below; startCountdown itself only reads examInfo and
            // endTime.
            startCountdown();

            usedExamTimes = examInfo.getUsedExamTimes();
            // Every later behaviour report and submit sends this session id, so it is null until
            // this reply arrives.
            sessionId = examInfo.getExamSession4CreateVO().getId();
            studentExamTimes = this.examInfo.getExamRule().getStudentExamTimes();
            String examShowTip = this.examInfo.getExamRule().getResultDetailSet();
            // A 4-character setting keeps its first three characters and gets "111" appended.
            // Example: "1010" becomes "101111". A 6-character setting is used as it is; any other
            // length leaves the code empty and all six flags false.
            if (!TextUtils.isEmpty(examShowTip) && examShowTip.length() == 4) {
                resultDetailCode = examShowTip.substring(0, 3) + "111";
            } else if (!TextUtils.isEmpty(examShowTip) && examShowTip.length() == 6) {
                resultDetailCode = examShowTip;
            }
            resultProgress = this.examInfo.getExamRule().getResultProgress();
            // Only the character '1' sets a flag. Of the six, flags 5 and 6 are passed to the
            // result dialog.
            if (!TextUtils.isEmpty(resultDetailCode) && resultDetailCode.length() == 6) {
                try {
                    char[] controllerChar = resultDetailCode.toCharArray();
                    if ("1".equals(controllerChar[0] + "")) {
                        resultDetailFlag1 = true;
                    }
                    if ("1".equals(controllerChar[1] + "")) {
                        resultDetailFlag2 = true;
                    }
                    if ("1".equals(controllerChar[2] + "")) {
                        resultDetailFlag3 = true;
                    }
                    if ("1".equals(controllerChar[3] + "")) {
                        resultDetailFlag4 = true;
                    }
                    if ("1".equals(controllerChar[4] + "")) {
                        resultDetailFlag5 = true;
                    }
                    if ("1".equals(controllerChar[5] + "")) {
                        resultDetailFlag6 = true;
                    }
                } catch (Exception e) {
                    Log.e("exception", e.toString());
                }
            }
            // Builds the exam-start behaviour record: course context, exam object with plan and
            // section ids as a JSON definition, and the restart-exam verb.
            BehaveBean behaveBean = new BehaveBean();
            BehaveActivity activity = new BehaveActivity();
            activity.setId(courseId);
            activity.setObjectType("course");
            BehaveContext context = new BehaveContext();
            context.setContextActivities(activity);
            context.setPlatform("Android");
            behaveBean.setContext(context);
            BehaveObj behaveObj = new BehaveObj();
            behaveObj.setId(sessionId);
            behaveObj.setObjectType("exam");
            ExamDefine examDefine = new ExamDefine();
            examDefine.setExamPlanId(examPlanId);
            examDefine.setSectionId(sectionId);
            behaveObj.setDefinition(new Gson().toJson(examDefine));
            behaveBean.setObject(behaveObj);
            BehaveVerb verb = new BehaveVerb();
            verb.setDisplay("开始考试");
            verb.setId("RE_START_EXAM");
            behaveBean.setVerb(verb);
            BehaveResult behaveResult = new BehaveResult();
            BehaveExtension extensions = new BehaveExtension();
            extensions.setMultipleValue(1);
            behaveResult.setExtensions(extensions);
            behaveBean.setResult(behaveResult);
            String behaviorDes = new Gson().toJson(behaveBean);
            // The reply goes to ExamBehaviorCallback rather than to the presenter observers.
            PostRequest postRequest = OkGo.post("https://api.learning.example/api_gateway/lms_msa/v0.1/behaviors");
            postRequest.upJson(behaviorDes).execute(new ExamBehaviorCallback(ExamActivity.this));

            //请求试卷
            GetRequest<String> getRequest = OkGo.get("https://api.learning.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/download/getlinkbykey?bucketName=" +
                    "gtsls-lcms-bjprod" + "&objectKey=" + examInfo.getExamPaperId() + "examination");
            // The paper file is fetched by the paper id with the suffix appended;
            // ExamPaperCallback handles the reply.
            getRequest.execute(new ExamPaperCallback(this));
            return null;
        }, error -> {
            // Any exam-info failure closes the screen.
            finish();
            return null;
        });
    }

    /**
     * Lets code outside this class re-enable the submit button.
     */
    public void enableSubmitButton() {
        binding.tvSubmit.setEnabled(true);
    }

    /**
     * Closes the answer card and shows the pager and the card button again; it does nothing when
     * the card is already closed.
     */
    public void hideOverlay() {
        if (overlayShown) {
            overlayShown = false;
            binding.llCardPanel.setVisibility(View.GONE);
            binding.viewPager.setVisibility(View.VISIBLE);
            binding.llShowCard.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must run once after bigQuestions is filled and before setupPagerAndButtons. For each big
     * question it adds a title and a grid, draws one question per rank, and gives each drawn
     * question an id, a score and a running 1-based index.
     */
    public final void buildQuestionGroups() {
        for (int i = 0; i < bigQuestions.size(); i++) {
            View titleView = LayoutInflater.from(this).inflate(R.layout.item_question_text, null);
            ((TextView) titleView.findViewById(R.id.tv_question_group_title)).setText(bigQuestions.get(i).getName());
            binding.llQuestionGroups.addView(titleView);
            List<ExamPaperSmallQuestionNew> examinationQuestions = bigQuestions.get(i).getExaminationQuestions();
            List<ExamPaperSmallQuestionNew> pickedQuestions = new ArrayList<>();
            int questionNum = bigQuestions.get(i).getQuestionNum();
            // Ranks run from 1 to the group's question count, and each rank yields at most one
            // question.
            for (int rank = 0; rank < questionNum; rank++) {
                //同一题号的候选题目
                List<ExamPaperSmallQuestionNew> candidates = new ArrayList<>();
                for (int j = 0; j < examinationQuestions.size(); j++) {
                    ExamPaperSmallQuestionNew epsqn = examinationQuestions.get(j);
                    // Every candidate gets the group's name, whether or not it is drawn.
                    epsqn.setName(bigQuestions.get(i).getName());
                    if (epsqn.getQueRankNum() == rank + 1) {
                        candidates.add(epsqn);
                    }
                }
                // A rank with no candidates only shows a data-error toast, so that group ends up
                // with fewer questions than its count.
                if (candidates.size() > 0) {
                    if (candidates.size() == 1) {
                        pickedQuestions.add(candidates.get(0));
                    } else {
                        //多道候选题时随机抽取一道
                        int randomIndex = (int) (Math.random() * candidates.size());
                        Log.e("suijiInDEX", randomIndex + "---");
                        pickedQuestions.add(candidates.get(randomIndex));
                    }
                } else {
                    Toast.makeText(this, R.string.data_wrong, Toast.LENGTH_SHORT).show();
                }
            }
            List<ExamPaperSmallQuestionNew> groupQuestions = new ArrayList<>();
            for (int j = 0; j < pickedQuestions.size(); j++) {
                ExamPaperSmallQuestionNew epsqn = pickedQuestions.get(j);
                QuestionBean questionBean = epsqn.getQuestionBean();
                // A missing QuestionBean is created, so getQuestionBean is non-null for drawn
                // questions from here on.
                if (questionBean == null) {
                    questionBean = new QuestionBean();
                    epsqn.questionBean = questionBean;
                }
                questionBean.setId(pickedQuestions.get(j).getQuesReferencedId());
                questionBean.setScore("" + bigQuestions.get(i).getScore());
                // Counts questions in earlier groups only, because this group is added to
                // questionGroups after the loop. Example: groups of 3 then 2 give indexes 1..3 and
                // 4..5.
                int previousCount = 0;
                for (int k = 0; k < questionGroups.size(); k++) {
                    previousCount += questionGroups.get(k).size();
                }
                questionBean.setIndex(previousCount + j + 1);
                groupQuestions.add(epsqn);
            }
            View gridLayout = LayoutInflater.from(this).inflate(R.layout.item_question_grid, null);
            ExpandGridView gridView = gridLayout.findViewById(R.id.tv_question_group_gridview);
            // The group list, its adapter and its grid view are added at the same position,
            // keeping the three lists aligned with bigQuestions.
            questionGroups.add(groupQuestions);
            QuestionGridAdapter gridAdapter = new QuestionGridAdapter(this, groupQuestions);
            gridView.setAdapter(gridAdapter);
            gridAdapters.add(gridAdapter);
            gridViews.add(gridView);
            binding.llQuestionGroups.addView(gridLayout);
        }
        // A collapse row is added at the end of the card; it does the same as hideOverlay.
        View closeView = LayoutInflater.from(this).inflate(R.layout.item_close_down, null);
        closeView.findViewById(R.id.ll_shen_suo2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (overlayShown) {
                    overlayShown = false;
                    binding.llCardPanel.setVisibility(View.GONE);
                    binding.viewPager.setVisibility(View.VISIBLE);
                    binding.llShowCard.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.llQuestionGroups.addView(closeView);
    }

    /**
     * Counts a question as answered when at least one option in ext8 is selected. Questions with
     * no option list always count as unanswered.
     */
    public void updateAnswerCount() {
        int answeredCount = 0;
        for (int i = 0; i < allQuestions.size(); i++) {
            List<QuestionOptionBean> options = allQuestions.get(i).getQuestionBean().getExt8();
            if (options != null && options.size() != 0) {
                boolean selected = false;
                for (QuestionOptionBean option : options) {
                    if (option.isSelected()) {
                        selected = true;
                    }
                }
                if (selected) {
                    answeredCount++;
                }
            }
        }
        binding.tvAnsweredCount.setText("" + answeredCount);
        binding.tvUnansweredCount.setText("" + (allQuestions.size() - answeredCount));
    }

    /**
     * Flattens questionGroups into allQuestions, stores each group on its big question for
     * submission, builds one page per question, and wires up the navigation, doubt, card and
     * submit controls.
     */
    public final void setupPagerAndButtons() {
        for (int i = 0; i < questionGroups.size(); i++) {
            List<ExamPaperSmallQuestionNew> smallQuestionNews = questionGroups.get(i);
            // Each big question's submission list is set to its drawn questions; submitExam
            // serialises these lists.
            bigQuestions.get(i).setQuestionListMoudel(smallQuestionNews);
            for (int j = 0; j < smallQuestionNews.size(); j++) {
                ExamPaperSmallQuestionNew epsqn = smallQuestionNews.get(j);
                allQuestions.add(epsqn);
            }
        }
        // Each page is built with its position and the total count.
        for (int k = 0; k < allQuestions.size(); k++) {
            ExamPaperSmallQuestionNew epsqn = allQuestions.get(k);
            QuestionViewPagerFragment queViewPagerFragment = new QuestionViewPagerFragment(epsqn, k, allQuestions.size());
            pageFragments.add(queViewPagerFragment);
        }

        ArrayList<String> tabList = new ArrayList<>();
        FragmentTabAdapter tabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), 1, pageFragments, tabList);
        //绑定
        binding.viewPager.setAdapter(tabAdapter);
        // The limit is above the page count, so every page stays created; code that casts and
        // calls any page in pageFragments relies on this.
        binding.viewPager.setOffscreenPageLimit(pageFragments.size() + 1);
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.e("hhsSelected", "jinlaile");
                // All navigation submits use this index, so it must match the page shown.
                currentIndex = position;
                if (currentIndex == 0) {
                    binding.tvPrevious.setTextColor(Color.parseColor("#999999"));
                    binding.ivPrevious.setImageResource(R.mipmap.icon_preview_gray);
                } else {
                    binding.tvPrevious.setTextColor(Color.parseColor("#4585f5"));
                    binding.ivPrevious.setImageResource(R.mipmap.icon_preview_blue);
                }

                if (currentIndex == allQuestions.size() - 1) {
                    binding.tvNext.setTextColor(Color.parseColor("#999999"));
                    binding.ivNext.setImageResource(R.mipmap.icon_next_gray);
                } else {
                    binding.tvNext.setTextColor(Color.parseColor("#4585f5"));
                    binding.ivNext.setImageResource(R.mipmap.icon_next_blue);
                }

                // isCunYi 1 marks a doubtful question; the doubt button label follows the page's
                // state.
                if (allQuestions.get(currentIndex).getQuestionBean().getIsCunYi() == 1) {//是疑问题
                    binding.tvDoubt.setText(R.string.cancel_doubt);
                } else {
                    binding.tvDoubt.setText(R.string.keep_doubt);
                }
                // The doubt button is hidden for pages that already show an answer, never shown in
                // mode 1, and left alone once results are shown.
                if (!resultShown) {
                    if (((QuestionViewPagerFragment) pageFragments.get(position)).answerShown) {
                        binding.llDoubt.setVisibility(View.GONE);
                    } else {
                        if (examMode != 1) {//迎考模式不显示
                            binding.llDoubt.setVisibility(View.VISIBLE);

                        }
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Next: closes an open card and stops there. Otherwise, in normal mode before results, it
        // submits the current answer as type 3 if one exists, then moves forward one page.
        binding.llNext.setOnClickListener(new View.OnClickListener() {//下一题
            @Override
            public void onClick(View v) {
                // Rapid repeat clicks are ignored so one tap does not send duplicate submits.
                if (PubilcUitls.isFastClick3())
                    return;
                if (overlayShown) {
                    overlayShown = false;
                    binding.llCardPanel.setVisibility(View.GONE);
                    binding.viewPager.setVisibility(View.VISIBLE);
                    binding.llShowCard.setVisibility(View.VISIBLE);
                    return;
                }
                if (currentIndex == allQuestions.size() - 1) {
                    Toast.makeText(ExamActivity.this, R.string.no_next, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!resultShown) {
                    ExamPaperSmallQuestionNew epsqn = allQuestions.get(currentIndex);
                    if (!TextUtils.isEmpty(epsqn.getUserAnswer())) {
                        currentQuestionId = epsqn.getQuesReferencedId();
                        if (examMode == 0) {
                            submitExam(3, currentQuestionId);
                        }
                    }
                }
                // The same step is guarded again here, though the last-page case already returned
                // above.
                if (currentIndex < allQuestions.size() - 1) {
                    int nextIndex = currentIndex + 1;
                    binding.viewPager.setCurrentItem(nextIndex);
                }
            }
        });

        // Previous does the same as Next in reverse, but without the fast-click guard.
        binding.llPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//上一题
                if (overlayShown) {
                    overlayShown = false;
                    binding.llCardPanel.setVisibility(View.GONE);
                    binding.viewPager.setVisibility(View.VISIBLE);
                    binding.llShowCard.setVisibility(View.VISIBLE);
                    return;
                }
                if (currentIndex == 0) {
                    Toast.makeText(ExamActivity.this, R.string.no_preview, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!resultShown) {//没有显示结果,提交答案
                    ExamPaperSmallQuestionNew epsqn = allQuestions.get(currentIndex);
                    if (!TextUtils.isEmpty(epsqn.getUserAnswer())) {
                        currentQuestionId = epsqn.getQuesReferencedId();
                        if (examMode == 0) {
                            submitExam(3, currentQuestionId);
                        }
                    }
                }
                if (currentIndex > 0) {
                    int previousIndex = currentIndex - 1;
                    binding.viewPager.setCurrentItem(previousIndex);
                }
            }
        });

        // Toggles the doubt mark on the current question, both in its QuestionBean flag and in the
        // question's query flag, and keeps doubtIndexes and the doubt count in step.
        binding.llDoubt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//标记或取消疑问题
                if (overlayShown) {
                    overlayShown = false;
                    binding.llCardPanel.setVisibility(View.GONE);
                    binding.viewPager.setVisibility(View.VISIBLE);
                    binding.llShowCard.setVisibility(View.VISIBLE);
                    return;
                }
                QuestionBean questionBean = allQuestions.get(currentIndex).getQuestionBean();
                ExamPaperSmallQuestionNew epsqn = allQuestions.get(currentIndex);
                if (questionBean.getIsCunYi() != 1) {//不是疑问题
                    questionBean.setIsCunYi(1);
                    epsqn.setQuery(true);//是疑问题
                    binding.tvDoubt.setText(R.string.cancel_doubt);
                    doubtIndexes.add(currentIndex);
                } else {
                    epsqn.setQuery(false);
                    questionBean.setIsCunYi(0);
                    binding.tvDoubt.setText(R.string.keep_doubt);
                    // Boxing with Integer.valueOf removes the matching position, not the element
                    // at that index.
                    doubtIndexes.remove(Integer.valueOf(currentIndex));
                }
                binding.tvDoubtCount.setText("" + doubtIndexes.size());
            }
        });

        binding.tvUnansweredCount.setText("" + allQuestions.size());
        // Opening the card rebuilds the grid adapters from allQuestions, then hides the pager
        // behind the card.
        binding.llShowCard.setOnClickListener(new View.OnClickListener() {//展开幕布
            @Override
            public void onClick(View v) {
                if (!overlayShown) {
                    bindGridViews();
                    overlayShown = true;
                    binding.llCardPanel.setVisibility(View.VISIBLE);
                    binding.viewPager.setVisibility(View.INVISIBLE);
                    binding.llShowCard.setVisibility(View.INVISIBLE);
                }
            }
        });

        // The current answer is submitted as type 3 first. If the unanswered count reads "0", the
        // final hand-in follows; otherwise a dialog asks about the unanswered questions.
        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {//提交答案
            @Override
            public void onClick(View v) {
                if (PubilcUitls.isFastClick2()) {
                    return;
                }
                currentQuestionId = allQuestions.get(currentIndex).getQuesReferencedId();
                if (examMode == 0) {
                    submitExam(3, currentQuestionId);
                }
                // The button stays disabled until a reply or error from the behaviour observer
                // re-enables it, which blocks a second final hand-in.
                binding.tvSubmit.setEnabled(false);
                String unanswerTimes = binding.tvUnansweredCount.getText().toString();//未做题数
                // Relies on the unanswered-count text, which updateAnswerCount and
                // setupPagerAndButtons keep current, rather than counting again.
                if ("0".equals(unanswerTimes)) {//题全部已经做完
                    Log.e("hhsExam", "hhs222");
                    currentQuestionId = allQuestions.get(currentIndex).getQuesReferencedId();
                    submitExam(0, currentQuestionId);
                } else {
                    showUnAnswerDialog(unanswerTimes);
                    // The button is re-enabled at once, because the dialog may be dismissed
                    // without submitting.
                    binding.tvSubmit.setEnabled(true);//用户可能不提交了
                }
            }
        });

        // Mode 1 hides the timer, doubt button and statistics, and relabels submit.
        if (examMode == 1) {
            binding.llDoubt.setVisibility(View.GONE);
            binding.tvTime.setVisibility(View.GONE);
            binding.ivTime.setVisibility(View.GONE);
            binding.llStatistics.setVisibility(View.INVISIBLE);
            binding.tvSubmit.setText(R.string.sub_exe);
        }
    }

    /**
     * The dialog is given the unanswered count text and the current question id, so it can hand in
     * from there.
     */
    public final void showUnAnswerDialog(String unanswerTime) {
        UnAnswerDialogFragment unAnswerDialogFragment = new UnAnswerDialogFragment(unanswerTime, this, currentQuestionId);
        unAnswerDialogFragment.show(getSupportFragmentManager(), "unAnswerDialog");
    }

    /**
     * Rebuilds each group's grid from allQuestions by walking a running position through the
     * groups' sizes. Example: groups of 3 and 2 take positions 0..2 and 3..4. Each cell jumps to
     * its question's page.
     */
    public final void bindGridViews() {
        List<List<ExamPaperSmallQuestionNew>> temp = new ArrayList<>();
        int questionPosition = 0;
        for (int j = 0; j < questionGroups.size(); j++) {
            List<ExamPaperSmallQuestionNew> ts = questionGroups.get(j);
            List<ExamPaperSmallQuestionNew> t = new ArrayList<>();
            for (int k = 0; k < ts.size(); k++) {
                t.add(allQuestions.get(questionPosition));
                questionPosition = questionPosition + 1;
            }
            temp.add(t);
        }
        for (int i = 0; i < temp.size(); i++) {
            //适配器
            QuestionGridAdapter gridAdapter = new QuestionGridAdapter(ExamActivity.this, temp.get(i));
            gridViews.get(i).setAdapter(gridAdapter);//绑定
            int finalI = i;
            gridViews.get(i).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (overlayShown) {
                        overlayShown = false;
                        binding.llCardPanel.setVisibility(View.GONE);
                        binding.viewPager.setVisibility(View.VISIBLE);
                        binding.llShowCard.setVisibility(View.VISIBLE);
                    }
                    ExamPaperSmallQuestionNew epsqn = temp.get(finalI).get(position);//这道题是第几道

                    // Before results are shown, the answer on the current page is submitted first
                    // in normal mode, as the Next button does.
                    if (!resultShown) {
                        ExamPaperSmallQuestionNew epsqn2 = allQuestions.get(currentIndex);
                        if (!TextUtils.isEmpty(epsqn2.getUserAnswer())) {
                            currentQuestionId = epsqn2.getQuesReferencedId();
                            if (examMode == 0) {
                                submitExam(3, currentQuestionId);
                            }
                        }
                    }
                    // The page is the question's global index minus 1, which equals its position
                    // in allQuestions.
                    binding.viewPager.setCurrentItem(epsqn.getQuestionBean().getIndex() - 1);
                }
            });
        }
    }

    /**
     * Drops brackets and double quotes but keeps commas. Example: ["A","B"] becomes A,B.
     */
    public final String stripJsonArrayMarkup(String originalText) {
        originalText = originalText.replace("[", "");
        originalText = originalText.replace("]", "");
        originalText = originalText.replace("\"", "");
        return originalText;
    }


    /**
     * Stops the countdown before showing the result, so the auto-submit cannot fire behind the
     * dialog.
     */
    public void showResultDialog(Context context, ExamRecordVO examRecordVO, int usedExamTimes, int userExamTimes) {
        timing = false;
        timerHandler.removeCallbacks(countdownRunnable);
        //考试结束，提示showResultDialog
        ExamResultDialogFragment examResultDialogFragment = new ExamResultDialogFragment(context, examRecordVO, examPlanId, sceneId, usedExamTimes, userExamTimes, resultDetailFlag5, resultDetailFlag6, resultProgress);
        examResultDialogFragment.show(getSupportFragmentManager(), "examResultDialog");
    }

    /**
     * Switches the screen into result mode. It goes to the first page, hides doubt and submit,
     * shows submit time in normal mode or restart in mode 1, tells each page to show results, and
     * reuses the three counters for correct, wrong and unanswered.
     */
    public void showResultSummary(int correctQuestions, int wrongQuestions, int notAnswerQuestions) {
        binding.viewPager.setCurrentItem(0);
        binding.llDoubt.setVisibility(View.GONE);
        binding.tvSubmit.setVisibility(View.GONE);
        binding.tvTime.setVisibility(View.GONE);
        binding.ivTime.setVisibility(View.GONE);
        if (examMode == 0) {
            binding.tvCommitTime.setVisibility(View.VISIBLE);
            binding.tvCommitTime.setText(getString(R.string.commit_time) + MyTimeUtils.getStringTime2(System.currentTimeMillis()).split(" ")[0]);
            binding.tvTime.setVisibility(View.VISIBLE);
            binding.ivTime.setVisibility(View.VISIBLE);
        } else {
            binding.tvRestart.setVisibility(View.VISIBLE);
        }
        // Once set, navigation and grid clicks no longer submit answers.
        resultShown = true;
        for (Fragment viewPagerFragment : pageFragments) {
            ((QuestionViewPagerFragment) viewPagerFragment).showResult();
        }

        binding.tvAnsweredLabel.setText(R.string.correct);
        binding.tvUnansweredLabel.setText(R.string.wrong);
        binding.tvDoubtLabel.setText(R.string.un_answer);

        binding.llStatistics.setVisibility(View.VISIBLE);
        binding.tvAnsweredCount.setTextColor(Color.parseColor("#72c13e"));
        binding.tvUnansweredCount.setTextColor(Color.parseColor("#ff4c4c"));
        binding.tvDoubtCount.setTextColor(Color.parseColor("#999999"));

        binding.tvAnsweredCount.setText("" + correctQuestions);
        binding.tvUnansweredCount.setText("" + wrongQuestions);
        binding.tvDoubtCount.setText("" + notAnswerQuestions);
    }

    /**
     * Sends a behaviour record and only logs whether the reply's status is 1; failures do not
     * change the screen.
     */
    public final void postBehavior(String json) {
        PostRequest postRequest = OkGo.post("https://api.learning.example/api_gateway/lms_msa/v0.1/behaviors");
        postRequest.upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject object = new JSONObject(response.body());
                            int status = object.optInt("status");
                            if (status == 1) {
                                Log.e("behavior", "success");
                            } else {
                                Log.e("behavior", "failed");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Target 0 reports continued learning (called every 5 minutes); any other value reports an
     * answer submit. Unlike the start and submit records, this one also sets the section-complete
     * flag.
     */
    public final void reportLearningBehavior(int targetType) {
        BehaveBean behaveBean = new BehaveBean();
        BehaveActivity activity = new BehaveActivity();
        activity.setId(courseId);
        activity.setObjectType("course");
        BehaveContext context = new BehaveContext();
        context.setContextActivities(activity);
        context.setPlatform("Android");
        behaveBean.setContext(context);
        BehaveObj behaveObj = new BehaveObj();
        behaveObj.setId(sessionId);
        behaveObj.setObjectType("exam");
        ExamDefine examDefine = new ExamDefine();
        examDefine.setExamPlanId(examPlanId);
        examDefine.setSectionId(sectionId);
        behaveObj.setDefinition(new Gson().toJson(examDefine));
        behaveBean.setObject(behaveObj);
        BehaveVerb verb = new BehaveVerb();
        if (targetType == 0) {
            verb.setDisplay("持续学习");
            verb.setId("CW_LEARN_CONTINUE_COURSEWARE");
        } else {
            verb.setDisplay("提交答题");
            verb.setId("RE_UP_QUESTION_EXAM");
        }
        behaveBean.setVerb(verb);
        BehaveResult behaveResult = new BehaveResult();
        BehaveExtension extensions = new BehaveExtension();
        extensions.setMultipleValue(1);
        extensions.setSectionCompleteFlag(1);
        behaveResult.setExtensions(extensions);
        behaveBean.setResult(behaveResult);
        String behaviorDes = new Gson().toJson(behaveBean);
        postBehavior(behaviorDes);
    }

    /**
     * @param targetType 0 交卷  3 提交当前题目答案
     * @param quesId     当前题目id
     */
    public void submitExam(int targetType, String quesId) {
        // Dismisses the time dialog, records a submit-exam behaviour when handing in, normalises
        // every big question's list of questions, and sends the whole paper as the description of
        // a behaviour entry through the presenter. The reply arrives in the behaviour observer.
        Log.e("questionId", quesId + "");
        // Any open remaining-time dialog is closed, because a submit overrides it.
        if (netTellTimeFragment != null) {
            netTellTimeFragment.dismiss();
        }

        // Only the final hand-in also posts a submit-exam behaviour record, separate from the
        // answer payload below.
        if (targetType == 0) {
            BehaveBean behaveBean = new BehaveBean();
            BehaveActivity activity = new BehaveActivity();
            activity.setId(courseId);
            activity.setObjectType("course");
            BehaveContext context = new BehaveContext();
            context.setContextActivities(activity);
            context.setPlatform("Android");
            behaveBean.setContext(context);
            BehaveObj behaveObj = new BehaveObj();
            behaveObj.setId(sessionId);
            behaveObj.setObjectType("exam");
            ExamDefine examDefine = new ExamDefine();
            examDefine.setExamPlanId(examPlanId);
            examDefine.setSectionId(sectionId);
            behaveObj.setDefinition(new Gson().toJson(examDefine));
            behaveBean.setObject(behaveObj);
            BehaveVerb verb = new BehaveVerb();
            verb.setDisplay("考试提交");
            verb.setId("RE_SUBMIT_EXAM");
            behaveBean.setVerb(verb);
            BehaveResult behaveResult = new BehaveResult();
            BehaveExtension extensions = new BehaveExtension();
            extensions.setMultipleValue(1);
            behaveResult.setExtensions(extensions);
            behaveBean.setResult(behaveResult);
            String behaviorDes = new Gson().toJson(behaveBean);
            PostRequest postRequest = OkGo.post("https://api.learning.example/api_gateway/lms_msa/v0.1/behaviors");
            postRequest.upJson(behaviorDes)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                JSONObject object = new JSONObject(response.body());
                                int status = object.optInt("status");
                                if (status == 1) {
                                    Log.e("behavior", "success");
                                } else {
                                    Log.e("behavior", "failed");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
        //不管何种模式，提交答案
        HashMap<String, Object> map = new HashMap<>();
        // The payload uses the same field names as the reply read in the behaviour observer:
        // behaviour type, current question id and description.
        map.put("behaviourDate", System.currentTimeMillis());
        map.put("behaviourTypeId", targetType);
        map.put("examPlanId", examPlanId);
        map.put("sessionId", sessionId);
        map.put("currentQuestionId", quesId);
        // Only the final hand-in shows a blocking loading dialog; the behaviour observer dismisses
        // it on reply or error.
        if (targetType == 0) {
            loadingDialog = new LoadingDialog(this, getString(R.string.loading), false, null);
            if (!isDestroyed()) {
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }
        }
        for (ExamPaperBigQuestionNew epbqn : bigQuestions) {
            List<ExamPaperSmallQuestionNew> smallQuestionNews = epbqn.getQuestionListMoudel();
            // Removes duplicates using the question class's equals and hashCode; a HashSet does
            // not keep the original order.
            HashSet<ExamPaperSmallQuestionNew> set = new HashSet<>(smallQuestionNews);
            smallQuestionNews.clear();
            smallQuestionNews.addAll(set);
            epbqn.setQuestionListMoudel(smallQuestionNews);

            // Adds any numbered question from the full candidate list whose index is not already
            // present in the submission list.
            List<ExamPaperSmallQuestionNew> newQuestions = epbqn.getExaminationQuestions();
            for (int i = 0; i < newQuestions.size(); i++) {
                int tid = newQuestions.get(i).getQuestionBean().getIndex();
                // The scan stops at the first candidate whose index is still 0.
                if (tid == 0) {
                    break;
                }
                newQuestions.get(i).setTid(newQuestions.get(i).getQuestionBean().getIndex());
                boolean contain = false;
                for (int j = 0; j < smallQuestionNews.size(); j++) {
                    if (smallQuestionNews.get(j).getTid() == tid) {
                        contain = true;
                        break;
                    }
                }
                if (!contain) {
                    smallQuestionNews.add(newQuestions.get(i));
                }
            }
            //给子试题类型赋上参数
            Log.e("smallQuestionNews2", "" + smallQuestionNews.size());
            // Each of the three server type codes becomes a short type "0", "2" or "1"; blank
            // answers become "" for the first two and "[]" for type "1".
            for (ExamPaperSmallQuestionNew epsqn2 : smallQuestionNews) {
                if ("85056368cc164aee86663b941b307e15".equals(epsqn2.getQuestionType())) {
                    epsqn2.setQuestionType("0");
                    if (TextUtils.isEmpty(epsqn2.getUserAnswer())) {
                        epsqn2.setUserAnswer("");
                    }
                } else if ("1e4cce00f93346db8feddaf0b1bb2774".equals(epsqn2.getQuestionType())) {
                    epsqn2.setQuestionType("2");
                    if (TextUtils.isEmpty(epsqn2.getUserAnswer())) {
                        epsqn2.setUserAnswer("");
                    }
                } else if ("f89b0a69c0bd47a7a7199eef5ac39189".equals(epsqn2.getQuestionType())) {
                    epsqn2.setQuestionType("1");
                    if (TextUtils.isEmpty(epsqn2.getUserAnswer())) {
                        epsqn2.setUserAnswer("[]");
                    }
                }

            }
        }
        // A second pass over all big questions fills "[]" for any still-blank type "1" answer.
        for (ExamPaperBigQuestionNew epbqn : bigQuestions) {
            List<ExamPaperSmallQuestionNew> questionNews = epbqn.getQuestionListMoudel();
            for (ExamPaperSmallQuestionNew epsqn : questionNews) {
                if ("1".equals(epsqn.getQuestionType())) {//类型为"1"的未答题目补上空数组答案
                    if (TextUtils.isEmpty(epsqn.getUserAnswer())) {
                        Log.e("hhstest22", "进来了");
                        epsqn.setUserAnswer("[]");
                    }

                }
            }
        }
        // The whole paper, with every group's questions and user answers, is serialised into the
        // description field.
        String examResult = new Gson().toJson(bigQuestions);
        map.put("description", examResult);
        logLongMessage("commitanswer", examResult + "");
        String jsonString = new Gson().toJson(map);
        presenter.commitAnswers(examPlanId, jsonString);

    }

    /**
     * Writes a long message in chunks so no single log entry exceeds 3 * 1024 characters. Null or
     * empty tags and messages are skipped.
     */
    public static void logLongMessage(String tag, String message) {
        if (tag == null || tag.length() == 0
                || message == null || message.length() == 0)
            return;
        int segmentSize = 3 * 1024;
        long length = message.length();
        if (length <= segmentSize) {//长度小于等于限制直接打印
            Log.e(tag, message);
        } else {
            // Example: a 7000-character message is logged as 3072 + 3072 characters, then the rest
            // of 856.
            while (message.length() > segmentSize) {//循环分段打印日志
                String logContent = message.substring(0, segmentSize);
                message = message.replace(logContent, "");
                Log.e(tag, logContent);
            }
            Log.e(tag, message);//打印剩余日志
        }
    }

    /**
     * Joins all lines read as UTF-8 without line breaks and trims the result. On error it logs and
     * returns whatever was read so far.
     */
    public String readStream(InputStream in) {
        StringBuilder sb = new StringBuilder();
        String nextLine = "";
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "utf-8"));
            while ((nextLine = reader.readLine()) != null) {
                sb.append(nextLine);
            }
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
        return sb.toString().trim();
    }

    /**
     * Empty answers are wrong. Answers containing '[' or ',' are compared after stripping
     * brackets, quotes and commas. Example: ["A","C"] becomes AC, which matches A,C. Order
     * matters, so CA does not match AC.
     */
    public Boolean isAnswerCorrect(String myAnswer, String rightAnswer) {//判断答案是否正确
        Log.e("answer", myAnswer + ":myAnswer---" + rightAnswer + ":rightAnswer");
        if (TextUtils.isEmpty(myAnswer)) {
            return false;
        }
        Boolean isCorrect = false;
        if (myAnswer.contains("[") || myAnswer.contains(",")) {//是一道多选题
            String myAnswerText = myAnswer.replace("[", "");
            myAnswerText = myAnswerText.replace("]", "");
            myAnswerText = myAnswerText.replace("\"", "");
            myAnswerText = myAnswerText.replace(",", "");
            String rightAnswerText = rightAnswer.replace(",", "");
            if (myAnswerText.equals(rightAnswerText)) {//比较两个答案
                isCorrect = true;
            }
        } else {//一道单选或判断题
            // Single-choice and true/false answers must match exactly, including case.
            if (myAnswer.equals(rightAnswer)) {
                isCorrect = true;
            }
        }
        return isCorrect;
    }

}
