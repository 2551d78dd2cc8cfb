/*
 * Shows one exam question as a pager page. On the first resume it fetches the question content in
 * two steps: a gateway call returns a file link, and a background thread downloads the JSON from
 * that link. The JSON is mapped onto the shared ExamPaperSmallQuestionNew, and the type label,
 * title and option list are then filled on the UI thread. Option clicks write the user's answer
 * back onto the question and tell ExamActivity to recount answers. After each page's download
 * succeeds, it posts "loadLast2Question" for the next position, so pages preload in a chain.
 * showResult and showAnswer reveal the answer, score and analysis panels, with visibility driven
 * by ExamActivity flags.
 */
package hw.code.learningcloud.page;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import app.databinding2.FragmentVpQuestionBinding;
import app.learning.adapter.QuestionOptionAdapter;
import app.ui.util.ViewStore;
import app.viewmodel.PlaceholderViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.BaseApplication;
import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.page.activity.ExamActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.ShowAnswerBean;
import hw.code.learningcloud.pojo.exam.ExamPaperSmallQuestionNew;
import hw.code.learningcloud.pojo.exam.QuestionBeanNew2;
import hw.code.learningcloud.pojo.exam.QuestionOptionBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The host activity must be an ExamActivity, because the click handler, showResult and showAnswer
 * all cast getActivity() to it.
 */
public class QuestionViewPagerFragment extends BaseFragment {

    /**
     * Assigned in onActivityCreated and used later by the posted UI runnable, showResult and
     * showAnswer, so none of these may run before onActivityCreated.
     */
    private FragmentVpQuestionBinding binding;
    /**
     * Stays null until the loaded content is bound on the UI thread, and showResult branches on
     * that null.
     */
    public QuestionOptionAdapter adapter;
    /**
     * Points at the same list the question holds as ext8, so toggling selected flags here changes
     * the question's options in place.
     */
    public List<QuestionOptionBean> options;

    /**
     * Shared with the caller and changed in place: the loader rewrites its type, score, title and
     * options, and clicks set its user answer.
     */
    private ExamPaperSmallQuestionNew question;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the fragment, and
     * posts from the download thread run there.
     */
    private Handler handler = new Handler();//消息发送和收集
    /**
     * Type codes compared against clsStructureId: "2" judge, "0" single choice, "1" multiple
     * choice. The loader rewrites three server type ids into these codes.
     */
    private String judgeType = "2";
    private String singleType = "0";
    private String multiType = "1";

    /**
     * Set by showAnswer; once it is true, option clicks are ignored for the rest of the page's
     * life.
     */
    public boolean answerShown;
    /**
     * Zero-based page index. It is matched against the "loadLast2Question" payload and compared
     * with questionCount - 1 to stop the preload chain at the last page.
     */
    private int position = 0;
    private int questionCount;
    /**
     * question must not be null, since loadQuestion reads its id without a check.
     */
    public QuestionViewPagerFragment(ExamPaperSmallQuestionNew question, int position, int count){
        this.question = question;
        this.position = position;
        this.questionCount = count;
    }

    /**
     * Used when the system re-creates the page. question stays null here, which onCreate handles
     * by removing the page.
     */
    public QuestionViewPagerFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A page re-created by the system has no question, so it leaves, and the pager then adds
        // the page that ExamActivity builds for that position from the reloaded paper.
        if (question == null) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    @Override
    public ViewStore getDataBindingConfig() {
        // No view model is bound to the layout.
        return new ViewStore(R.layout.fragment_vp_question, null);
    }

    @Override
    public void initViewModel() {
        PlaceholderViewModel questionViewModel = getViewModel(PlaceholderViewModel.class);

    }

