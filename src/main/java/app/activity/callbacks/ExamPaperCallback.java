/*
 * Loads an exam paper for ExamActivity in two steps. The first reply is JSON whose status must be
 * 1 and whose data field holds the paper's address. A background thread then fetches that address
 * with GET, parses the body into ExamPaperBeanNew, and fills the activity's examPaper and
 * bigQuestions fields. Work then returns through activity.uiHandler, where question groups are
 * built before the pager and buttons. Any failure after the first reply is only logged, so the
 * screen stays unchanged.
 */
package app.activity.callbacks;

import android.util.Log;

import com.google.gson.Gson;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import hw.code.learningcloud.page.activity.ExamActivity;
import hw.code.learningcloud.BaseApplication;
import hw.code.learningcloud.pojo.exam.ExamPaperBeanNew;
import hw.code.learningcloud.pojo.exam.ExamPaperSmallQuestionNew;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取试卷回调
 */
public class ExamPaperCallback extends StringCallback {

    public final ExamActivity activity;

    public ExamPaperCallback(ExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<String> response) {
        // A null body ends the callback before any JSON parsing.
        if (response.body() == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(response.body());
            int status = json.optInt("status");
            final String url = json.optString("data");
            if (status == 1) {
                // 获取试卷线程
                Thread getExamThread = new Thread(new Runnable() { // 定义一个内部匿名类
                    // The stream and connection are held as fields of the runnable so the finally
                    // block can close whichever one was opened.
                    InputStream in = null;
                    HttpURLConnection conn = null;

                    @Override
                    public void run() {
                        try {
                            URL url2 = new URL(BaseApplication.rewriteUrl(url));
                            conn = (HttpURLConnection) url2.openConnection();
                            conn.setRequestMethod("GET");
                            conn.setRequestProperty("Referer", "https://learning.example/");
                            conn.connect();
                            int res = conn.getResponseCode();
                            // Any status other than 200 skips parsing and the UI step, so the
                            // activity gets no paper.
                            if (res == HttpURLConnection.HTTP_OK) {
                                in = conn.getInputStream();
                                // 读取Exam试卷流
                                String exam = activity.readStream(in);
                                Log.d("kwwl", "result=============" + exam);
                                // 设置试卷实体
                                activity.examPaper = new Gson().fromJson(exam, ExamPaperBeanNew.class);
                                // 获取所有大题
                                activity.bigQuestions = activity.examPaper.getExaminationDetail();
                                // 新增问题List
                                for (int i = 0; i < activity.bigQuestions.size(); i++) {
                                    // Each big question gets its own new, empty small-question
                                    // list before the UI step runs.
                                    ArrayList<ExamPaperSmallQuestionNew> questionList = new ArrayList<>();
                                    activity.bigQuestions.get(i).setQuestionListMoudel(questionList);
                                }
                                // 回到主线程更新界面
                                activity.uiHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Groups must be built before setupPagerAndButtons runs.
                                        // The posted runnable runs only after examPaper and
                                        // bigQuestions have been assigned.
                                        activity.buildQuestionGroups();
                                        activity.setupPagerAndButtons();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // Failures while connecting, reading or parsing are only logged, and
                            // no error reaches the screen.
                            Log.e("exception", e.toString());
                        } finally {
                            // Closing the stream and disconnecting happen on every path, including
                            // non-200 replies, where in stays null.
                            try {
                                if (in != null) {
                                    in.close();
                                }
                            } catch (IOException e) {
                                Log.e("exception", e.toString());
                            }
                            if (conn != null) {
                                conn.disconnect();
                            }
                        }
                    }
                });
                getExamThread.start();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