    @Override
    public void onResume() {
        // resumed is never cleared in this class, so after the first resume a "HasNetWork" event
        // can retry even while the page is paused.
        super.onResume();
        resumed = true;
        // dataLoaded is set before the request starts, so later resumes don't start a second load.
        // onError or a failed file download clears it, which lets a later resume or a "HasNetWork" event retry.
        if (!dataLoaded){
            dataLoaded = true;
            loadQuestion();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }
    /**
     * Load guard shared by onResume, the event handler and the callbacks. It is also written from
     * the download thread.
     */
    private boolean dataLoaded = false;
    private boolean resumed = false;

    /**
     * ThreadMode.MAIN delivers events on the main thread, even those posted from the download
     * thread.
     */
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onEventMainThread(EventBusData eventBusData){
        if (eventBusData.getKey().equals("HasNetWork")){
            // Network recovery only reloads pages that have been shown at least once and whose
            // last attempt failed.
            if (resumed && !dataLoaded ){
                dataLoaded = true;
                loadQuestion();
            }

        }
        if (eventBusData.getKey().equals("loadLast2Question")){

            // The payload is a '|'-separated list of positions. For example, "3|4" reaches both
            // page 3 and page 4, and each page loads only if its own index matches and it has not
            // loaded yet.
            String[] strs = eventBusData.getData().toString().split("\\|");

            for (int i = 0;i<strs.length;i++){
                if (("" + position).equals(strs[i])){
                    Log.e("sendIndex2",""+position);
                    if (!dataLoaded){
                        dataLoaded = true;
                        loadQuestion();
                    }
                }
            }
        }

    }


    /**
     * Requests a link to the question's content file, then downloads and binds it. Callers set
     * dataLoaded first, and every failure path except a non-1 status or an unparsable gateway body
     * clears it again.
     */
    public final void loadQuestion(){
        Log.e("jinlaile---","111-"+position);
        // The file key is the question id followed by a fixed "question.content" suffix.
        String url = "https://api.learning.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/download/getlinkbykey?bucketName=gtsls-lcms-bjprod&objectKey="+question.getQuestionBean().getId()+"question.content";
        OkGo.get(url).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Clearing the flag lets the next resume or "HasNetWork" event retry.
                dataLoaded = false;
            }

            @Override
            public void onSuccess(Response<String> response) {
                // The gateway body is JSON whose "data" holds the file address. Any status other
                // than 1 ends the load with dataLoaded still true, so no retry follows.
                if (response.body() !=  null){
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        int status = jsonObject.optInt("status");
                        String data = jsonObject.optString("data");
                        if (status == 1){//数据存在
                            // The file is fetched with a blocking HttpURLConnection, so it runs on
                            // its own thread instead of the main thread.
                            Thread thread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    HttpURLConnection connection = null;
                                    try {
                                        URL infoUrl = new URL(BaseApplication.rewriteUrl(data));//data 为获取到的文件地址
                                        connection = (HttpURLConnection) infoUrl.openConnection();
                                        connection.setRequestMethod("GET");
                                        // A fixed Referer header goes with the file request.
                                        connection.setRequestProperty("Referer", "https://cn.learning.example/");
                                        connection.connect();
                                        int responseCode = connection.getResponseCode();
                                        if (responseCode == HttpURLConnection.HTTP_OK) {
                                            // The next page's preload is posted as soon as the
                                            // response is 200, before the body is read. A parse
                                            // failure on this page therefore still lets the chain
                                            // go on, and the last page (questionCount - 1) posts
                                            // nothing.
                                            if (position != (questionCount-1)){
                                                EventBus.getDefault().post(new EventBusData("loadLast2Question",""+(position + 1)));
                                            }

                                            Log.e("加载成功",""+position);

                                            InputStream inputStream = connection.getInputStream();
                                            String result = readStream(inputStream);
                                            Log.d("kwwl", "result=============" + result);

                                            // Only the title and the option map from the
                                            // downloaded JSON are used. The score and index come
                                            // from the question bean already held.
                                            QuestionBeanNew2 questionBeanNew2 = new Gson().fromJson(result,QuestionBeanNew2.class);
                                            question.getQuestionBean().setTitle(questionBeanNew2.getQuestionTitle());

                                            // Three fixed server type ids are rewritten into the
                                            // local codes "0", "2" and "1" on both the question
                                            // and its bean. Any other type is copied unchanged
                                            // into clsStructureId.
                                            if ("85056368cc164aee86663b941b307e15".equals(question.getQuestionType())){
                                                question.getQuestionBean().setClsStructureId("0");
                                                question.setQuestionType("0");
                                            }else if ("1e4cce00f93346db8feddaf0b1bb2774".equals(question.getQuestionType())){
                                                question.getQuestionBean().setClsStructureId("2");
                                                question.setQuestionType("2");
                                            }else if ("f89b0a69c0bd47a7a7199eef5ac39189".equals(question.getQuestionType())){
                                                question.getQuestionBean().setClsStructureId("1");
                                                question.setQuestionType("1");
                                            }else {
                                                question.getQuestionBean().setClsStructureId(question.getQuestionType());
                                            }


                                            // Each map key becomes an option value and its entry
                                            // the option text, so the display order follows the
                                            // map's key iteration.
                                            List<QuestionOptionBean> option = new ArrayList<>();

                                            for (String key : questionBeanNew2.getOptionContents().keySet()) {
                                                QuestionOptionBean bean = new QuestionOptionBean();
                                                bean.setOptionValue(key);
                                                bean.setOptionContent(questionBeanNew2.getOptionContents().get(key));
                                                option.add(bean);
                                            }
                                            question.getQuestionBean().setExt8(option);
                                            // parseDouble throws on a null or non-numeric score.
                                            // The outer catch then logs it and clears dataLoaded,
                                            // so a later resume can retry.
                                            question.setScore(Double.parseDouble(question.getQuestionBean().getScore()));
                                            // Copies the bean's index, title and options to the
                                            // question's top-level fields.
                                            question.setTid(question.getQuestionBean().getIndex());
                                            question.setTitle(question.getQuestionBean().getTitle());
                                            question.setOptions(question.getQuestionBean().getExt8());
                                            // The view work is handed back to the handler's
                                            // thread, because binding and the adapter must not be
                                            // touched from the download thread.
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        // For the three known types the user answer is reset
                                                        // to an empty string. An unknown type keeps whatever
                                                        // answer it had and shows the unknown-type label.
                                                        if (judgeType.equals(question.getQuestionBean().getClsStructureId())) {
                                                            binding.typeText.setText("[判断题]");//0是单选题，1是多选题
                                                            question.setUserAnswer("");
                                                        }else if (singleType.equals(question.getQuestionBean().getClsStructureId())){
                                                            binding.typeText.setText("[单选题]");//0是单选题，1是多选题
                                                            question.setUserAnswer("");
                                                        }else if (multiType.equals(question.getQuestionBean().getClsStructureId())){
                                                            binding.typeText.setText("[多选题]");//0是单选题，1是多选题
                                                            question.setUserAnswer("");
                                                        } else {
                                                            binding.typeText.setText("[未知题型]");
                                                        }

                                                        // With examMode 1 the title is only "index.title".
                                                        // Otherwise the bean's score string is appended:
                                                        // index 3, title "X" and score "2" give "3.X(2分)".
                                                        if (((ExamActivity)getActivity()).examMode == 1) {
                                                            binding.titleText.setText(question.getQuestionBean().getIndex() + "." + question.getQuestionBean().getTitle());
                                                        } else {
                                                            //添加题目最后分数
                                                            binding.titleText.setText(question.getQuestionBean().getIndex() + "." + question.getQuestionBean().getTitle() + "(" + question.getQuestionBean().getScore() + "分)");
                                                        }

                                                        options = question.getQuestionBean().getExt8();
                                                        // The adapter receives the type code along with the
                                                        // option list.
                                                        adapter = new QuestionOptionAdapter(getActivity(), options, question.getQuestionBean().getClsStructureId());
                                                        binding.optionList.setDivider(null);
                                                        binding.optionList.setAdapter(adapter);
                                                        binding.optionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                            @Override
                                                            public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
                                                                // Clicks do nothing once ExamActivity shows results
                                                                // or this page has shown its answer.
                                                                if (((ExamActivity)getActivity()).resultShown) {//已显示结果时选项不可操作
                                                                } else {
                                                                    if (answerShown) {

                                                                    } else {
                                                                        // Judge and single choice: the clicked option's
                                                                        // value becomes the answer, and every option whose
                                                                        // value matches is marked selected while all others
                                                                        // are cleared. selectType 1 marks the question
                                                                        // answered.
                                                                        if (judgeType.equals(question.getQuestionBean().getClsStructureId()) || singleType.equals(question.getQuestionBean().getClsStructureId())) {
                                                                            QuestionOptionBean optionClick = options.get(index);
                                                                            question.setUserAnswer(optionClick.getOptionValue());
                                                                            for (int i = 0; i < options.size(); i++) {
                                                                                QuestionOptionBean bean = options.get(i);
                                                                                if (optionClick.getOptionValue().equals(bean.getOptionValue())) {
                                                                                    bean.setSelected(true);
                                                                                } else {
                                                                                    bean.setSelected(false);
                                                                                }
                                                                            }
                                                                            adapter.notifyDataSetChanged();

                                                                            question.getQuestionBean().setSelectType(1);
                                                                            ((ExamActivity)getActivity()).updateAnswerCount();
                                                                        } else {
                                                                            // Multiple choice: every option with the clicked
                                                                            // value has its selected flag flipped, so a second
                                                                            // click on the same option removes it.
                                                                            QuestionOptionBean optionClick = options.get(index);
                                                                            for (int i = 0; i < options.size(); i++) {
                                                                                QuestionOptionBean bean = options.get(i);
                                                                                if (optionClick.getOptionValue().equals(bean.getOptionValue())) {
                                                                                    if (bean.isSelected()) {
                                                                                        bean.setSelected(false);
                                                                                    } else {
                                                                                        bean.setSelected(true);
                                                                                    }
                                                                                }
                                                                            }
                                                                            adapter.notifyDataSetChanged();

                                                                            // Selected values are gathered in list order to
                                                                            // build the answer.
                                                                            boolean hasSelect = false;//是否有选中的选项
                                                                            List<String> answers = new ArrayList<>();
                                                                            for (QuestionOptionBean bean : options) {
                                                                                if (bean.isSelected()) {
                                                                                    hasSelect = true;
                                                                                    answers.add(bean.getOptionValue());
                                                                                }
                                                                            }
                                                                            // With nothing selected, the answer goes back to an
                                                                            // empty string instead of "[]".
                                                                            if (answers.size() == 0) {
                                                                                question.setUserAnswer("");
                                                                            } else {
                                                                                // Builds a JSON-style string array. Selecting A and
                                                                                // C gives ["A","C"], and selecting only B gives
                                                                                // ["B"].
                                                                                StringBuilder sb = new StringBuilder();
                                                                                for (int i = 0; i < answers.size(); i ++) {
                                                                                    if (i == 0) {
                                                                                        sb.append("[");
                                                                                    }
                                                                                    if (i == (answers.size() - 1)) {
                                                                                        sb.append("\"");
                                                                                        sb.append(answers.get(i));
                                                                                        sb.append("\"");
                                                                                    } else {
                                                                                        sb.append("\"");
                                                                                        sb.append(answers.get(i));
                                                                                        sb.append("\"");
                                                                                        sb.append(",");
                                                                                    }
                                                                                    if (i == (answers.size() - 1)) {
                                                                                        sb.append("]");
                                                                                    }
                                                                                }
                                                                                question.setUserAnswer(sb.toString());
                                                                            }
                                                                            // selectType tracks whether any option is still
                                                                            // selected: 1 when at least one is, 0 after the last
                                                                            // one is cleared.
                                                                            if (hasSelect) {
                                                                                question.getQuestionBean().setSelectType(1);
                                                                            } else {
                                                                                question.getQuestionBean().setSelectType(0);
                                                                            }
                                                                            ((ExamActivity)getActivity()).updateAnswerCount();
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        });
                                                        // The submit button is enabled only after a page has
                                                        // bound its content.
                                                        if (getActivity() != null) {
                                                            ((ExamActivity)getActivity()).enableSubmitButton();
                                                        }
                                                    }catch (Exception e){
                                                        // Any failure while binding is only logged, and
                                                        // dataLoaded stays true, so the page is not
                                                        // reloaded.
                                                        Log.e("exception",e.toString());
                                                    }

                                                }
                                            });

                                        } else {
                                            // A non-200 file response clears the guard so a later
                                            // resume can retry.
                                            dataLoaded = false;
                                        }
                                    }catch (Exception e){
                                        Log.e("exception",e.toString());
                                        // This also catches a Gson or score-parsing failure after
                                        // a 200, which clears the guard even though the next
                                        // page's preload has already been posted.
                                        dataLoaded = false;
                                    } finally {
                                        if (connection != null) {
                                            // The connection is released whether the download
                                            // succeeded or not.
                                            connection.disconnect();
                                        }
                                    }

                                }
                            });
                            thread.start();
                        }
                    }catch (Exception e){
                        // An unparsable gateway body is only logged, and dataLoaded stays true.
                        Log.e("exception",e.toString());
                    }
                }
            }


        });


    }

    /**
     * 数据回显
     * */
    public void showResult() {
        // Fills the result panel from the question's result fields. Both branches set the same
        // texts; only the branch with an adapter also refreshes the option list so it redraws.
        if (adapter != null) {
            binding.answerText.setText(question.getResultAnswer());
            if (!TextUtils.isEmpty(question.getResultUserAnswer())) {
                if (question.getResultUserAnswer().contains("[")) {
                    // A stored array answer is shown as plain text by stripping brackets and
                    // quotes: ["A","C"] becomes A,C.
                    binding.userAnswerText.setText(question.getResultUserAnswer().replace("[", "").replace("]", "").replace("\"", ""));

                } else {
                    binding.userAnswerText.setText(question.getResultUserAnswer());
                }
            } else {
                binding.userAnswerText.setText(R.string.no_answer);
            }
            // resultDetailFlag1 gates the score row, resultDetailFlag2 the standard and user
            // answer rows, and resultDetailFlag3 flag3View.
            binding.scoreText.setText(question.getResultUserScore());
            binding.resolveText.setText(question.getResolves());
            binding.resultLayout.setVisibility(View.VISIBLE);
            if (((ExamActivity) getActivity()).resultDetailFlag3) {
                binding.flag3View.setVisibility(View.VISIBLE);
            } else {
                binding.flag3View.setVisibility(View.GONE);
            }
            if (!((ExamActivity) getActivity()).resultDetailFlag2) {
                binding.answerLabel.setVisibility(View.GONE);
                binding.answerText.setVisibility(View.GONE);
                binding.userAnswerLabel.setVisibility(View.GONE);
                binding.userAnswerText.setVisibility(View.GONE);
            } else {
                binding.answerLabel.setVisibility(View.VISIBLE);
                binding.answerText.setVisibility(View.VISIBLE);
                binding.userAnswerLabel.setVisibility(View.VISIBLE);
                binding.userAnswerText.setVisibility(View.VISIBLE);
            }
            if (!((ExamActivity) getActivity()).resultDetailFlag1) {
                binding.scoreLabel.setVisibility(View.GONE);
                binding.scoreText.setVisibility(View.GONE);
            } else {
                binding.scoreLabel.setVisibility(View.VISIBLE);
                binding.scoreText.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        } else {
            binding.answerText.setText(question.getResultAnswer());
            if (!TextUtils.isEmpty(question.getResultUserAnswer())) {
                if (question.getResultUserAnswer().contains("[")) {
                    binding.userAnswerText.setText(question.getResultUserAnswer().replace("[", "").replace("]", "").replace("\"", ""));
                } else {
                    binding.userAnswerText.setText(question.getResultUserAnswer());
                }
            } else {
                binding.userAnswerText.setText(R.string.no_answer);
            }
            binding.scoreText.setText(question.getResultUserScore());
            binding.resolveText.setText(question.getResolves());
            binding.resultLayout.setVisibility(View.VISIBLE);
            if (!((ExamActivity) getActivity()).resultDetailFlag2) {
                binding.answerLabel.setVisibility(View.GONE);
                binding.answerText.setVisibility(View.GONE);
                binding.userAnswerLabel.setVisibility(View.GONE);
                binding.userAnswerText.setVisibility(View.GONE);
            } else {
                binding.answerLabel.setVisibility(View.VISIBLE);
                binding.answerText.setVisibility(View.VISIBLE);
                binding.userAnswerLabel.setVisibility(View.VISIBLE);
                binding.userAnswerText.setVisibility(View.VISIBLE);
            }
            if (!((ExamActivity) getActivity()).resultDetailFlag1) {
                binding.scoreLabel.setVisibility(View.GONE);
                binding.scoreText.setVisibility(View.GONE);
            } else {
                binding.scoreLabel.setVisibility(View.VISIBLE);
                binding.scoreText.setVisibility(View.VISIBLE);
            }
            if (((ExamActivity) getActivity()).resultDetailFlag3) {
                binding.flag3View.setVisibility(View.VISIBLE);
            } else {
                binding.flag3View.setVisibility(View.GONE);
            }
        }
        // Applied after the flags, so examMode 1 hides the score even when resultDetailFlag1 is
        // set.
        if (((ExamActivity)getActivity()).examMode == 1) {
            //examMode 为 1 时不显示得分
            binding.scoreLabel.setVisibility(View.GONE);
            binding.scoreText.setVisibility(View.GONE);
        }
    }




    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The binding must be taken here, before any load result is bound or results are shown.
        binding = (FragmentVpQuestionBinding) getBinding();
        // Registration happens here, so "HasNetWork" and "loadLast2Question" events posted before
        // this point never reach the page.
        EventBus.getDefault().register(this);

    }


    /**
     * Reads the stream as UTF-8 and joins lines with no separator, so line breaks vanish: a body
     * of "{" and "\"a\":1}" on two lines becomes {"a":1}. A read error is logged, and the text
     * read up to that point is returned, trimmed.
     */
    public String readStream(InputStream is) {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(is, "utf-8"));
            String line = "";
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            Log.e("exception",e.toString());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    Log.e("exception",e.toString());
                }
            }
        }
        return sb.toString().trim();
    }



    /*展示解析内容和标准答案*/
    public void showAnswer(ShowAnswerBean showAnswerBean) {
        try {
            // Set first, so option clicks are blocked even if a later step throws.
            answerShown = true;

            // Concatenating with "" turns a null field into the text "null" instead of throwing.
            binding.answerText.setText(showAnswerBean.getStandardAnswer() + "");

            String userAnswer = showAnswerBean.getUserAnswer() + "";

            // Brackets and quotes are stripped just as in showResult, so ["A","C"] shows as A,C.
            binding.userAnswerText.setText(userAnswer.replace("[", "").replace("]", "").replace("\"", ""));

            binding.scoreText.setText(showAnswerBean.getUserScore() + "");
            binding.resolveText.setText(showAnswerBean.getDescription() + "");
            binding.resultLayout.setVisibility(View.VISIBLE);
            if (((ExamActivity) getActivity()).resultDetailFlag3) {
                binding.flag3View.setVisibility(View.VISIBLE);
            } else {
                binding.flag3View.setVisibility(View.GONE);
            }
            if (!((ExamActivity) getActivity()).resultDetailFlag2) {
                binding.answerLabel.setVisibility(View.GONE);
                binding.answerText.setVisibility(View.GONE);
                binding.userAnswerLabel.setVisibility(View.GONE);
                binding.userAnswerText.setVisibility(View.GONE);
            } else {
                binding.answerLabel.setVisibility(View.VISIBLE);
                binding.answerText.setVisibility(View.VISIBLE);
                binding.userAnswerLabel.setVisibility(View.VISIBLE);
                binding.userAnswerText.setVisibility(View.VISIBLE);
            }
            if (!((ExamActivity) getActivity()).resultDetailFlag1) {
                binding.scoreLabel.setVisibility(View.GONE);
                binding.scoreText.setVisibility(View.GONE);
            } else {
                binding.scoreLabel.setVisibility(View.VISIBLE);
                binding.scoreText.setVisibility(View.VISIBLE);
            }
            // ExamActivity judges the answer. selectType becomes 2 for a correct answer and 3
            // otherwise, replacing the 0/1 answered marks set by clicks.
            if (((ExamActivity)getActivity()).isAnswerCorrect(showAnswerBean.getUserAnswer(), showAnswerBean.getStandardAnswer())) {
                question.getQuestionBean().setSelectType(2);
            } else {
                question.getQuestionBean().setSelectType(3);
            }

        }catch (Exception e){
            // Any failure, including a non-ExamActivity host, is only logged, and answerShown
            // stays true.
            Log.e("exception",e.toString());
        }

    }
}
