package hw.code.learningcloud.page.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.BaseApplication;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.FileUtils;
import hw.code.learningcloud.base.utils.MyTimeUtils;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.base.utils.PUtil;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.base.utils.SPUtils;
import hw.code.learningcloud.base.utils.StatusBarUtil;
import hw.code.learningcloud.base.utils.TimeUtils;
import hw.code.learningcloud.dialog.HiTipsDialog;
import hw.code.learningcloud.dialog.PermissionDialogFragment;
import hw.code.learningcloud.dialog.ShareDialog3Fragment;
import hw.code.learningcloud.page.BookMarkFragment;
import hw.code.learningcloud.page.DiscussFragment;
import hw.code.learningcloud.page.NoteBookFragment;
import hw.code.learningcloud.page.VideoCateFragment;
import hw.code.learningcloud.page.VideoDetailFragment;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.ExamPlan4BaseVOBean;
import hw.code.learningcloud.pojo.Goods;
import hw.code.learningcloud.pojo.HasActiveCourseBeanList;
import hw.code.learningcloud.pojo.LearnSectionBean;
import hw.code.learningcloud.pojo.OrderGoodsBean;
import hw.code.learningcloud.pojo.ShoppingCarBean;
import hw.code.learningcloud.pojo.exam.ExamDetailBean;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.pojo.home.ClassInfoVO;
import hw.code.learningcloud.pojo.home.ClassItemBean;
import hw.code.learningcloud.pojo.home.ClassItemListBean;
import hw.code.learningcloud.pojo.home.HotCourseMenuBean;
import hw.code.learningcloud.pojo.home.SaleStrategy;
import hw.code.learningcloud.pojo.home.TrainingPlanConfig;
import hw.code.learningcloud.pojo.signup.SignUpList;
import hw.code.learningcloud.pojo.videoplay.BehaveActivity;
import hw.code.learningcloud.pojo.videoplay.BehaveBean;
import hw.code.learningcloud.pojo.videoplay.BehaveContext;
import hw.code.learningcloud.pojo.videoplay.BehaveExtension;
import hw.code.learningcloud.pojo.videoplay.BehaveObj;
import hw.code.learningcloud.pojo.videoplay.BehaveResult;
import hw.code.learningcloud.pojo.videoplay.BehaveVerb;
import hw.code.learningcloud.pojo.videoplay.CartsGoodsBean;
import hw.code.learningcloud.pojo.videoplay.CartsGoodsBeanData;
import hw.code.learningcloud.pojo.videoplay.CatagoryBean;
import hw.code.learningcloud.pojo.videoplay.ChapterItem;
import hw.code.learningcloud.pojo.videoplay.GoodId;
import hw.code.learningcloud.pojo.videoplay.LiveBean;
import hw.code.learningcloud.pojo.videoplay.RechargeRecordData;
import hw.code.learningcloud.pojo.videoplay.ReportDataBean;
import hw.code.learningcloud.pojo.videoplay.ReportDataBeanAll;
import hw.code.learningcloud.pojo.videoplay.ReportDataListBean;
import hw.code.learningcloud.view.VerticalViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.learning.adapter.FragmentTabAdapter;
import app.ui.util.ViewStore;
import app.net.callback.JsonCallback;
import app.storage.ExtraKeys;
import app.databinding2.ActivityVideoplayBinding;
import app.learning.core.dialog.Dialogs;
import app.learning.core.widget.LoadingDialog;
import app.activity.callbacks.VideoPageChangeListener;
import app.activity.callbacks.VideoPlayPermissionHelper;
import learning.app.core.player.ReceiverGroupManager;
import app.viewmodel.ClassViewModel;
import app.viewmodel.MemberViewModel;
import app.wechat.WeChatHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import com.kk.taurus.playerbase.utils.NetworkUtils;
import tellh.com.recyclertreeview_lib.TreeNode;

/**
 * Besides being the screen, the activity is its own player-event listener (onPlayerEvent) and its
 * own PDF page-change, load-complete and page-error listener. openPdf and initPlayer register it
 * in those roles, so the callbacks below run on the same instance and share its fields.
 */
public class VideoPlayActivity extends BaseActivity implements OnPlayerEventListener, OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {
    /**
     * Obtained in initPlayer from ReceiverGroupManager and given the group values
     * "controller_top_enable" and "isLandscape". onConfigurationChanged writes to it without a
     * null check, so it must be set before the first rotation. onDestroy clears its receivers and
     * drops the reference.
     */
    public ReceiverGroup receiverGroup;
    public PopupWindow popupWindow;
    /**
     * Set by assist event -66001. onResume resumes the player only while this is false, so a pause
     * the learner chose is not undone by coming back to the page.
     */
    public boolean userPaused;
    /**
     * Updated only in onConfigurationChanged. The back key, both back icons and assist event -100
     * read it to rotate to portrait instead of closing the page, and assist event -104 reads it to
     * pick the opposite orientation.
     */
    public boolean isLandscape;
    /**
     * True from startVideo until hidePlayers or openPdf clears it. The learning timer counts video
     * seconds only while it is true, and onResume uses it to decide whether to resume or replay
     * the player.
     */
    public boolean isPlayingVideo;
    public boolean keepPdfLayout;
    public ClassViewModel classViewModel;
    public String courseId;
    public MemberViewModel memberViewModel;
    /**
     * Wall-clock milliseconds taken when an H5 section is launched. onResume subtracts it from
     * h5ReturnTime to measure how long the learner was away.
     */
    public long h5OpenTime;
    public long h5ReturnTime;
    /**
     * Set when the first sale strategy is type 1 with a non-zero price. While it is true, the
     * sign-up records observer unlocks sections only if hasBoughtCourse is also true.
     */
    public boolean isPaidCourse;
    /**
     * The section last passed to playSection or playSectionFromRecord. The timer reads its type
     * and resource type on every tick, and the replay events play it again. A null value makes the
     * timer count nothing.
     */
    public CatagoryBean currentSection;
    /**
     * Becomes true when the paid course's sign records come back non-empty (SignRecordsCallback)
     * or when the "isfromvideoplay" event arrives. It gates section unlocking for paid courses.
     */
    public boolean hasBoughtCourse;
    /**
     * The downloaded PDF now open in the viewer. loadComplete deletes it from storage once the
     * viewer has finished loading it.
     */
    public File pdfFile;
    /**
     * True when the first sale strategy is type 2. The sign-up button then goes through
     * memberViewModel.checkVipForSignUp instead of calling signUp directly, and unlocking needs a
     * VIP or a bought copy.
     */
    public boolean isMemberStrategy;
    //分享第三版
    public ShareDialog3Fragment shareDialog;
    /**
     * In the shown code this is read and written only through the static getPdfConfig and
     * setPdfConfig helpers.
     */
    public LoadingDialog loadingDialog;
    public boolean isVip;
    /**
     * Set when a recharge record exists for the goods, or when the "isfromvideoplaybuyMoney" event
     * arrives. It lets a non-VIP learner past the member dialogs.
     */
    public boolean hasBoughtMemberCourse;
    /**
     * Under strategy 2, a show price of exactly 0 marks a free member course and any other price
     * marks a paid one. The VIP-status observer uses these flags to pick which tag to show to a
     * non-VIP.
     */
    public boolean isFreeMemberCourse;
    public boolean isPaidMemberCourse;
    /**
     * Resource id of the most recently chosen exam section (type 3 with resource type 1, or type
     * 9). It is sent as "examCateId" when the multi-exam screen opens.
     */
    public String examResourceId;
    /**
     * Set by applyLearnRecord when the learn report holds the current section. reportOpen and
     * postReleaseBehavior clear it after use. When it is still false there, they reset
     * seekPosition and currentPage to 0 so the section starts from the beginning.
     */
    public boolean hasLearnRecord;
    /**
     * When true, the next H5 section chosen launches nothing, and the flag clears itself. Nothing
     * in this class sets it to true.
     */
    public boolean skipH5Open;
    /**
     * Set to 1 when initObservers finds the user logged in, and to 2 after a "LoginSuccess" event.
     * Several paths call showStudyMenu only when it is 2.
     */
    public int loginState;
    /**
     * Makes the timer skip video counting. onPause, the pause event and video completion set it;
     * playSection, the unpause event, the start event and onResume clear it.
     */
    public boolean isPaused;
    /**
     * True from an H5 launch until onResume handles the return. The timer counts H5 time only
     * while isH5Mode is on and this is false, which means the learner is back on this page.
     */
    public boolean isH5Opened;
    /**
     * Filled by findFirstSection only while it is null, so the first leaf ever found stays in
     * place even if the catalogue is searched again.
     */
    public CatagoryBean firstSection;
    public ActivityVideoplayBinding binding;
    /**
     * The last link resolved for a section. PdfDownloadTask reads it when its thread starts, and
     * the full-screen PDF button passes it on.
     */
    public String downloadUrl = "";
    /**
     * Chapter and section tree built from the catalogue config. numberSections rewrites its titles
     * and unlockSections sets its lock flags, both in place, so the catalogue fragment sees those
     * changes on this same list.
     */
    public ArrayList<CatagoryBean> catalogList = new ArrayList<>();
    /**
     * Boxed Boolean with a default of false. It becomes true when sign-up succeeds or when the
     * sign-up records come back non-empty. It decides whether study may start and whether
     * playSection asks for the learn report.
     */
    public Boolean isSignedUp = false;
    /**
     * 0 shows the downloaded file in pdfView; any other value shows the slicePager built from
     * slicePdfList. The PDF link branch of SectionLinkCallback resets it to 0. The page buttons,
     * the full-screen button and applyLearnRecord all branch on it.
     */
    public int pdfMode = 0;
    /**
     * Chooses the bottom-bar button. 2 shows the third button, 3 the fourth, and any other value
     * except 0 and 1 the fifth. With 0 or 1 no bottom button is shown after sign-up.
     */
    public int menuType = 0;
    /**
     * Absolute path of the open PDF, handed to PDFPlayActivity as "pdfUrl" when the learner goes
     * full screen.
     */
    public String pdfPath = "";
    /**
     * Set only when a live link is launched outside this app. While it is true the timer counts
     * live seconds. onResume clears it and posts the end-of-live behaviour.
     */
    public boolean isLiveOpened = false;
    /**
     * True only while an H5 section is current and has been launched. playSection and
     * playSectionFromRecord clear it before they look at the new section.
     */
    public boolean isH5Mode = false;
    /**
     * Default object so early reads do not meet null; onCreate replaces it with the course's own
     * config.
     */
    public TrainingPlanConfig planConfig = new TrainingPlanConfig();
    public ClassAndTrainBean classAndTrainBean = new ClassAndTrainBean();
    /**
     * Results of findSectionPath: the chapter title last entered, and the "chapter > section" path
     * of the matching leaf.
     */
    public String sectionPath = "";
    public String chapterTitle = "";
    /**
     * Set by the "videoReply" event. When the next start event (-99004) arrives, it forces the
     * seek back to 0 and then clears itself.
     */
    public boolean isVideoReplay = false;
    /**
     * Set by playM3u8 in its non-zero mode. When the next start event arrives, the player is
     * started at seekPosition instead of just seeking, and the flag resets.
     */
    public Boolean needStartPlay = false;
    /**
     * Timer ticks counted for the current section. It resets to 0 on a section change, on a video
     * pause or seek, on onPause for videos, and on video completion. Every multiple of 300 (300,
     * 600, …) posts a continue behaviour.
     */
    public int learnSeconds = 0;

    /* Counts learning seconds and reports continued learning every five minutes */
    public CountDownTimer learnTimer = new CountDownTimer(864000000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
            Log.e("hhstest", "" + learnSeconds);
            // The three blocks test section types "1", "2" and "11", so at most one of them counts
            // a given tick. Video counts only mp4 or json resources that are playing and not
            // paused. For example, the 300th counted tick posts reportVideoContinue and the 301st
            // does not.
            if (currentSection != null && isPlayingVideo && "1".equals(currentSection.getType())
                    && ("mp4".equals(currentSection.getResourceType().toLowerCase())
                    || "json".equals(currentSection.getResourceType().toLowerCase()))
                    && !isPaused) {
                learnSeconds++;
                if (learnSeconds > 0 && learnSeconds % 300 == 0) {
                    reportVideoContinue();
                }
            }
            // Live sections count only while an externally launched live link is open, that is,
            // between launching it and onResume clearing isLiveOpened.
            if (currentSection != null && "2".equals(currentSection.getType()) && isLiveOpened) {
                learnSeconds++;
                if (learnSeconds > 0 && learnSeconds % 300 == 0) {
                    reportLiveAction(0);
                }
            }
            // H5 time counts only after the learner returns within five minutes. onResume has
            // already loaded learnSeconds with the seconds spent away, so 125 s away reaches the
            // 300 mark after 175 more ticks.
            if (currentSection != null && "11".equals(currentSection.getType()) && isH5Mode && !isH5Opened) {
                learnSeconds++;
                if (learnSeconds > 0 && learnSeconds % 300 == 0) {
                    reportH5Continue();
                }
            }
        }

        @Override
        public void onFinish() {
        }
    };

    /**
     * Chapters from the learn report, loaded by loadLearnReport. The method and the
     * "LogoutSuccess" event clear the list. When a section is played, a fresh report is fetched
     * instead of reading this list.
     */
    public List<ChapterItem> chapterList = new ArrayList<>();
    /**
     * needActivation is set when an activation-type course has no activation record, and it blocks
     * sign-up while isActivationCourse is also true. isInClass records whether the user's classes
     * overlap the course's class list.
     */
    public boolean needActivation = false;
    public boolean isActivationCourse = false;
    public boolean isInClass = false;
    /**
     * Working state for numberSections. It holds the dotted numbers of the chapters being walked,
     * such as "1.2." inside the second chapter of the first chapter, and each nested list removes
     * one segment when it ends.
     */
    public StringBuilder indexPrefix = new StringBuilder();
    /**
     * The five tab fragments are built with the activity. The tabs observer hands them to the
     * adapter in this order: detail, catalogue, notebook, discuss, bookmark. Event and observer
     * code calls methods on them directly.
     */
    public VideoCateFragment cateFragment = new VideoCateFragment();
    public VideoDetailFragment detailFragment = new VideoDetailFragment();
    public NoteBookFragment noteBookFragment = new NoteBookFragment();
    public DiscussFragment discussFragment = new DiscussFragment();
    public BookMarkFragment bookMarkFragment = new BookMarkFragment();
    public List<String> slicePdfList = new ArrayList<>();
    /*分页列表集合*/
    public List<ImageView> indicatorViews = new ArrayList<>();
    /**
     * 0 means continuous scrolling (setPageFling false) and 1 means one page per fling. It is
     * exchanged with PDFPlayActivity under the extra "isChangYeOrDanYe", and showFlingPopup
     * switches it.
     */
    public int pdfFlingMode = 0;

    /**
     * Handles the assist events that the player's receivers raise. The default behaviour runs
     * first, then the listed codes are handled on top of it.
     */
    public OnVideoViewEventHandler eventHandler = new OnVideoViewEventHandler() {
        @Override
        public void requestRetry(BaseVideoView view, Bundle bundle) {
            // A retry request is passed on only while this activity is the top one, so a player
            // left in the background does not retry on its own.
            if (PUtil.isTopActivity(VideoPlayActivity.this)) {
                super.requestRetry(view, bundle);
            }
        }

        @Override
        public void onAssistHandle(BaseVideoView view, int eventCode, Bundle bundle) {
            super.onAssistHandle(view, eventCode, bundle);
            switch (eventCode) {
                // -66001 marks a pause the learner chose. -111 stops playback. -104 flips the
                // orientation, and onConfigurationChanged then resizes the player. -102 opens
                // sharing. -100 acts like the back key.
                case -66001:
                    userPaused = true;
                    break;
                //播放速度
                case -120:
                    // The new rate is read as a Float under "float_data" and applied to the player
                    // view as it is.
                    Float speed = (Float) bundle.get("float_data");
                    binding.videoView.setSpeed(speed);
                    break;
                case -111:
                    binding.videoView.stop();
                    break;
                case -104:
                    setRequestedOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                case -102:
                    showShareDialog();
                    break;
                case -100:
                    // In landscape the first back step only rotates to portrait. In portrait it
                    // closes the page.
                    if (isLandscape) {
                        //横屏切换到竖屏
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else {
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * currentPage is zero-based, while labels and reports show currentPage + 1. pageCount comes
     * from the viewer, the slice list or the learn report.
     */
    public int currentPage = 0;
    public int pageCount = 0;
    /**
     * The last* id, type and resource type describe the section whose open behaviour the server
     * last accepted. postBehavior copies them from the current values only in its type-1 success
     * path. An empty lastSectionId sends reportOpen down its open-only branch.
     */
    public String lastSectionId = "";
    public String sectionId = "";
    public String lastSectionType = "";
    public String sectionType = "";
    public String lastResourceType = "";
    public String resourceType = "";
    /**
     * Position of the section being left, taken in playSection or playSectionFromRecord. PDF pages
     * are one-based, video values are seconds. reportOpen sends them in the release behaviour or
     * the first open behaviour.
     */
    public int lastPdfPage = 0;
    public int lastPdfPageCount = 0;
    public int lastVideoPosition = 0;
    public int lastVideoDuration = 0;
    /**
     * Player start position in milliseconds. It comes from learn records (seconds × 1000), from
     * playlist records or from the "videoReplyError" event. The start event (-99004) applies it
     * and then resets it to 0.
     */
    public int seekPosition = 0;

    public TrainingPlanConfig getPlanConfig() {
        return planConfig;
    }

    public ArrayList<CatagoryBean> getCatalogList() {
        return catalogList;
    }

    /**
     * Static accessors let code outside this class read the binding and the download link, and
     * read, replace or open the PDF-related state, for example from the permission helper and page
     * listener passed this activity.
     */
    public static ActivityVideoplayBinding getBinding(VideoPlayActivity activity) {
        return activity.binding;
    }

    public static String getDownloadUrl(VideoPlayActivity activity) {
        return activity.downloadUrl;
    }

    public static LoadingDialog getPdfConfig(VideoPlayActivity activity) {
        return activity.loadingDialog;
    }

    public static void setPdfConfig(VideoPlayActivity activity, LoadingDialog dialog) {
        activity.loadingDialog = dialog;
    }

    public static void openPdfFile(VideoPlayActivity activity, File file) {
        activity.openPdf(file);
    }

    /**
     * Asks the learner to open membership. Confirming opens the member centre on page 1, and
     * Cancel just closes the dialog.
     */
    public void showActivateMemberDialog() {
        Log.e("hhstest", "jin");
        Dialogs.CommonDialogBuilder builder = new Dialogs.CommonDialogBuilder(this);
        builder.setTitle(getString(R.string.Tips));
        builder.setMessage(getString(R.string.MsgConfirmActiveMember));

        builder.setPositiveButton(getString(R.string.OK), dialog -> {
            dialog.dismiss();
            Intent intent = new Intent(VideoPlayActivity.this, MemberCenterActivity.class);
            intent.putExtra(ExtraKeys.IntentKeys.getMemberPageKey(), 1);
            VideoPlayActivity.this.startActivity(intent);
        });

        builder.setNegativeButton(getString(R.string.Cancel), Dialog::dismiss);

        builder.create().show();
    }

    /**
     * Sets up the catalogue from planConfig's catalog config, then builds the page. Nothing
     * happens when planConfig is null. The config is either a small JSON object naming a stored
     * catalogue file (with both "keyOld" and "keyNew") or the catalogue array itself.
     */
    public final void loadCatalog() {
        TrainingPlanConfig config = planConfig;
        if (config != null) {
            String catalogConfig = config.getCatalogConfig();
            try {
                if (!TextUtils.isEmpty(catalogConfig)) {
                    // Only "keyOld" is used to build the fetch path; "keyNew" just has to be
                    // present for this branch to be taken.
                    if (catalogConfig.contains("keyOld") && catalogConfig.contains("keyNew")) {
                        String catalogKey = new JSONObject(catalogConfig).getString("keyOld");
                        // The "t" query parameter is the current time in milliseconds, which makes
                        // each request URL distinct so a cached copy is not returned.
                        ObsHttp.getInstance().url("https://public-cn.learning.example/" + catalogKey + "?t=" + System.currentTimeMillis()).method("GET").connect(new ObsHttp.CallBack<String>() {
                            @Override
                            public void onSuccess(String result) {
                                if (result != null) {
                                    try {
                                        //保存分列集合数据，章节
                                        catalogList = new Gson().fromJson(result, new TypeToken<ArrayList<CatagoryBean>>() {
                                        }.getType());
                                        // Titles are numbered before initViews and initObservers
                                        // run, so the page is built from the numbered tree. If
                                        // parsing throws, only a log entry is written and the page
                                        // setup below is skipped.
                                        numberSections(catalogList);
                                        initViews();
                                        initObservers();
                                    } catch (Exception e) {
                                        Log.e("exception", e.toString());
                                    }
                                }
                            }

                            // A failed download sets the page up with the current, unparsed
                            // catalog.
                            @Override
                            public void onError(int errorCode) {
                                initViews();
                                initObservers();
                            }
                        });
                    } else {
                        // With no file keys, the config string is parsed as the catalogue array
                        // directly and numbered the same way.
                        try {
                            //保存分列集合数据，章节
                            numberSections(catalogList = new Gson().fromJson(catalogConfig, new TypeToken<ArrayList<CatagoryBean>>() {
                            }.getType()));
                            initViews();
                            initObservers();
                        } catch (Exception e) {
                            Log.e("exception", e.toString());
                        }
                    }
                } else {
                    // An empty config still builds the page, using whatever catalogList holds,
                    // initially an empty list.
                    initViews();
                    initObservers();
                }
            } catch (Exception e) {
                // Any exception while reading the config, such as malformed JSON when looking up
                // "keyOld", still builds the page, then logs the error.
                initViews();
                initObservers();
                Log.e("exception", e.toString());
            }
        }
    }

    /**
     * Refreshes chapterList from the personal learn report of this course for the stored user. The
     * list is cleared first, so a failed request, an empty report or unparsable report data leave
     * it empty. The report data is a JSON string inside the first list item, parsed into
     * ReportDataListBean.
     */
    public final void loadLearnReport() {
        chapterList.clear();
        HttpParams httpParams = new HttpParams();
        httpParams.put("contextId", courseId);
        httpParams.put("contextType", "course");
        httpParams.put("reportType", "personnel");
        httpParams.put("targetId", PreferenceUtil.getString("user_id", ""));
        httpParams.put("targetType", "user");
        OkGo.get("https://api.learning.example/api_gateway/lms_msa/v0.1/learn_reports").params(httpParams).execute(new JsonCallback<ReportDataBeanAll>(ReportDataBeanAll.class) {
            @Override
            public void onError(Response<ReportDataBeanAll> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<ReportDataBeanAll> response) {
                if (response != null && response.body() != null) {
                    ReportDataBeanAll reportDataBeanAll = response.body();
                    if (reportDataBeanAll.getList() != null && reportDataBeanAll.getList().size() > 0) {
                        try {
                            ReportDataListBean reportDataListBean = new Gson().fromJson(reportDataBeanAll.getList().get(0).getReportData(), ReportDataListBean.class);
                            chapterList = reportDataListBean.getChapterList();
                        } catch (Exception e) {
                            Log.e("exception", e.toString());
                        }
                    }
                }
            }
        });
    }

    /**
     * Must run before the first rotation because onConfigurationChanged uses receiverGroup. It
     * starts in the portrait layout, enables the top controller, and wires the assist handler and
     * this activity's player-event listener to the video view.
     */
    public final void initPlayer() {
        PUtil.dip2px(this, 2.0F);
        updatePlayerLayout(false);
        receiverGroup = ReceiverGroupManager.get().getReceiverGroup(this);
        receiverGroup.getGroupValue().putBoolean("controller_top_enable", true);
        binding.videoView.setReceiverGroup(receiverGroup);
        //绑定触摸事件
        binding.videoView.setEventHandler(eventHandler);
        binding.videoView.setOnPlayerEventListener(this);
    }

    /**
     * Wires every view on the page and the data observers that open content. It is called once the
     * catalogue is known. It also starts the class-info load and the cover image fetch.
     */
    public final void initViews() {
        binding.slicePager.setOnPageChangeListener(new VerticalViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Reports each slice page turn the same way onPageChanged does for the PDF viewer.
                // pageCount is the slice list size.
                Log.e("进来了slice", "" + position);
                currentPage = position;
                pageCount = slicePdfList.size();
                BehaveBean behaveBean = new BehaveBean();
                BehaveActivity behaveActivity = new BehaveActivity();
                behaveActivity.setId(courseId);
                behaveActivity.setObjectType("course");
                BehaveContext behaveContext = new BehaveContext();
                behaveContext.setContextActivities(behaveActivity);
                behaveContext.setPlatform("Android");
                behaveBean.setContext(behaveContext);
                BehaveObj behaveObj = new BehaveObj();
                behaveObj.setId(sectionId);
                behaveObj.setObjectType("pdf");
                behaveBean.setObject(behaveObj);
                BehaveVerb behaveVerb = new BehaveVerb();
                behaveVerb.setDisplay("pdf翻页");
                behaveVerb.setId("CW_TURNING_PAGE_COURSEWARE");
                behaveBean.setVerb(behaveVerb);
                BehaveResult behaveResult = new BehaveResult();
                BehaveExtension behaveExtension = new BehaveExtension();
                behaveExtension.setMultipleValue(1);
                // Reported positions are one-based: selecting index 4 of 12 slices sends current 5
                // and max 12.
                behaveExtension.setCurrentPosition(currentPage + 1);
                behaveExtension.setMaxPosition(pageCount);
                behaveResult.setExtensions(behaveExtension);
                behaveBean.setResult(behaveResult);
                String jsonBehave = new Gson().toJson(behaveBean);
                postBehavior(jsonBehave, 0);
                // Numbers under 10 get a leading zero: index 4 of 12 shows "05" and "of 12", and
                // index 0 of 3 shows "01" and "of 03".
                if ((currentPage + 1) < 10) {
                    binding.tvCurrentPage.setText("0" + (currentPage + 1));
                } else {
                    binding.tvCurrentPage.setText("" + (currentPage + 1));
                }
                if (pageCount < 10) {
                    binding.tvTotalPage.setText("of 0" + pageCount);
                } else {
                    binding.tvTotalPage.setText("of " + pageCount);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        // Argument 1 updates the plain add-to-cart button on success; argument 2 updates the
        // member-course cart button.
        binding.tvAddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addToShoppingCart(1);
            }
        });
        binding.llAddCartMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addToShoppingCart(2);
            }
        });
        /*购买*/
        binding.tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buying needs a login. The order holds one unit of the plan's goods at its show
                // price. The returned order id goes to the payment screen with "isfromvideoplay"
                // set to 1, while the member-course buy button below sends 3.
                if (!PreferenceUtil.getBoolean("is_login", false)) {
                    LoginActivity.start((Context) VideoPlayActivity.this);
                    return;
                }
                String userId = PreferenceUtil.getString("user_id", "");
                ArrayList<Goods> cartsGoods = new ArrayList<>();
                Goods goods = new Goods();
                goods.setGoodsId(planConfig.getGoodsId());
                goods.setGoodsNum(1);
                cartsGoods.add(goods);

                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("goodsInfor", cartsGoods);
                hashMap.put("payPrice", planConfig.getShowPrice());
                hashMap.put("userId", userId);

                String map = new Gson().toJson(hashMap);
                OkGo.post("https://api.learning.example/api_gateway/mscms_msa/v1.0/orders").upJson(map)
                        .execute(new JsonCallback<OrderGoodsBean>(OrderGoodsBean.class) {
                            @Override
                            public void onError(Response<OrderGoodsBean> response) {
                                super.onError(response);
                                Log.e("hhstest", "noteList1");
                            }

                            @Override
                            public void onSuccess(Response<OrderGoodsBean> response) {
                                if (response != null && response.body() != null) {
                                    String orderId = response.body().getId();
                                    Intent intent = new Intent(VideoPlayActivity.this, SafePayActivity.class);
                                    intent.putExtra("isfromvideoplay", 1);
                                    intent.putExtra("order_id", orderId);
                                    VideoPlayActivity.this.startActivity(intent);
                                }
                            }
                        });
            }
        });
        /*购买*/
        binding.tvBuyCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PreferenceUtil.getBoolean("is_login", false)) {
                    LoginActivity.start((Context) VideoPlayActivity.this);
                    return;
                }
                String userId = PreferenceUtil.getString("user_id", "");
                ArrayList<Goods> cartsGoods = new ArrayList<>();
                Goods goods = new Goods();
                goods.setGoodsId(planConfig.getGoodsId());
                goods.setGoodsNum(1);
                cartsGoods.add(goods);

                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("goodsInfor", cartsGoods);
                hashMap.put("payPrice", planConfig.getShowPrice());
                hashMap.put("userId", userId);

                String map = new Gson().toJson(hashMap);
                OkGo.post("https://api.learning.example/api_gateway/mscms_msa/v1.0/orders").upJson(map)
                        .execute(new JsonCallback<OrderGoodsBean>(OrderGoodsBean.class) {
                            @Override
                            public void onError(Response<OrderGoodsBean> response) {
                                super.onError(response);
                                Log.e("hhstest", "noteList1");
                            }

                            @Override
                            public void onSuccess(Response<OrderGoodsBean> response) {
                                if (response != null && response.body() != null) {
                                    String orderId = response.body().getId();
                                    Intent intent = new Intent(VideoPlayActivity.this, SafePayActivity.class);
                                    intent.putExtra("isfromvideoplay", 3);
                                    intent.putExtra("order_id", orderId);
                                    VideoPlayActivity.this.startActivity(intent);
                                }
                            }
                        });
            }
        });

        /*付费会员值*/
        memberViewModel.vipForStudy.observe(this, memberData -> {
            // Answer to requestMemberStudy. A non-VIP who has not bought the member course gets
            // the membership dialog. Otherwise study starts from the first section, but only after
            // sign-up.
            if (!memberData.isVip() && !hasBoughtMemberCourse) {
                showActivateMemberDialog();
            } else {
                if (memberData.isVip()) {
                    isVip = true;
                }
                if (isSignedUp) {
                    startFirstSection(true);
                } else {
                    Toast.makeText(this, R.string.you_have_to_sign_up_to_see_it, Toast.LENGTH_SHORT).show();
                }
            }
            return null;
        }, throwable -> null);
        // A non-empty activation list means the course is active: the paid tag hides, sign-up
        // shows and two fragments refresh. An empty list falls back to checking the local cart
        // copy.
        memberViewModel.activationRecords.observe(this, listBean -> {
            if (listBean.getList().size() > 0) {
                showToast("当前课程已激活");
                binding.paidCourseTag.setVisibility(View.GONE);
                binding.signUpButton.setVisibility(View.VISIBLE);
                if (noteBookFragment != null) {
                    noteBookFragment.showRefreshView();
                }
                if (bookMarkFragment != null) {
                    bookMarkFragment.showLoading();
                }
            } else {
                checkShoppingCart();
            }
            return null;
        }, throwable -> null);
        /*直播*/
        classViewModel.liveInfo.observe(this, liveDataBeanData -> {
            // Only the first live configuration is used, and nothing opens when the list is empty.
            if (liveDataBeanData.getLiveCcConfigList().size() > 0) {
                LiveBean liveBean = liveDataBeanData.getLiveCcConfigList().get(0);
                String url = liveBean.getFlowUrl();
                String flvUrl = liveBean.getFlvUrl();
                String hlsUrl = liveBean.getHlsUrl();
                String rimpUrl = liveBean.getRimpUrl();
                String recordUrl = liveBean.getRecordUrl();
                String endTime = liveDataBeanData.getEndTime();
                // When the main flow URL is empty, the first non-empty of the flv, hls, rimp and
                // record URLs is used, otherwise an empty string. A missing record URL then falls
                // back to that choice, so a replay always has some URL.
                if (TextUtils.isEmpty(url)) {
                    if (!TextUtils.isEmpty(flvUrl)) {
                        url = flvUrl;
                    } else if (!TextUtils.isEmpty(hlsUrl)) {
                        url = hlsUrl;
                    } else if (!TextUtils.isEmpty(rimpUrl)) {
                        url = rimpUrl;
                    } else if (!TextUtils.isEmpty(recordUrl)) {
                        url = recordUrl;
                    } else {
                        url = "";
                    }
                }
                if (TextUtils.isEmpty(recordUrl)) {
                    recordUrl = url;
                }
                // Teaching method "8" only shows a tips dialog and opens no stream.
                if ("8".equals(liveDataBeanData.getTeachingMethod())) {
                    new HiTipsDialog(this, getString(R.string.hip_tips2)).show(getSupportFragmentManager(), "HiTipsDialog");
                } else if (!TextUtils.isEmpty(endTime)) {
                    long endTimestamp = TimeUtils.getTime2(endTime);
                    long nowTimestamp = System.currentTimeMillis();
                    Intent intent = new Intent();
                    if (nowTimestamp >= endTimestamp) {
                        //直播已结束，播放回放
                        if (!recordUrl.contains("class.")) {
                            if (!url.startsWith("https://welink") && !url.startsWith("http://welink")) {
                                intent.setClass(this, LiveWebActivity.class);
                                intent.putExtra(ExtraKeys.IntentKeys.getCourseIdKey(), courseId);
                                intent.putExtra("nowId", sectionId);
                                intent.putExtra(ExtraKeys.IntentKeys.getLiveUrlKey(), recordUrl);
                                startActivity(intent);
                            } else {
                                // URLs with this prefix open outside the app. Only this path sets
                                // isLiveOpened, so the timer counts live time and onResume reports
                                // the end once the learner comes back. It also posts the
                                // start-of-live behaviour now.
                                isLiveOpened = true;
                                reportLiveAction(1);
                                intent.setAction("android.intent.action.VIEW");
                                intent.setData(Uri.parse(url));
                                startActivity(intent);
                            }
                        }
                        Log.e("liveUrl", "" + url);
                    } else {
                        if (!url.contains("class.")) {
                            if (!url.startsWith("https://welink") && !url.startsWith("http://welink")) {
                                intent.setClass(this, LiveWebActivity.class);
                                intent.putExtra(ExtraKeys.IntentKeys.getCourseIdKey(), courseId);
                                intent.putExtra("nowId", sectionId);
                                intent.putExtra(ExtraKeys.IntentKeys.getLiveUrlKey(), url);
                                startActivity(intent);
                            } else {
                                isLiveOpened = true;
                                reportLiveAction(1);
                                intent.setAction("android.intent.action.VIEW");
                                intent.setData(Uri.parse(url));
                                startActivity(intent);
                            }
                        }
                        Log.e("liveUrl", "" + url);
                    }
                }
            }
            return null;
        }, throwable -> null);
        classViewModel.examInfo.observe(this, examBean -> {
            // A non-empty scene list is required. Section type "3" goes to the multi-exam screen
            // by exam name and category id. Anything else, such as type 9, goes to the exam screen
            // with the first scene's id, plan id and end time.
            List<ExamDetailBean> sceneList = examBean.getScenelist();
            if (sceneList.size() > 0) {
                if ("3".equals(sectionType)) {
                    Intent intent = new Intent(this, MutiliExamActivity.class);
                    intent.putExtra(ExtraKeys.IntentKeys.getCourseIdKey(), courseId);
                    intent.putExtra("nowId", sectionId);
                    intent.putExtra("nowType", sectionType);
                    intent.putExtra("examName", examBean.getName());
                    intent.putExtra("examCateId", examResourceId);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, ExamActivity.class);
                    intent.putExtra(ExtraKeys.IntentKeys.getExamCourseIdKey(), courseId);
                    intent.putExtra(ExtraKeys.IntentKeys.getExamSectionIdKey(), sectionId);
                    intent.putExtra(ExtraKeys.IntentKeys.getExamModeKey(), 1);
                    intent.putExtra(ExtraKeys.IntentKeys.getExamSceneIdKey(), sceneList.get(0).getId());
                    intent.putExtra(ExtraKeys.IntentKeys.getExamPlanIdKey(), sceneList.get(0).getExamPlanId());
                    intent.putExtra(ExtraKeys.IntentKeys.getExamEndTimeKey(), sceneList.get(0).getEndTime());
                    startActivity(intent);
                }
            } else {
                Toast.makeText(this, R.string.not_invite_this_exam, Toast.LENGTH_SHORT).show();
            }
            return null;
        }, throwable -> null);

        classViewModel.getTabs().observe(this, tabs -> {
            // Titles come from the fetched menu list, but the fragment list is always the fixed
            // five. The adapter pairs them by position, so the menu order must match detail,
            // catalogue, notebook, discuss, bookmark.
            List<Fragment> fragments = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            for (HotCourseMenuBean menu : tabs) {
                titles.add(menu.getName());
            }
            fragments.add(detailFragment);
            fragments.add(cateFragment);
            fragments.add(noteBookFragment);
            fragments.add(discussFragment);
            fragments.add(bookMarkFragment);

            FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), 1, fragments, titles);
            binding.viewPager.setAdapter(adapter);
            // A limit of size + 1 (6 for five pages) keeps every tab page alive when the learner
            // switches tabs.
            binding.viewPager.setOffscreenPageLimit(fragments.size() + 1);
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            binding.viewPager.setOnPageChangeListener(new VideoPageChangeListener(this));
        });

        classViewModel.loadClassInfo(this);
        // Ext8 names a stored object whose body may be an HTML figure. With no name, the bundled
        // cover image is used at once.
        String ext8Url = planConfig.getExt8();
        if (TextUtils.isEmpty(ext8Url)) {
            binding.coverImage.setImageResource(R.mipmap.icon_5g_bg);
        } else {
            ObsHttp.getInstance().url("https://public-cn.learning.example/" + ext8Url).method("GET").connect(new ObsHttp.CallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    if (result.startsWith("<figure")) {
                        // The image address sits between the opening quote after "<img src=" (9
                        // characters plus the quote) and the two characters before "</figure>".
                        // For <figure><img src="a.png"></figure> that is indexes 18 to 23, which
                        // gives "a.png".
                        String url = result.substring(result.indexOf("<img src=") + 10, result.indexOf("</figure>") - 2);
                        // Glide is skipped once the activity is destroyed, because the reply can
                        // arrive after the page closed. A body that is not a figure, or a failed
                        // fetch, shows the bundled cover.
                        if (!VideoPlayActivity.this.isDestroyed()) {
                            Glide.with(VideoPlayActivity.this).load(url).placeholder(R.mipmap.icon_5g_bg)
                                    .error(R.mipmap.icon_5g_bg)
                                    .into(binding.coverImage);
                        }
                    } else if (!VideoPlayActivity.this.isDestroyed()) {
                        Glide.with(VideoPlayActivity.this).load(R.mipmap.icon_5g_bg).placeholder(R.mipmap.icon_5g_bg)
                                .error(R.mipmap.icon_5g_bg)
                                .into(binding.coverImage);
                    }
                }

                @Override
                public void onError(int errorCode) {
                    if (!VideoPlayActivity.this.isDestroyed()) {
                        Glide.with(VideoPlayActivity.this).load(R.mipmap.icon_5g_bg).placeholder(R.mipmap.icon_5g_bg)
                                .error(R.mipmap.icon_5g_bg)
                                .into(binding.coverImage);
                    }
                }
            });
        }

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLandscape) {
                    //横屏切换到竖屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    finish();
                }
            }
        });
        binding.ivBackFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLandscape) {
                    //横屏切换到竖屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    finish();
                }
            }
        });
        binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });
        binding.ivShareFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });
        binding.btnStartStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Double taps are ignored. The catalogue must have a first top-level item with at
                // least one section, otherwise a "no course" toast is shown.
                if (PubilcUitls.isFastClick()) {
                    return;
                }
                ArrayList<CatagoryBean> list = catalogList;
                if (list != null && list.size() != 0 && catalogList.get(0).getSections() != null
                        && catalogList.get(0).getSections().size() != 0) {
                    boolean isLogin = PreferenceUtil.getBoolean("is_login", false);
                    // firstSection is the first leaf in depth-first order. Video sections (type
                    // "1") start at once without a login, while any other type needs a login and
                    // the access checks below.
                    findFirstSection(catalogList);
                    if (!"1".equals(firstSection.getType())) {
                        if (!isLogin) {
                            LoginActivity.start((Context) VideoPlayActivity.this);
                            return;
                        }
                        String userId = PreferenceUtil.getString("user_id", "");
                        List<ClassInfoVO> classData = classAndTrainBean.getClassList();
                        //判断该节课是否是专属班级
                        if ("1".equals(planConfig.getAudienceType())) {
                            if (classData != null && classData.size() > 0) {
                                HttpParams httpParams = new HttpParams();
                                httpParams.put("pageSize", 500);
                                httpParams.put("curPage", 1);
                                httpParams.put("userId", userId);
                                OkGo.get("https://api.learning.example/api_gateway/tms/tms_msa/v0.1/classes/forMyself").params(httpParams)
                                        .execute(new JsonCallback<ClassItemListBean>(ClassItemListBean.class) {
                                            @Override
                                            public void onError(Response<ClassItemListBean> response) {
                                                showToast(response.getException().getMessage());
                                            }

                                            @Override
                                            public void onSuccess(Response<ClassItemListBean> response) {
                                                if (response != null && response.body() != null && response.body().getList() != null
                                                        && response.body().getList().size() > 0) {
                                                    // Cleared before scanning so the result of an
                                                    // earlier check cannot carry over. The break only
                                                    // leaves the inner loop, but once the flag is true
                                                    // it stays true.
                                                    isInClass = false;
                                                    for (ClassItemBean classItemBean : response.body().getList()) {
                                                        for (ClassInfoVO classInfoVO : classData) {
                                                            if (classInfoVO.getClassId() != null
                                                                    && classItemBean.getClassInfoVO() != null
                                                                    && classInfoVO.getClassId().equals(classItemBean.getClassInfoVO().getClassId())) {
                                                                isInClass = true;
                                                                break;
                                                            }
                                                        }
                                                    }
                                                    if (isInClass) {
                                                        loadSignUpRecords();
                                                    } else {
                                                        checkStrategy(userId);
                                                    }
                                                } else {
                                                    checkStrategy(userId);
                                                }
                                            }
                                        });
                            } else {
                                checkStrategy(userId);
                            }
                        } else {
                            // 不是专属班级的，判断是否激活
                            HttpParams httpParams = new HttpParams();
                            httpParams.put("pageSize", 500);
                            httpParams.put("pageNum", 1);
                            httpParams.put("planId", courseId);
                            httpParams.put("userId", userId);
                            OkGo.get("https://api.learning.example/api_gateway/mscms_msa/v0.1/activationrecords").params(httpParams)
                                    .execute(new JsonCallback<HasActiveCourseBeanList>(HasActiveCourseBeanList.class) {
                                        @Override
                                        public void onError(Response<HasActiveCourseBeanList> response) {
                                            super.onError(response);
                                            showToast(response.getException().getMessage());
                                        }

                                        @Override
                                        public void onSuccess(Response<HasActiveCourseBeanList> response) {
                                            if (response != null && response.body() != null && response.body().getList() != null
                                                    && response.body().getList().size() > 0) {
                                                loadSignUpRecords();
                                            } else {
                                                loadSignUpRecords();
                                            }
                                        }
                                    });
                        }
                    } else {
                        startFirstSection(isLogin);
                    }
                    return;
                }
                Toast.makeText(VideoPlayActivity.this, R.string.now_no_course, Toast.LENGTH_SHORT).show();
            }
        });
        binding.ivPdfFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 0 opens the full-screen viewer for a result (code 103) with the current
                // page and fling mode, and onActivityResult restores both. Slice mode opens a
                // separate screen and expects nothing back.
                if (pdfMode == 0) {
                    Intent intent = new Intent(VideoPlayActivity.this, PDFPlayActivity.class);
                    intent.putExtra("pdfUrl", pdfPath);
                    intent.putExtra("downloadUrl", downloadUrl);
                    intent.putExtra("currentPage", currentPage);
                    intent.putExtra("isChangYeOrDanYe", pdfFlingMode);
                    intent.putExtra("nowId", sectionId);
                    intent.putExtra("courseId", courseId);
                    startActivityForResult(intent, 103);
                } else {
                    Intent intent = new Intent(VideoPlayActivity.this, SlicePDFPlayActivity.class);
                    intent.putExtra("slicePdfList", (ArrayList<String>) slicePdfList);
                    intent.putExtra("nowId", sectionId);
                    intent.putExtra("courseId", courseId);
                    startActivity(intent);
                }
            }
        });
        binding.ivPdfMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup lets the learner switch between page-by-page and continuous scrolling,
                // anchored to this button.
                showFlingPopup(v);
            }
        });

        binding.fourthTabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast(getString(R.string.discuss_system));
            }
        });

        binding.thirdTabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast(getString(R.string.note_book_system));
            }
        });

        binding.fifthTabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast(getString(R.string.bookmark_system));
            }
        });

        binding.vipFreeTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否登录
                if (!PreferenceUtil.getBoolean("is_login", false)) {
                    LoginActivity.start((Context) VideoPlayActivity.this);
                    return;
                }
                Intent intent = new Intent(VideoPlayActivity.this, MemberCenterActivity.class);
                intent.putExtra(ExtraKeys.IntentKeys.getMemberPageKey(), 1);
                startActivity(intent);
            }
        });
        binding.tvMemberCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PreferenceUtil.getBoolean("is_login", false)) {
                    LoginActivity.start((Context) VideoPlayActivity.this);
                    return;
                }
                Intent intent = new Intent(VideoPlayActivity.this, MemberCenterActivity.class);
                intent.putExtra(ExtraKeys.IntentKeys.getMemberPageKey(), 1);
                startActivity(intent);
            }
        });
        /*报名*/
        binding.signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PreferenceUtil.getBoolean("is_login", false)) {
                    LoginActivity.start((Context) VideoPlayActivity.this);
                    return;
                }
                // An activation-type course with no activation record cannot be signed up for.
                // Member-strategy courses check VIP status first, and the observer calls signUp
                // when allowed.
                if (isActivationCourse && needActivation) {
                    showToast(getString(R.string.please_activate_the_course_first));
                    return;
                }
                if (isMemberStrategy) {
                    memberViewModel.checkVipForSignUp();
                } else {
                    signUp();
                }
            }
        });
        binding.ivPrevPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is set to the page being left (currentPage + 1), and onPageChanged or
                // the slice listener later shows the new page. The jump target is the previous
                // zero-based index.
                if ((currentPage + 1) < 10) {
                    binding.tvCurrentPage.setText("0" + (currentPage + 1));
                } else {
                    binding.tvCurrentPage.setText("" + (currentPage + 1));
                }
                if (pdfMode == 0) {
                    binding.pdfView.jumpTo(currentPage - 1);
                } else {
                    binding.slicePager.setCurrentItem(currentPage - 1);
                }
            }
        });
        binding.ivNextPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A negative page, for example -1 after a learn position of 0, is raised to 0
                // first, so the jump goes to index 1.
                if (currentPage < 0) {
                    currentPage = 0;
                }
                if ((currentPage + 1) < 10) {
                    binding.tvCurrentPage.setText("0" + (currentPage + 1));
                } else {
                    binding.tvCurrentPage.setText("" + (currentPage + 1));
                }
                if (pdfMode == 0) {
                    binding.pdfView.jumpTo(currentPage + 1);
                } else {
                    binding.slicePager.setCurrentItem(currentPage + 1);
                }
            }
        });
    }

    /**
     * Requests the first 100 sign-up records of this plan for the stored user, filtered with
     * disableFlag 0, through classViewModel.loadPlanProgress.
     */
    public final void loadSignUpRecords() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", PreferenceUtil.getString("user_id", ""));
        httpParams.put("planId", planConfig.getId());
        httpParams.put("curPage", 1);
        httpParams.put("pageSize", 100);
        httpParams.put("disableFlag", 0);
        classViewModel.loadPlanProgress(httpParams);
    }

    /**
     * Used before non-media sections: playback counting stops, the PDF and video views are hidden
     * and the cover shows in their place.
     */
    public final void hidePlayers() {
        isPlayingVideo = false;
        hidePdfLayout();
        hideVideoView();
        showCover();
    }

    /**
     * isPlayingVideo is set before the network check, so the timer and onResume treat the section
     * as playing even when start was held back.
     */
    public final void startVideo() {
        isPlayingVideo = true;
        if (!BaseApplication.playOnMobileNetwork) {
            int network = NetworkUtils.getNetworkState(this);
            // Without playOnMobileNetwork, playback starts only when the network state is 1 (Wi-Fi) or not
            // positive. Otherwise the data source is set but the video is not started, while
            // isPlayingVideo is already true.
            if (network > 0 && network != 1) {
                Log.e("hhs1111", "1111");
            } else {
                Log.e("hhs1111", "2222");
                binding.videoView.start();
            }
        } else {
            Log.e("hhs1111", "3333");
            binding.videoView.start();
        }
    }

    /**
     * These only set flags on the fragments; what the fragments do with them happens inside the
     * fragments.
     */
    public void markBookMarkRefresh() {
        bookMarkFragment.loginDialogShow = true;
    }

    public void markDiscussRefresh() {
        discussFragment.showLoginPrompt = true;
    }

    public void markNoteBookRefresh() {
        noteBookFragment.showLoginDialog = true;
    }

    public void showCover() {
        binding.coverView.setVisibility(View.VISIBLE);
    }

    public void showSdcardPermissionDialog() {
        new PermissionDialogFragment(this,
                getString(R.string.permissionsdcard),
                getString(R.string.open_permission_sdcard), 0)
                .show(getSupportFragmentManager(),
                        "permissionDialogFragment");
    }

    /**
     * The PDF layout shows either the file viewer with its scroll-mode button (mode 0) or the
     * slice pager with that button hidden.
     */
    public void showPdfLayout() {
        binding.pdfLayout.setVisibility(View.VISIBLE);
        if (pdfMode == 0) {
            binding.ivPdfMode.setVisibility(View.VISIBLE);
            binding.pdfView.setVisibility(View.VISIBLE);
            binding.slicePager.setVisibility(View.GONE);
        } else {
            binding.ivPdfMode.setVisibility(View.GONE);
            binding.slicePager.setVisibility(View.VISIBLE);
            binding.pdfView.setVisibility(View.GONE);
        }
    }

    /**
     * The share link is built from courseId. The plan description is read as JSON and its "desc"
     * value becomes the share text; a description that is not JSON, or has no "desc", gives empty
     * text.
     */
    public final void showShareDialog() {
        String shareUrl = "https://www.learning.example/#/tenant/CourseDetail?id=" + courseId;
        String des = classAndTrainBean.getTrainingPlanConfig().getDescription();
        String desNew = "";
        try {
            JSONObject jsonObject = new JSONObject(des);
            if (jsonObject.has("desc")) {
                desNew = jsonObject.getString("desc");
            }
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }

        String finalDesNew = desNew;
        // The dialog and its listener are built only on the first call, so the link and text
        // captured then are the ones shared on later calls too.
        if (shareDialog == null) {
            shareDialog = new ShareDialog3Fragment(this, 0);
            shareDialog.setListener(new ShareDialog3Fragment.Share3Listener() {
                @Override
                public void onWechatClick() {
                    WeChatHelper.shareWebpage(VideoPlayActivity.this,
                            shareUrl, classAndTrainBean.getTrainingPlanConfig().getPlanName(),
                            finalDesNew, BitmapFactory.decodeResource(
                                    getResources(),
                                    R.mipmap.icon_app), 0);
                    shareDialog.dismiss();
                }

                @Override
                public void onMomentClick() {
                    WeChatHelper.shareWebpage(VideoPlayActivity.this,
                            shareUrl, classAndTrainBean.getTrainingPlanConfig().getPlanName(),
                            finalDesNew, BitmapFactory.decodeResource(
                                    getResources(),
                                    R.mipmap.icon_app), 1);
                    shareDialog.dismiss();
                }

                @Override
                public void onCopyLinkClick() {
                    // Copy-link puts the share link on the clipboard as plain text. The poster
                    // option opens the poster screen with the whole course bean and leaves the
                    // dialog open.
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(ClipData.newPlainText("Label", shareUrl));
                    shareDialog.dismiss();
                    Toast.makeText(VideoPlayActivity.this, R.string.copy_link_success, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onPosterClick() {
                    Intent intent = new Intent(VideoPlayActivity.this, ShareThreeActivity.class);
                    intent.putExtra("shareType", 1);
                    intent.putExtra("shareBean", classAndTrainBean);
                    startActivity(intent);
                }
            });
        }

        shareDialog.show(getSupportFragmentManager(), "ShareDialogFragment");
    }

    /**
     * Only menu types 2 and 4 change anything, showing the bottom bar with the third or the fifth
     * button. Other types leave the bar as it is.
     */
    public final void showStudyMenu() {
        if (menuType == 2) {
            binding.bottomLayout.setVisibility(View.VISIBLE);
            binding.signUpButton.setVisibility(View.GONE);
            binding.thirdTabButton.setVisibility(View.VISIBLE);
            binding.fourthTabButton.setVisibility(View.GONE);
            binding.fifthTabButton.setVisibility(View.GONE);
        }
        if (menuType == 4) {
            binding.bottomLayout.setVisibility(View.VISIBLE);
            binding.signUpButton.setVisibility(View.GONE);
            binding.thirdTabButton.setVisibility(View.GONE);
            binding.fourthTabButton.setVisibility(View.GONE);
            binding.fifthTabButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same menu choice as showStudyMenu, and it also hides the paid-course tag.
     */
    public final void showStudyMenuHideBuy() {
        if (menuType == 2) {
            binding.signUpButton.setVisibility(View.GONE);
            binding.bottomLayout.setVisibility(View.VISIBLE);
            binding.paidCourseTag.setVisibility(View.GONE);
            binding.thirdTabButton.setVisibility(View.VISIBLE);
            binding.fourthTabButton.setVisibility(View.GONE);
            binding.fifthTabButton.setVisibility(View.GONE);
        }
        if (menuType == 4) {
            binding.signUpButton.setVisibility(View.GONE);
            binding.bottomLayout.setVisibility(View.VISIBLE);
            binding.paidCourseTag.setVisibility(View.GONE);
            binding.thirdTabButton.setVisibility(View.GONE);
            binding.fourthTabButton.setVisibility(View.GONE);
            binding.fifthTabButton.setVisibility(View.VISIBLE);
        }
    }

    public void showVideoView() {
        binding.videoView.setVisibility(View.VISIBLE);
    }

    /*免费立即观看*/
    public void startStudy() {
        // Study starts only after sign-up; otherwise a toast asks the learner to sign up.
        if (isSignedUp) {
            startFirstSection(true);
        } else {
            Toast.makeText(this, R.string.you_have_to_sign_up_to_see_it, Toast.LENGTH_SHORT).show();
        }
    }

    //购买会员
    public void requestMemberStudy() {
        // Its answer arrives in the vipForStudy observer in initViews.
        memberViewModel.checkVipForStudy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the full-screen viewer's result (code 103 with OK) is used. It restores the fling
        // mode (0 continuous, anything else page-by-page) and jumps to the page the learner
        // reached there.
        if (requestCode == 103 && resultCode == RESULT_OK) {
            int pdfPage = data.getIntExtra("pdfPage", 0);
            pdfFlingMode = data.getIntExtra("isChangYeOrDanYe", 0);
            if (pdfFlingMode == 0) {
                binding.pdfView.setPageFling(false);
            } else {
                binding.pdfView.setPageFling(true);
            }
            binding.pdfView.jumpTo(pdfPage);
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape the back key only rotates to portrait; the default back handling runs only
        // in portrait.
        if (isLandscape) {
            //横屏切换到竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The popup and share dialog are closed because they were placed for the old orientation.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        // Landscape fills the screen with the player, and portrait restores the 16:9 box. The
        // receiver group is told the new orientation so its controls can adapt.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //切换为横屏模式，保持全屏显示
            isLandscape = true;
            updatePlayerLayout(true);
        } else {
            //切换为竖屏模式，非全屏显示
            isLandscape = false;
            updatePlayerLayout(false);
        }
        receiverGroup.getGroupValue().putBoolean("isLandscape", isLandscape);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen awake while this page is open, so the display does not turn off during
        // playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        EventBus.getDefault().register(this);
        binding = (ActivityVideoplayBinding) getBinding();
        // The course bean and id come from the launching intent. A bean in the intent lets setup
        // run at once; without one the course is fetched by id first.
        classAndTrainBean = (ClassAndTrainBean) getIntent().getSerializableExtra(ExtraKeys.IntentKeys.getCourseBeanKey());
        courseId = getIntent().getStringExtra(ExtraKeys.IntentKeys.getCourseIdKey());
        getIntent().getStringExtra(ExtraKeys.IntentKeys.getEntranceKey());
        // Started before any section is chosen; ticks count nothing until currentSection is set.
        learnTimer.start();

        if (classAndTrainBean == null) {
            // Fetch path: course info by id arrives first, then the course list by id (page size
            // 1). The courseList observer below finishes setup with initPlayer and loadCatalog.
            classViewModel.courseInfo.observe(this, courseBean -> {
                Log.e("hhstest2", "接口通了");
                classAndTrainBean = courseBean;
                HttpParams httpParams = new HttpParams();
                httpParams.put("id", courseId);
                httpParams.put("curPage", 1);
                httpParams.put("pageSize", 1);
                classViewModel.loadCourseByParams(httpParams, this);
                return null;
            }, throwable -> {
                showToast(throwable);
                return null;
            });
            classViewModel.loadCourseInfo(courseId, this);
        } else {
            // A publish flag of 0 shows an "off the shelf" toast and finishes the page. courseId
            // is then taken from the plan config instead of the intent.
            planConfig = classAndTrainBean.getTrainingPlanConfig();
            if (planConfig.getPublishFlag() == 0) {
                showToast(getString(R.string.course_xiajia));
                finish();
            }
            courseId = planConfig.getId();
            initPlayer();
            loadCatalog();
        }

        classViewModel.courseList.observe(this, courseData -> {
            // Copies the goods and pricing fields (goods id, name, url, description, show price,
            // price, sale strategies) from the freshly listed course onto the bean, then reads
            // planConfig from the updated bean.
            if (courseData != null && courseData.getList() != null && courseData.getList().size() > 0) {
                ClassAndTrainBean courseNew = courseData.getList().get(0);
                if (courseNew != null) {
                    classAndTrainBean.getTrainingPlanConfig().setGoodsId(courseNew.getTrainingPlanConfig().getGoodsId());
                    classAndTrainBean.getTrainingPlanConfig().setGoodsName(courseNew.getTrainingPlanConfig().getGoodsName());
                    classAndTrainBean.getTrainingPlanConfig().setGoodsUrl(courseNew.getTrainingPlanConfig().getGoodsUrl());
                    classAndTrainBean.getTrainingPlanConfig().setGoodsDescription(courseNew.getTrainingPlanConfig().getGoodsDescription());
                    classAndTrainBean.getTrainingPlanConfig().setShowPrice(courseNew.getTrainingPlanConfig().getShowPrice());
                    classAndTrainBean.getTrainingPlanConfig().setPrice(courseNew.getTrainingPlanConfig().getPrice());
                    classAndTrainBean.getTrainingPlanConfig().setSaleStrategyList(courseNew.getTrainingPlanConfig().getSaleStrategyList());
                }
            }
            planConfig = classAndTrainBean.getTrainingPlanConfig();
            if (planConfig.getPublishFlag() == 0) {
                showToast(getString(R.string.course_xiajia));
                finish();
            }
            initPlayer();
            loadCatalog();
            return null;
        }, throwable -> {
            showToast(throwable);
            return null;
        });
    }

    @Override
    public void onDestroy() {
        // The release behaviour goes out first, while sectionId and the player position are still
        // available.
        reportRelease();
        EventBus.getDefault().unregister(this);
        learnTimer.cancel();
        binding.videoView.stopPlayback();
        if (receiverGroup != null) {
            // Receivers are cleared and the group reference dropped, so onConfigurationChanged
            // must not run after this point.
            receiverGroup.clearReceivers();
        }
        receiverGroup = null;
        super.onDestroy();
    }

    /**
     * Sticky subscription: the most recent event of this type posted earlier is also delivered
     * when onCreate registers, and every handler runs on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData eventBusData) {
        if (eventBusData.getKey().equals("LoginSuccess")) {
            Log.e("hhslogin", "loginsuccess");
            // After a login the learn report is reloaded and access checked with showStart 2,
            // which also reveals the study menu where allowed.
            loginState = 2;
            loadLearnReport();
            checkAccess(2);
        } else if (eventBusData.getKey().equals("close_videoplay_activity")) {
            Log.e("close", "searchIndexClose");
            if (!isDestroyed()) {
                finish();
            }
        } else if (eventBusData.getKey().equals("isfromvideoplay")) {
            // A completed course payment: the course counts as bought, the paid tag hides, and the
            // sign-up records are reloaded to unlock sections.
            hasBoughtCourse = true;
            binding.paidCourseTag.setVisibility(View.GONE);
            if (loginState == 2) {
                showStudyMenu();
            }
            loadSignUpRecords();
        } else if (eventBusData.getKey().equals("isfromvideoplaybuyMoney")) {
            hasBoughtMemberCourse = true;
            binding.vipPaidTag.setVisibility(View.GONE);
            if (loginState == 2) {
                showStudyMenu();
            }
            loadSignUpRecords();
        } else if (eventBusData.getKey().equals("LogoutSuccess")) {
            chapterList.clear();
        } else if (eventBusData.getKey().equals("payToIndex")) {
            finish();
        } else if (eventBusData.getKey().equals("videoReply")) {
            //拖动进度条请求成功
            isVideoReplay = true;
            playSection(currentSection, Double.valueOf(0.0), Double.valueOf(0.0));
        } else if (eventBusData.getKey().equals("videoReplyError")) {
            // The event carries the position to seek to. If it cannot be read as an integer the
            // seek is 0, and the current section is played again.
            String position = eventBusData.getData().toString();
            try {
                seekPosition = Integer.parseInt(position);
            } catch (Exception e) {
                seekPosition = 0;
                Log.e("exception", e.toString());
            }
            playSection(currentSection, Double.valueOf(0.0), Double.valueOf(0.0));
        } else if (eventBusData.getKey().equals("videoPlayPause")) {
            //视频播放暂停
            learnSeconds = 0;
            // learnSeconds restarts after a pause or seek, so the five-minute count measures
            // unbroken viewing.
            isPaused = true;
            reportVideoAction(0);
        } else if (eventBusData.getKey().equals("videoPlayUnPause")) {
            //视频播放取消暂停
            isPaused = false;
            reportVideoAction(1);
        } else if (eventBusData.getKey().equals("videoSeek")) {
            //视频拖动进度条
            learnSeconds = 0;
            reportVideoAction(2);
        } else if (eventBusData.getKey().equals("jihuo_videopalyactivity_vip")) {
            // Both VIP events make the learner a VIP, hide the member tags and refresh two
            // fragments. If the learner is signed up, every section is unlocked and the catalogue
            // tree redrawn.
            isVip = true;
            binding.vipFreeTag.setVisibility(View.GONE);
            binding.vipPaidTag.setVisibility(View.GONE);
            if (noteBookFragment != null) {
                noteBookFragment.showRefreshView();
            }
            if (bookMarkFragment != null) {
                bookMarkFragment.showLoading();
            }
            if (isSignedUp) {
                unlockSections(catalogList);
                cateFragment.updateTreeData();
            }
        } else if (eventBusData.getKey().equals("isfromvideoplayvip") || eventBusData.getKey().equals("payToIndex1")) {
            isVip = true;
            binding.vipFreeTag.setVisibility(View.GONE);
            binding.vipPaidTag.setVisibility(View.GONE);
            if (noteBookFragment != null) {
                noteBookFragment.showRefreshView();
            }
            if (bookMarkFragment != null) {
                bookMarkFragment.showLoading();
            }
            if (isSignedUp) {
                unlockSections(catalogList);
                cateFragment.updateTreeData();
            }
        }
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        //设置当前页为开始页
        currentPage = page;
        this.pageCount = pageCount;
        BehaveBean behaveBean = new BehaveBean();
        BehaveActivity behaveActivity = new BehaveActivity();
        behaveActivity.setId(courseId);
        behaveActivity.setObjectType("course");
        BehaveContext behaveContext = new BehaveContext();
        behaveContext.setContextActivities(behaveActivity);
        behaveContext.setPlatform("Android");
        behaveBean.setContext(behaveContext);
        BehaveObj behaveObj = new BehaveObj();
        behaveObj.setId(sectionId);
        behaveObj.setObjectType("pdf");
        behaveBean.setObject(behaveObj);
        BehaveVerb behaveVerb = new BehaveVerb();
        behaveVerb.setDisplay("pdf翻页");
        behaveVerb.setId("CW_TURNING_PAGE_COURSEWARE");
        behaveBean.setVerb(behaveVerb);
        BehaveResult behaveResult = new BehaveResult();
        BehaveExtension behaveExtension = new BehaveExtension();
        behaveExtension.setMultipleValue(1);
        behaveExtension.setCurrentPosition(currentPage + 1);
        behaveExtension.setMaxPosition(this.pageCount);
        behaveResult.setExtensions(behaveExtension);
        behaveBean.setResult(behaveResult);
        postBehavior(new Gson().toJson(behaveBean), 0);

        if ((currentPage + 1) < 10) {
            binding.tvCurrentPage.setText("0" + (currentPage + 1));
        } else {
            binding.tvCurrentPage.setText("" + (currentPage + 1));
        }

        if (pageCount < 10) {
            binding.tvTotalPage.setText("of 0" + pageCount);
        } else {
            binding.tvTotalPage.setText("of " + pageCount);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the page as paused so the timer stops counting video. For an mp4 or json video
        // section, learnSeconds also restarts.
        isPaused = true;
        CatagoryBean section = currentSection;
        if (section != null && "1".equals(section.getType()) && isPlayingVideo
                && ("mp4".equals(currentSection.getResourceType().toLowerCase())
                || "json".equals(currentSection.getResourceType().toLowerCase()))) {
            learnSeconds = 0;
        }
        // With player state 6 the player is left alone. Otherwise a player in a playback state is
        // paused and any other player is stopped.
        if (binding.videoView.getState() == 6) {
            return;
        }
        if (binding.videoView.isInPlaybackState()) {
            binding.videoView.pause();
        } else {
            binding.videoView.stop();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission answers are handed to VideoPlayPermissionHelper together with this activity.
        VideoPlayPermissionHelper.onPermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from an external live link posts the end-of-live behaviour and clears the
        // flag, so the timer stops counting live time.
        if (isLiveOpened) {
            isLiveOpened = false;
            learnSeconds = 0;
            reportLiveAction(2);
        }

        // Returning from an H5 section: more than 300,000 ms (five minutes) away posts a separate
        // H5 open behaviour directly, so the last* fields are untouched, and restarts the count. A
        // shorter stay seeds the timer with the seconds spent away.
        if (isH5Mode && isH5Opened) {
            isH5Opened = false;
            h5ReturnTime = System.currentTimeMillis();
            long elapsed = h5ReturnTime - h5OpenTime;
            if (elapsed > 300000L) {
                learnSeconds = 0;
                BehaveBean behaveBean = new BehaveBean();
                BehaveActivity behaveActivity = new BehaveActivity();
                behaveActivity.setId(courseId);
                behaveActivity.setObjectType("course");
                BehaveContext behaveContext = new BehaveContext();
                behaveContext.setContextActivities(behaveActivity);
                behaveContext.setPlatform("Android");
                behaveBean.setContext(behaveContext);
                BehaveObj behaveObj = new BehaveObj();
                behaveObj.setId(sectionId);
                behaveObj.setObjectType("H5");
                behaveBean.setObject(behaveObj);
                BehaveVerb behaveVerb = new BehaveVerb();
                behaveVerb.setDisplay("打开课件");
                behaveVerb.setId("CW_OPEN_COURSEWARE");
                behaveBean.setVerb(behaveVerb);
                BehaveResult behaveResult = new BehaveResult();
                BehaveExtension behaveExtension = new BehaveExtension();
                behaveExtension.setMultipleValue(1);
                behaveExtension.setSectionCompleteFlag(0);
                behaveResult.setExtensions(behaveExtension);
                behaveBean.setResult(behaveResult);
                String jsonBehave = new Gson().toJson(behaveBean);

                OkGo.post("https://api.learning.example/api_gateway/lms_msa/v0.1/behaviors").upJson(jsonBehave)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    new JSONObject(response.body()).optInt("status");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            } else {
                // For example, 125,400 ms away gives learnSeconds 125, so the next continue report
                // comes 175 counted seconds later.
                learnSeconds = (int) (elapsed / 1000L);
            }
        }
        if (binding.videoView.getState() == 6) {
            return;
        }
        if (binding.videoView.isInPlaybackState()) {
            // Only a player in a playback state that the learner did not pause is resumed. A
            // player that is not in a playback state but was meant to be playing is replayed from
            // 0.
            if (!userPaused && isPlayingVideo) {
                isPaused = false;
                binding.videoView.resume();
            }
        } else if (isPlayingVideo) {
            binding.videoView.rePlay(0);
        }
    }

    /*报名*/
    public final void signUp() {
        // Sign-up sends the plan's enrol code, the plan id and the current time formatted by
        // MyTimeUtils. The result arrives in the signUpResult observer.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("enrollCode", planConfig.getEnrollCode());
        hashMap.put("planId", planConfig.getId());
        hashMap.put("signDate", MyTimeUtils.getStringTime(System.currentTimeMillis()));
        String map = new Gson().toJson(hashMap);
        classViewModel.loadSignUp(map);
    }

    /*查看课程是否在购物车*/
    public final void checkShoppingCart() {
        Log.e("shop", "进来了");
        // The cart is a JSON list stored per user under "<userId>shoppingcar". If any entry's id
        // equals courseId, the add-to-cart button shows "already in cart" and is disabled. An
        // empty or unparsable list leaves the button as it is.
        String str = (String) SPUtils.get(this, PreferenceUtil.getString("user_id", "") + "shoppingcar", "");
        if (!TextUtils.isEmpty(str)) {
            try {
                ArrayList<ShoppingCarBean> shopList = new Gson().fromJson(str, new TypeToken<ArrayList<ShoppingCarBean>>() {
                }.getType());
                for (int i = 0; i < shopList.size(); i++) {
                    if (courseId.equals(shopList.get(i).getId())) {
                        binding.tvAddCart.setText(R.string.has_in_shappingcar);
                        binding.tvAddCart.setEnabled(false);
                        return;
                    }
                }
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
        }
    }

    /**
     * Registers the sign-up, VIP and member observers, then starts the access flow. A logged-in
     * learner goes through loadLearnReport and checkAccess(1). A guest only gets tags and buttons
     * from the first sale strategy.
     */
    public final void initObservers() {
        //报名成功
        classViewModel.signUpResult.observe(this, signUpBean -> {
            showToast(getString(R.string.sign_up_success));
            isSignedUp = true;
            // Sign-up unlocks every section and redraws the tree; discussions reload when the
            // discuss button is the chosen one. Every bottom item is hidden first, then only the
            // menu type's button is shown again.
            unlockSections(catalogList);
            cateFragment.updateTreeData();
            if (menuType == 3) {
                if (discussFragment != null) {
                    discussFragment.requestDiscussList();
                }
            }
            binding.bottomLayout.setVisibility(View.GONE);
            binding.signUpButton.setVisibility(View.GONE);
            binding.thirdTabButton.setVisibility(View.GONE);
            binding.fourthTabButton.setVisibility(View.GONE);
            binding.fifthTabButton.setVisibility(View.GONE);
            binding.paidCourseTag.setVisibility(View.GONE);
            if (menuType != 0 && menuType != 1) {
                if (menuType == 2) {
                    binding.bottomLayout.setVisibility(View.VISIBLE);
                    binding.thirdTabButton.setVisibility(View.VISIBLE);
                } else if (menuType == 3) {
                    binding.bottomLayout.setVisibility(View.VISIBLE);
                    binding.fourthTabButton.setVisibility(View.VISIBLE);
                } else {
                    binding.bottomLayout.setVisibility(View.VISIBLE);
                    binding.fifthTabButton.setVisibility(View.VISIBLE);
                }
            }
            return null;
        }, throwable -> null);
        classViewModel.signUpRecords.observe(this, listBean -> {
            // A non-empty list means the learner is signed up. The catalogue is redrawn in every
            // case, and the menu shows the same way as after a fresh sign-up.
            if (listBean.getList().size() > 0) {
                Log.e("hhstest", "进来了3");
                isSignedUp = true;
                // Sections unlock for a paid course only once it is bought, and for a member
                // course only for a VIP or a bought copy. Any other course unlocks on sign-up
                // alone.
                // The catalogue's own sign-up reply may have come before the purchase was known,
                // so an unlocked catalogue is redrawn here too, resuming the last learned section.
                if (isPaidCourse) {
                    if (hasBoughtCourse) {
                        unlockSections(catalogList);
                        cateFragment.prepareSections();
                    }
                } else if (isMemberStrategy) {
                    if (isVip || hasBoughtMemberCourse) {
                        unlockSections(catalogList);
                        cateFragment.prepareSections();
                    }
                } else {
                    unlockSections(catalogList);
                    cateFragment.prepareSections();
                }
                cateFragment.refreshTree();
                binding.signUpButton.setVisibility(View.GONE);
                binding.thirdTabButton.setVisibility(View.GONE);
                binding.fourthTabButton.setVisibility(View.GONE);
                binding.fifthTabButton.setVisibility(View.GONE);
                binding.paidCourseTag.setVisibility(View.GONE);
                if (menuType != 0 && menuType != 1) {
                    if (menuType == 2) {
                        binding.bottomLayout.setVisibility(View.VISIBLE);
                        binding.thirdTabButton.setVisibility(View.VISIBLE);
                    } else if (menuType == 3) {
                        binding.bottomLayout.setVisibility(View.VISIBLE);
                        binding.fourthTabButton.setVisibility(View.VISIBLE);
                    } else {
                        binding.bottomLayout.setVisibility(View.VISIBLE);
                        binding.fifthTabButton.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Not signed up: the sign-up button shows unless the menu type is 2 or 4.
                if (menuType != 2 && menuType != 4) {
                    binding.signUpButton.setVisibility(View.VISIBLE);
                }
                Log.e("testtest", "还没报名");
            }
            return null;
        }, throwable -> null);

        memberViewModel.vipForSignUp.observe(this, memberData -> {
            // Signing up under the member strategy needs VIP status or a bought member course;
            // otherwise the membership dialog shows instead.
            if (!memberData.isVip() && !hasBoughtMemberCourse) {
                showActivateMemberDialog();
            } else {
                if (memberData.isVip()) {
                    isVip = true;
                }
                signUp();
            }
            return null;
        }, throwable -> null);
        memberViewModel.vipStatus.observe(this, memberData -> {
            // A VIP gets the study menu and hidden member tags, but only after a LoginSuccess
            // event (loginState 2). Both branches then reload the sign-up records.
            if (memberData.isVip()) {
                isVip = true;
                if (loginState == 2) {
                    showStudyMenu();
                    binding.vipPaidTag.setVisibility(View.GONE);
                    binding.vipFreeTag.setVisibility(View.GONE);
                }
                loadSignUpRecords();
            } else {
                isVip = false;
                if (noteBookFragment != null) {
                    noteBookFragment.hideRefreshView();
                }
                if (bookMarkFragment != null) {
                    bookMarkFragment.hideLoading();
                }
                // A non-VIP sees the free-member tag, or the paid-member tag when not bought,
                // unless the menu type is 2 or 4.
                if (isFreeMemberCourse) {
                    if (menuType != 2 && menuType != 4) {
                        binding.bottomLayout.setVisibility(View.VISIBLE);
                        binding.vipFreeTag.setVisibility(View.VISIBLE);
                    }
                } else if (isPaidMemberCourse && !hasBoughtMemberCourse) {
                    if (menuType != 2 && menuType != 4) {
                        binding.bottomLayout.setVisibility(View.VISIBLE);
                        binding.vipPaidTag.setVisibility(View.VISIBLE);
                    }
                }
                loadSignUpRecords();
            }
            return null;
        }, throwable -> null);
        if (PreferenceUtil.getBoolean("is_login", false)) {
            loadLearnReport();
            loginState = 1;
            checkAccess(1);
        } else if (planConfig.getSaleStrategyList() != null && planConfig.getSaleStrategyList().size() > 0) {
            //是否收费
            int strategy = planConfig.getSaleStrategyList().get(0).getStrategyType();
            if (strategy == 1) {
                Double price = Double.parseDouble(planConfig.getShowPrice());
                if (price.doubleValue() == 0.0) {
                    binding.paidCourseTag.setVisibility(View.GONE);
                    binding.signUpButton.setVisibility(View.VISIBLE);
                } else {
                    isPaidCourse = true;
                    binding.paidCourseTag.setVisibility(View.VISIBLE);
                    // The price is shown through Double's toString, so a show price of "99"
                    // appears as "¥99.0" followed by the buy text.
                    binding.tvBuy.setText("¥" + price + getString(R.string.buy));
                }
            } else if (strategy == 2) {
                isMemberStrategy = true;
                binding.paidCourseTag.setVisibility(View.GONE);
                binding.signUpButton.setVisibility(View.VISIBLE);
                Double price = Double.parseDouble(planConfig.getShowPrice());
                if (price.doubleValue() == 0.0) {
                    isFreeMemberCourse = true;
                    binding.vipFreeTag.setVisibility(View.VISIBLE);
                } else {
                    isPaidMemberCourse = true;
                    binding.vipPaidTag.setVisibility(View.VISIBLE);
                    binding.tvBuyCourse.setText("¥" + price + getString(R.string.buy));
                }
            } else {
                binding.paidCourseTag.setVisibility(View.GONE);
                binding.signUpButton.setVisibility(View.VISIBLE);
            }
        } else {
            binding.paidCourseTag.setVisibility(View.GONE);
            binding.signUpButton.setVisibility(View.VISIBLE);
        }
    }

    public void hideCover() {
        binding.coverView.setVisibility(View.GONE);
    }

    public void hidePdfLayout() {
        binding.pdfLayout.setVisibility(View.INVISIBLE);
    }

    public void hideVideoView() {
        binding.videoView.setVisibility(View.INVISIBLE);
    }

    /**
     * 删除缓存的 m3u8 与 key 文件
     */
    public final void clearM3u8Cache() {
        // Only files ending in .key or .m3u8 are deleted; downloaded PDFs in the same folder stay.
        // The folder is created if missing, so later writes can rely on it.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String sdPath = Environment.getExternalStorageDirectory() + "/HWPDF/.nomedia/";
            File appDir = new File(sdPath);
            if (!appDir.exists()) {
                appDir.mkdirs();
            }
            File[] cacheFiles = appDir.listFiles();
            if (cacheFiles != null) {
                for (File cacheFile : cacheFiles) {
                    String name = cacheFile.getName();
                    if (name.endsWith(".key") || name.endsWith(".m3u8")) {
                        cacheFile.delete();
                    }
                }
            }
        }
    }

    /**
     * Posted by the timer every 300 counted seconds while an H5 section is active, with the
     * completion flag 0.
     */
    public final void reportH5Continue() {
        BehaveBean behaveBean = new BehaveBean();
        BehaveActivity behaveActivity = new BehaveActivity();
        behaveActivity.setId(courseId);
        behaveActivity.setObjectType("course");
        BehaveContext behaveContext = new BehaveContext();
        behaveContext.setContextActivities(behaveActivity);
        behaveContext.setPlatform("Android");
        behaveBean.setContext(behaveContext);
        BehaveObj behaveObj = new BehaveObj();
        behaveObj.setId(sectionId);
        behaveObj.setObjectType("H5");
        behaveBean.setObject(behaveObj);
        BehaveVerb behaveVerb = new BehaveVerb();
        behaveVerb.setDisplay("持续学习");
        behaveVerb.setId("CW_LEARN_CONTINUE_COURSEWARE");
        behaveBean.setVerb(behaveVerb);
        BehaveResult behaveResult = new BehaveResult();
        BehaveExtension behaveExtension = new BehaveExtension();
        behaveExtension.setMultipleValue(1);
        behaveExtension.setSectionCompleteFlag(0);
        behaveResult.setExtensions(behaveExtension);
        behaveBean.setResult(behaveResult);
        postBehavior(new Gson().toJson(behaveBean), 0);
    }

    /**
     * Posted on each start event (-99004) with position 0 and the duration in whole seconds. For
     * example, a duration of 125,400 ms reports 125.
     */
    public final void reportVideoStart() {
        BehaveBean behaveBean = new BehaveBean();
        BehaveActivity behaveActivity = new BehaveActivity();
        behaveActivity.setId(courseId);
        behaveActivity.setObjectType("course");
        BehaveContext behaveContext = new BehaveContext();
        behaveContext.setContextActivities(behaveActivity);
        behaveContext.setPlatform("Android");
        behaveBean.setContext(behaveContext);
        BehaveObj behaveObj = new BehaveObj();
        behaveObj.setId(sectionId);
        behaveObj.setObjectType("video");
        behaveBean.setObject(behaveObj);
        BehaveVerb behaveVerb = new BehaveVerb();
        behaveVerb.setDisplay("播放视频课件");
        behaveVerb.setId("CW_PLAY_VIDEO_COURSEWARE");
        behaveBean.setVerb(behaveVerb);
        BehaveResult behaveResult = new BehaveResult();
        BehaveExtension behaveExtension = new BehaveExtension();
        behaveExtension.setMultipleValue(1);
        behaveExtension.setSectionCompleteFlag(0);
        behaveExtension.setCurrentPosition(0);
        behaveExtension.setMaxPosition(binding.videoView.getDuration() / 1000);
        behaveResult.setExtensions(behaveExtension);
        behaveBean.setResult(behaveResult);
        postBehavior(new Gson().toJson(behaveBean), 0);
    }

    /**
     * Posted by the timer every 300 counted seconds of video. Position and duration are in whole
     * seconds, rounded down by integer division.
     */
    public final void reportVideoContinue() {
        BehaveBean behaveBean = new BehaveBean();
        BehaveActivity behaveActivity = new BehaveActivity();
        behaveActivity.setId(courseId);
        behaveActivity.setObjectType("course");
        BehaveContext behaveContext = new BehaveContext();
        behaveContext.setContextActivities(behaveActivity);
        behaveContext.setPlatform("Android");
        behaveBean.setContext(behaveContext);
        BehaveObj behaveObj = new BehaveObj();
        behaveObj.setId(sectionId);
        behaveObj.setObjectType("video");
        behaveBean.setObject(behaveObj);
        BehaveVerb behaveVerb = new BehaveVerb();
        behaveVerb.setDisplay("持续学习");
        behaveVerb.setId("CW_LEARN_CONTINUE_COURSEWARE");
        behaveBean.setVerb(behaveVerb);
        BehaveResult behaveResult = new BehaveResult();
        BehaveExtension behaveExtension = new BehaveExtension();
        behaveExtension.setMultipleValue(1);
        behaveExtension.setCurrentPosition(binding.videoView.getCurrentPosition() / 1000);
        behaveExtension.setMaxPosition(binding.videoView.getDuration() / 1000);
        behaveResult.setExtensions(behaveExtension);
        behaveBean.setResult(behaveResult);
        postBehavior(new Gson().toJson(behaveBean), 0);
    }

    /**
     * Only logged-in learners with a current section post anything. PDF releases send the
     * one-based page and count, video releases send seconds, and lab, live, exam, self-test and H5
     * sections send the completion flag 1.
     */
    public final void reportRelease() {
        //CW_RELEASE_COURSEWARE
        if (PreferenceUtil.getBoolean("is_login", false) && !TextUtils.isEmpty(sectionId)) {
            BehaveBean behaveBean = new BehaveBean();
            BehaveActivity behaveActivity = new BehaveActivity();
            behaveActivity.setId(courseId);
            behaveActivity.setObjectType("course");
            BehaveContext behaveContext = new BehaveContext();
            behaveContext.setContextActivities(behaveActivity);
            behaveContext.setPlatform("Android");
            behaveBean.setContext(behaveContext);
            String objectType = getObjectType(sectionType, resourceType);
            BehaveObj behaveObj = new BehaveObj();
            behaveObj.setId(sectionId);
            behaveObj.setObjectType(objectType);
            behaveBean.setObject(behaveObj);
            BehaveVerb behaveVerb = new BehaveVerb();
            behaveVerb.setDisplay("离开课件");
            behaveVerb.setId("CW_RELEASE_COURSEWARE");
            behaveBean.setVerb(behaveVerb);
            BehaveResult behaveResult = new BehaveResult();
            BehaveExtension behaveExtension = new BehaveExtension();
            behaveExtension.setMultipleValue(1);
            if (!"lab".equals(objectType.toLowerCase()) && !"live".equals(objectType.toLowerCase()) && !"exam".equals(objectType.toLowerCase())
                    && !"selftest".equals(objectType.toLowerCase()) && !"h5".equals(objectType.toLowerCase())) {
                if ("pdf".equals(objectType.toLowerCase())) {
                    behaveExtension.setCurrentPosition(currentPage + 1);
                    behaveExtension.setMaxPosition(pageCount);
                } else if ("video".equals(objectType.toLowerCase())) {
                    behaveExtension.setCurrentPosition(binding.videoView.getCurrentPosition() / 1000);
                    behaveExtension.setMaxPosition(binding.videoView.getDuration() / 1000);
                }
            } else {
                behaveExtension.setSectionCompleteFlag(1);
            }
            behaveResult.setExtensions(behaveExtension);
            behaveBean.setResult(behaveResult);
            postBehavior(new Gson().toJson(behaveBean), 0);
        }
    }

    public final String getSectionPath() {
        return sectionPath;
    }

    public String getCourseId() {
        return courseId;
    }

    /**
     * Adds the plan's goods to the server cart for the stored user. Status 1 shows success and
     * disables the button chosen by showType (1 plain, anything else the member button). Any other
     * status shows the server's message, and a body that is not JSON is only logged.
     */
    public final void addToShoppingCart(int showType) {
        if (!PreferenceUtil.getBoolean("is_login", false)) {
            LoginActivity.start((Context) this);
        } else {
            String userId = PreferenceUtil.getString("user_id", "");
            ArrayList<GoodId> cartsGoods = new ArrayList<>();
            GoodId goodId = new GoodId();
            goodId.setGoodsId(classAndTrainBean.getTrainingPlanConfig().getGoodsId());
            cartsGoods.add(goodId);

            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("cartsGoods", cartsGoods);
            hashMap.put("userId", userId);

            String map = new Gson().toJson(hashMap);

            OkGo.post("https://api.learning.example/api_gateway/mscms_msa/v1.0/shoppingcarts").upJson(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                int status = jsonObject.optInt("status");
                                String msg = jsonObject.optString("msg");
                                if (status == 1) {
                                    showToast(getString(R.string.add_to_shopcar_success));
                                    if (showType == 1) {
                                        binding.tvAddCart.setText(getString(R.string.has_in_shappingcar));
                                        binding.tvAddCart.setEnabled(false);
                                    } else {
                                        binding.tvAddCartMember.setText(getString(R.string.has_in_shappingcar));
                                        binding.llAddCartMember.setEnabled(false);
                                    }
                                } else {
                                    showToast("" + msg);
                                }
                            } catch (JSONException e) {
                                Log.e("exception", e.toString());
                            }
                        }
                    });
        }
    }

    /**
     * Logged-in access check. showStart 2 (after a LoginSuccess event) also reveals the study menu
     * on allowed paths. Class-limited courses check class membership and then the sale strategy.
     * All other courses are treated as activation courses.
     */
    public final void checkAccess(int showStart) {
        String userId = PreferenceUtil.getString("user_id", "");
        List<ClassInfoVO> classData = classAndTrainBean.getClassList();
        //判断该节课是否是专属班级
        if ("1".equals(planConfig.getAudienceType())) {
            if (classData != null && classData.size() > 0) {
                HttpParams httpParams = new HttpParams();
                httpParams.put("pageSize", 500);
                httpParams.put("curPage", 1);
                httpParams.put("userId", userId);
                OkGo.get("https://api.learning.example/api_gateway/tms/tms_msa/v0.1/classes/forMyself").params(httpParams)
                        .execute(new JsonCallback<ClassItemListBean>(ClassItemListBean.class) {
                            @Override
                            public void onError(Response<ClassItemListBean> response) {
                                showToast(response.getException().getMessage());
                            }

                            @Override
                            public void onSuccess(Response<ClassItemListBean> response) {
                                if (response != null && response.body() != null && response.body().getList() != null
                                        && response.body().getList().size() > 0) {
                                    isInClass = false;
                                    for (ClassItemBean classItemBean : response.body().getList()) {
                                        for (ClassInfoVO classInfoVO : classData) {
                                            if (classInfoVO.getClassId() != null
                                                    && classItemBean.getClassInfoVO() != null
                                                    && classInfoVO.getClassId().equals(classItemBean.getClassInfoVO().getClassId())) {
                                                isInClass = true;
                                                break;
                                            }
                                        }
                                    }
                                    if (isInClass) {
                                        binding.paidCourseTag.setVisibility(View.GONE);
                                        if (showStart == 2) {
                                            showStudyMenu();
                                        }
                                        loadSignUpRecords();
                                    } else {
                                        checkSaleStrategy(showStart, userId);
                                    }
                                } else {
                                    checkSaleStrategy(showStart, userId);
                                }
                            }
                        });
            } else {
                checkSaleStrategy(showStart, userId);
            }
        } else {
            // The activation check always ends in loadSignUpRecords. A missing record also sets
            // needActivation, which blocks the sign-up button.
            isActivationCourse = true;
            //激活形式，需要判断当前的课程是否已激活
            binding.paidCourseTag.setVisibility(View.GONE);
            HttpParams httpParams = new HttpParams();
            httpParams.put("pageSize", 500);
            httpParams.put("pageNum", 1);
            httpParams.put("planId", courseId);
            httpParams.put("userId", userId);
            OkGo.get("https://api.learning.example/api_gateway/mscms_msa/v0.1/activationrecords").params(httpParams)
                    .execute(new JsonCallback<HasActiveCourseBeanList>(HasActiveCourseBeanList.class) {
                        @Override
                        public void onError(Response<HasActiveCourseBeanList> response) {
                            super.onError(response);
                            showToast(response.getException().getMessage());
                        }

                        @Override
                        public void onSuccess(Response<HasActiveCourseBeanList> response) {
                            if (response != null && response.body() != null && response.body().getList() != null
                                    && response.body().getList().size() > 0) {
                                if (showStart == 2) {
                                    showStudyMenu();
                                }
                                loadSignUpRecords();
                            } else {
                                needActivation = true;
                                loadSignUpRecords();
                            }
                        }
                    });
        }
    }

    /**
     * eventType 0 posts a pause, 1 a play, and any other value a skip. The current position and
     * duration are sent in whole seconds.
     */
    public final void reportVideoAction(int eventType) {
        BehaveBean behaveBean = new BehaveBean();
        BehaveActivity behaveActivity = new BehaveActivity();
        behaveActivity.setId(courseId);
        behaveActivity.setObjectType("course");
        BehaveContext behaveContext = new BehaveContext();
        behaveContext.setContextActivities(behaveActivity);
        behaveContext.setPlatform("Android");
        behaveBean.setContext(behaveContext);
        BehaveObj behaveObj = new BehaveObj();
        behaveObj.setId(sectionId);
        behaveObj.setObjectType("video");
        behaveBean.setObject(behaveObj);
        BehaveVerb behaveVerb = new BehaveVerb();
        if (eventType == 0) {
            behaveVerb.setDisplay("课件视频暂停");
            behaveVerb.setId("CW_PAUSE_VIDEO_COURSEWARE");
        } else if (eventType == 1) {
            behaveVerb.setDisplay("播放视频课件");
            behaveVerb.setId("CW_PLAY_VIDEO_COURSEWARE");
        } else {
            behaveVerb.setDisplay("课件视频跳过");
            behaveVerb.setId("CW_SKIP_VIDEO_COURSEWARE");
        }
        behaveBean.setVerb(behaveVerb);
        BehaveResult behaveResult = new BehaveResult();
        BehaveExtension behaveExtension = new BehaveExtension();
        behaveExtension.setMultipleValue(1);
        behaveExtension.setCurrentPosition(binding.videoView.getCurrentPosition() / 1000);
        behaveExtension.setMaxPosition(binding.videoView.getDuration() / 1000);
        behaveResult.setExtensions(behaveExtension);
        behaveBean.setResult(behaveResult);
        postBehavior(new Gson().toJson(behaveBean), 0);
    }

    @Override
    public ViewStore getDataBindingConfig() {
        // Binds the video-play layout to classViewModel for the base activity's data binding.
        return new ViewStore(R.layout.activity_videoplay, classViewModel);
    }

    @Override
    public void initViewModel() {
        classViewModel = getViewModel(ClassViewModel.class);
        memberViewModel = getViewModel(MemberViewModel.class);
    }

    /**
     * eventType 0 is continued learning (from the timer), 1 the start of an external live link,
     * and any other value its end (from onResume). No position is sent, only the completion flag
     * 0.
     */
    public final void reportLiveAction(int eventType) {
        BehaveBean behaveBean = new BehaveBean();
        BehaveActivity behaveActivity = new BehaveActivity();
        behaveActivity.setId(courseId);
        behaveActivity.setObjectType("course");
        BehaveContext behaveContext = new BehaveContext();
        behaveContext.setContextActivities(behaveActivity);
        behaveContext.setPlatform("Android");
        behaveBean.setContext(behaveContext);
        BehaveObj behaveObj = new BehaveObj();
        behaveObj.setId(sectionId);
        behaveObj.setObjectType("live");
        behaveBean.setObject(behaveObj);
        BehaveVerb behaveVerb = new BehaveVerb();
        if (eventType == 0) {
            behaveVerb.setDisplay("持续学习");
            behaveVerb.setId("CW_LEARN_CONTINUE_COURSEWARE");
        } else if (eventType == 1) {
            behaveVerb.setDisplay("开始直播");
            behaveVerb.setId("CW_START_LIVE_COURSEWARE");
        } else {
            behaveVerb.setDisplay("结束直播");
            behaveVerb.setId("CW_END_LIVE_COURSEWARE");
        }
        behaveBean.setVerb(behaveVerb);
        BehaveResult behaveResult = new BehaveResult();
        BehaveExtension behaveExtension = new BehaveExtension();
        behaveExtension.setMultipleValue(1);
        behaveExtension.setSectionCompleteFlag(0);
        behaveResult.setExtensions(behaveExtension);
        behaveBean.setResult(behaveResult);
        postBehavior(new Gson().toJson(behaveBean), 0);
    }

    /* Marks every leaf section of the catalog as unlocked */
    public void unlockSections(List<CatagoryBean> cataList) {
        // Only leaves are unlocked: an item with sections is walked into and skipped. An item with
        // an empty section list counts as a leaf.
        if (cataList != null && cataList.size() != 0) {
            for (CatagoryBean cata : cataList) {
                if (cata.getSections() != null && cata.getSections().size() != 0) {
                    unlockSections(cata.getSections());
                    continue;
                }
                cata.setOpenLock(1);
            }
        }
    }

    /* Remembers the first leaf section of the catalog */
    public final void findFirstSection(List<CatagoryBean> cataList) {
        // Depth-first, and each list stops at its first leaf. For [Ch1{[s1, s2]}, s3], s1 is
        // stored; s3 is then reached, but firstSection is already set, so it stays s1.
        if (cataList != null && cataList.size() != 0) {
            for (CatagoryBean cata : cataList) {
                if (cata.getSections() != null && cata.getSections().size() != 0) {
                    findFirstSection(cata.getSections());
                    continue;
                }
                if (firstSection == null) {
                    firstSection = cata;
                }
                return;
            }
        }
    }

    /**
     * True when any entry contains ".m3u8", ignoring case; an empty or null list gives false.
     */
    public final boolean containsM3u8(List<String> list) {
        boolean flag = false;
        if (list != null && list.size() != 0) {
            for (String trackUrl : list) {
                if (trackUrl.toLowerCase().contains(".m3u8")) {
                    flag = true;
                }
            }
        }
        return flag;
    }

    /**
     * The path is "chapter > section", where chapter is the title of the chapter with children
     * most recently entered during the walk. If no leaf matches, sectionPath keeps its previous
     * value.
     */
    public final void findSectionPath(List<CatagoryBean> cataList, String id) {
        if (cataList != null && cataList.size() != 0) {
            for (CatagoryBean cata : cataList) {
                if (cata.getSections() != null && cata.getSections().size() != 0) {
                    chapterTitle = cata.getTitle();
                    findSectionPath(cata.getSections(), id);
                    continue;
                }
                if (id.equals(cata.getSectionId())) {
                    sectionPath = chapterTitle + " > " + cata.getTitle();
                }
            }
        }
    }

    /**
     * Study-start gate for class-limited courses the user does not belong to. Priced courses start
     * if free or signed up, and otherwise only when a recharge record exists for the goods. Member
     * courses ask for VIP status. Every other strategy, or no strategy, starts at once.
     */
    public final void checkStrategy(String userId) {
        if (planConfig.getSaleStrategyList() != null && planConfig.getSaleStrategyList().size() > 0) {
            int strategy = planConfig.getSaleStrategyList().get(0).getStrategyType();
            if (strategy == 1) {
                if (Double.valueOf(Double.parseDouble(planConfig.getShowPrice())).doubleValue() == 0.0) {
                    startStudy();
                } else if (isSignedUp) {
                    startStudy();
                } else {
                    HttpParams httpParams = new HttpParams();
                    httpParams.put("userId", userId);
                    httpParams.put("content", planConfig.getGoodsId());
                    httpParams.put("curPage", 1);
                    httpParams.put("pageSize", 1);
                    OkGo.get("https://api.learning.example/api_gateway/mscms_msa/v0.1/rechargerecords").params(httpParams)
                            .execute(new JsonCallback<RechargeRecordData>(RechargeRecordData.class) {
                                @Override
                                public void onSuccess(Response<RechargeRecordData> response) {
                                    if (response != null && response.body() != null) {
                                        RechargeRecordData data = response.body();
                                        if (data.getList() != null && data.getList().size() > 0) {
                                            Log.e("pay", "已购买");
                                            startStudy();
                                        } else {
                                            showToast(getString(R.string.please_buy_course_first));
                                        }
                                    }
                                }
                            });
                }
            } else if (strategy == 2) {
                requestMemberStudy();
            } else if (strategy == 3) {
                startStudy();
            } else if (strategy == 4) {
                startStudy();
            } else {
                startStudy();
            }
        } else {
            startStudy();
        }
    }

    public final boolean isSinglePdf(List<String> list, String type) {
        // True for exactly one entry with resource type "pdf", ignoring case; type must not be
        // null.
        return list != null && list.size() != 0 && list.size() == 1 && "pdf".equals(type.toLowerCase());
    }

    public final void loadExamPlan(String examPlanId) {
        // The exam plan is fetched first, and the view model loads the exam only when that fetch
        // returns a body. A failure does nothing.
        OkGo.get("https://api.learning.example/api_gateway/eams_msa/v0.1/exam_plans/" + examPlanId + "/commands/detail")
                .execute(new JsonCallback<ExamPlan4BaseVOBean>(ExamPlan4BaseVOBean.class) {
                    @Override
                    public void onSuccess(Response<ExamPlan4BaseVOBean> response) {
                        if (response != null && response.body() != null) {
                            classViewModel.loadExam(examPlanId);
                        }
                    }

                    @Override
                    public void onError(Response<ExamPlan4BaseVOBean> response) {
                    }
                });
    }

    /* Writes the m3u8 playlist to local storage and plays it */
    public void playM3u8(CatagoryBean section, String url, String extra, String resourceKey, String playlist, int mode, String record) {
        // Both modes fetch the url with the extra argument, but the playlist written is built from
        // the playlist argument. Mode 0 plays from the start. Any other mode resumes at the
        // record's markPosition, given in seconds.
        if (mode == 0) {
            ObsHttp.getInstance().url(url).method("GET").connect2(new ObsHttp.CallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    if (!VideoPlayActivity.this.isDestroyed()) {
                        // Each resource-key occurrence is put on its own line behind a fixed media
                        // host, and every "#" starts a new line, so the playlist gets one tag or
                        // segment per line.
                        String m3u8 = playlist.replace(resourceKey, "\nhttps://media.storage.example/" + resourceKey)
                                .replace("#", "\n#");
                        Log.e("m3u8s", "" + m3u8);
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            String sdPath = Environment.getExternalStorageDirectory() + "/HWPDF/.nomedia/";
                            File appDir = new File(sdPath);
                            if (!appDir.exists()) {
                                appDir.mkdirs();
                            }
                            // The playlist is saved as "<resourceKey>.m3u8" in the cache folder
                            // and played from that local path with a Referer header.
                            // clearM3u8Cache removes it after the start event.
                            FileUtils.writeStringToFile(m3u8, new File(sdPath, resourceKey + ".m3u8").getAbsolutePath());
                            hideCover();
                            hidePdfLayout();
                            showVideoView();
                            Uri uri = Uri.parse(sdPath + resourceKey + ".m3u8");
                            DataSource dataSource = new DataSource();
                            dataSource.setUri(uri);
                            dataSource.setTitle(section.getTitle());
                            HashMap<String, String> headers = new HashMap<>();
                            headers.put("Referer", "https://www.learning.example/");
                            dataSource.setExtra(headers);
                            binding.videoView.setDataSource(dataSource);
                            // Without mounted external storage nothing is written and nothing
                            // plays.
                            PreferenceUtil.getBoolean("is_login", false).booleanValue();
                            startVideo();
                        }
                    }
                }

                @Override
                public void onError(int errorCode) {
                }
            }, extra);
        } else {
            ObsHttp.getInstance().url(url).method("GET").connect2(new ObsHttp.CallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    if (!VideoPlayActivity.this.isDestroyed()) {
                        String m3u8 = playlist.replace(resourceKey, "\nhttps://media.storage.example/" + resourceKey)
                                .replace("#", "\n#");
                        Log.e("m3u8s", "" + m3u8);
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            String sdPath = Environment.getExternalStorageDirectory() + "/HWPDF/.nomedia/";
                            File appDir = new File(sdPath);
                            if (!appDir.exists()) {
                                appDir.mkdirs();
                            }
                            FileUtils.writeStringToFile(m3u8, new File(sdPath, resourceKey + ".m3u8").getAbsolutePath());
                            hideCover();
                            hidePdfLayout();
                            showVideoView();
                            Uri uri = Uri.parse(sdPath + resourceKey + ".m3u8");
                            DataSource dataSource = new DataSource();
                            dataSource.setUri(uri);
                            dataSource.setTitle(section.getTitle());
                            HashMap<String, String> headers = new HashMap<>();
                            headers.put("Referer", "https://www.learning.example/");
                            dataSource.setExtra(headers);
                            binding.videoView.setDataSource(dataSource);
                            // With needStartPlay, the start event calls start(seekPosition)
                            // instead of seekTo.
                            needStartPlay = Boolean.valueOf(true);
                            try {
                                JSONObject jsonObject = new JSONObject(record);
                                if (jsonObject.has("markPosition")) {
                                    String markPosition = jsonObject.getString("markPosition");
                                    // markPosition is in seconds: "42" gives a seekPosition of
                                    // 42,000 ms. A missing or non-numeric value leaves
                                    // seekPosition unchanged.
                                    seekPosition = Integer.parseInt(markPosition) * 1000;
                                }
                            } catch (JSONException | NumberFormatException e) {
                                Log.e("exception", e.toString());
                            }
                            PreferenceUtil.getBoolean("is_login", false).booleanValue();
                            startVideo();
                        }
                    }
                }

                @Override
                public void onError(int errorCode) {
                }
            }, extra);
        }
    }

    /**
     * type 1 downloads with no record, so the PDF opens at currentPage. Any other type passes the
     * record on, and the download restores its page. Note the mapping: type 1 here becomes type 0
     * in downloadPdf, and the reverse.
     */
    public void preparePdfFile(CatagoryBean section, String record, int type) {
        if (type == 1) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String sdPath = Environment.getExternalStorageDirectory() + "/HWPDF/.nomedia/";
                File appDir = new File(sdPath);
                if (!appDir.exists()) {
                    appDir.mkdirs();
                }
                // The file is named after the section's resource id. An existing copy is deleted
                // first, so every open downloads afresh.
                File file = new File(sdPath, section.getResourceId());
                if (file.exists()) {
                    file.delete();
                }
                downloadPdf(file, 0, "");
            } else {
                // Without mounted external storage only a toast is shown and nothing downloads.
                Toast.makeText(this, R.string.sdcard_not_usable, Toast.LENGTH_SHORT).show();
            }
        } else {
            try {
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    String sdPath = Environment.getExternalStorageDirectory() + "/HWPDF/.nomedia/";
                    File appDir = new File(sdPath);
                    if (!appDir.exists()) {
                        appDir.mkdirs();
                    }
                    File file = new File(sdPath, section.getResourceId());
                    if (file.exists()) {
                        file.delete();
                    }
                    downloadPdf(file, 1, record);
                } else {
                    Toast.makeText(this, R.string.sdcard_not_usable, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
        }
    }

    /**
     * Landscape fills the screen and portrait uses screen width by width × 9 / 16, rounded down. A
     * 1080-pixel width gives 607 pixels. The status bar colour and icon style are switched with
     * the layout.
     */
    public final void updatePlayerLayout(boolean landscape) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.videoView.getLayoutParams();
        if (landscape) {
            StatusBarUtil.darkMode(this, ContextCompat.getColor(this, R.color.black), 1.0F);
            StatusBarUtil.darkMode(this, false);
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.setMargins(0, 0, 0, 0);
        } else {
            StatusBarUtil.darkMode(this, ContextCompat.getColor(this, R.color.white), 1.0F);
            StatusBarUtil.darkMode(this, true);
            layoutParams.width = PUtil.getScreenW(this);
            layoutParams.height = layoutParams.width * 9 / 16;
            layoutParams.setMargins(0, 0, 0, 0);
        }
        // The same params object is applied to the player, the cover and the PDF layout, so all
        // three keep the same size and position.
        binding.videoView.setLayoutParams(layoutParams);
        binding.coverView.setLayoutParams(layoutParams);
        binding.pdfLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void loadComplete(int nbPages) {
        // Registered through configurator.onLoad((OnLoadCompleteListener) this) in openPdf. Once it runs, the file behind
        // pdfFile and pdfPath is gone from storage.
        if (pdfFile != null && pdfFile.exists()) {
            pdfFile.delete();
        }
    }

    /* Reports opening the current section, or releasing the previous one first */
    public final void reportOpen(List<ChapterItem> chapters) {
        Log.e("lastPdfPage", "" + lastPdfPage);
        Log.e("lastPdfPage", "" + lastPdfPageCount);
        // With no section accepted yet, only an open behaviour is posted (type 1, so lastSectionId
        // updates on success). Otherwise the previous section's release is posted first, and the
        // open is chained after it.
        if (TextUtils.isEmpty(lastSectionId)) {
            BehaveBean behaveBean = new BehaveBean();
            BehaveActivity behaveActivity = new BehaveActivity();
            behaveActivity.setId(courseId);
            behaveActivity.setObjectType("course");
            BehaveContext behaveContext = new BehaveContext();
            behaveContext.setContextActivities(behaveActivity);
            behaveContext.setPlatform("Android");
            behaveBean.setContext(behaveContext);
            String objectType = getObjectType(sectionType, resourceType);
            BehaveObj behaveObj = new BehaveObj();
            behaveObj.setId(sectionId);
            behaveObj.setObjectType(objectType);
            behaveBean.setObject(behaveObj);
            BehaveVerb behaveVerb = new BehaveVerb();
            behaveVerb.setDisplay("打开课件");
            behaveVerb.setId("CW_OPEN_COURSEWARE");
            behaveBean.setVerb(behaveVerb);
            BehaveResult behaveResult = new BehaveResult();
            BehaveExtension behaveExtension = new BehaveExtension();
            behaveExtension.setMultipleValue(1);
            // Without chapters, PDF and video opens report the positions saved when leaving the
            // previous section, and other kinds send the completion flag 0.
            if (chapters == null) {
                if (!"lab".equals(objectType.toLowerCase()) && !"live".equals(objectType.toLowerCase())
                        && !"exam".equals(objectType.toLowerCase()) && !"selftest".equals(objectType.toLowerCase())
                        && !"h5".equals(objectType.toLowerCase())) {
                    if ("pdf".equals(objectType.toLowerCase())) {
                        behaveExtension.setCurrentPosition(lastPdfPage);
                        behaveExtension.setMaxPosition(lastPdfPageCount);
                    } else if ("video".equals(objectType.toLowerCase())) {
                        behaveExtension.setCurrentPosition(lastVideoPosition);
                        behaveExtension.setMaxPosition(lastVideoDuration);
                    }
                } else {
                    behaveExtension.setSectionCompleteFlag(0);
                }
            } else {
                // With chapters, the learn record of this section fills in the reported position
                // and sets the resume point. A section missing from the report starts at 0.
                applyLearnRecord(chapters, sectionId, objectType, behaveExtension);
                if (hasLearnRecord) {
                    hasLearnRecord = false;
                } else {
                    seekPosition = 0;
                    currentPage = 0;
                }
            }
            behaveResult.setExtensions(behaveExtension);
            behaveBean.setResult(behaveResult);
            postBehavior(new Gson().toJson(behaveBean), 1);
        } else {
            // The release describes the previous section using the last* fields. If that section
            // was an exam, it gets neither a position nor a completion flag.
            String lastObjectType = getObjectType(lastSectionType, lastResourceType);
            String objectType = getObjectType(sectionType, resourceType);
            BehaveBean behaveBean = new BehaveBean();
            BehaveActivity behaveActivity = new BehaveActivity();
            behaveActivity.setId(courseId);
            behaveActivity.setObjectType("course");
            BehaveContext behaveContext = new BehaveContext();
            behaveContext.setContextActivities(behaveActivity);
            behaveContext.setPlatform("Android");
            behaveBean.setContext(behaveContext);
            BehaveObj behaveObj = new BehaveObj();
            behaveObj.setId(lastSectionId);
            behaveObj.setObjectType(lastObjectType);
            behaveBean.setObject(behaveObj);
            BehaveVerb behaveVerb = new BehaveVerb();
            behaveVerb.setDisplay("离开课件");
            behaveVerb.setId("CW_RELEASE_COURSEWARE");
            behaveBean.setVerb(behaveVerb);
            BehaveResult behaveResult = new BehaveResult();
            BehaveExtension behaveExtension = new BehaveExtension();
            behaveExtension.setMultipleValue(1);
            if (!"live".equals(lastObjectType.toLowerCase()) && !"lab".equals(lastObjectType.toLowerCase())
                    && !"selftest".equals(lastObjectType.toLowerCase()) && !"h5".equals(lastObjectType.toLowerCase())) {
                if ("pdf".equals(lastObjectType.toLowerCase())) {
                    behaveExtension.setCurrentPosition(lastPdfPage);
                    behaveExtension.setMaxPosition(lastPdfPageCount);
                } else if ("video".equals(lastObjectType.toLowerCase())) {
                    behaveExtension.setCurrentPosition(lastVideoPosition);
                    behaveExtension.setMaxPosition(lastVideoDuration);
                }
            } else {
                behaveExtension.setSectionCompleteFlag(1);
            }
            behaveResult.setExtensions(behaveExtension);
            behaveBean.setResult(behaveResult);
            postReleaseBehavior(new Gson().toJson(behaveBean), 0, objectType, chapters);
        }
    }

    /**
     * Applies the first sale strategy for a logged-in learner who is not in the course's class,
     * and almost every path ends in loadSignUpRecords. Type 1 priced checks sign records, type 2
     * membership checks cart, purchase and VIP status, type 3 checks activation, and everything
     * else counts as free.
     */
    public final void checkSaleStrategy(int showStart, String userId) {
        if (planConfig.getSaleStrategyList() != null && planConfig.getSaleStrategyList().size() > 0) {
            int strategy = planConfig.getSaleStrategyList().get(0).getStrategyType();
            if (strategy == 1) {
                Double price = Double.parseDouble(planConfig.getShowPrice());
                if (price.doubleValue() == 0.0) {
                    binding.paidCourseTag.setVisibility(View.GONE);
                    if (showStart == 2) {
                        showStudyMenu();
                    }
                    loadSignUpRecords();
                } else {
                    isPaidCourse = true;
                    binding.tvBuy.setText("¥" + price + getString(R.string.buy));
                    HttpParams httpParams = new HttpParams();
                    httpParams.put("userId", PreferenceUtil.getString("user_id", ""));
                    httpParams.put("planId", planConfig.getId());
                    httpParams.put("curPage", 1);
                    httpParams.put("pageSize", 100);
                    httpParams.put("disableFlag", 0);
                    // A non-empty sign-record list is treated as a bought course (see
                    // SignRecordsCallback), which also reloads the sign-up records.
                    OkGo.get("https://api.learning.example/api_gateway/tms/tms_msa/v0.1/sign_records").params(httpParams)
                            .execute(new SignRecordsCallback(SignUpList.class, showStart, userId));
                }
            } else if (strategy == 2) {
                binding.paidCourseTag.setVisibility(View.GONE);
                isMemberStrategy = true;
                Double price = Double.parseDouble(planConfig.getShowPrice());
                if (price.doubleValue() == 0.0) {
                    isFreeMemberCourse = true;
                    // A free member course needs only the VIP status, which the vipStatus observer
                    // handles.
                    memberViewModel.checkVipStatus();
                } else {
                    binding.tvBuyCourse.setText("¥" + price + getString(R.string.buy));
                    isPaidMemberCourse = true;
                    HttpParams httpParams = new HttpParams();
                    httpParams.put("pageNum", 1);
                    httpParams.put("pageSize", 500);
                    httpParams.put("userId", userId);
                    // Marks the member cart button when the plan's goods id is among the user's
                    // first 500 cart items.
                    OkGo.get("https://api.learning.example/api_gateway/mscms_msa/v0.1/shoppingcarts").params(httpParams)
                            .execute(new JsonCallback<CartsGoodsBeanData>(CartsGoodsBeanData.class) {
                                @Override
                                public void onError(Response<CartsGoodsBeanData> response) {
                                    super.onError(response);
                                    showToast(response.getException().getMessage());
                                }

                                @Override
                                public void onSuccess(Response<CartsGoodsBeanData> response) {
                                    if (response != null && response.body() != null) {
                                        boolean inCart = false;
                                        for (CartsGoodsBean cartsGoodsBean : response.body().getList()) {
                                            if (planConfig.getGoodsId().equals(cartsGoodsBean.getGoodsId())) {
                                                inCart = true;
                                                break;
                                            }
                                        }
                                        if (inCart) {
                                            binding.tvAddCartMember.setText(R.string.has_in_shappingcar);
                                            binding.llAddCartMember.setEnabled(false);
                                        }
                                    }
                                }
                            });
                    HttpParams rechargeParams = new HttpParams();
                    rechargeParams.put("userId", userId);
                    rechargeParams.put("content", planConfig.getGoodsId());
                    rechargeParams.put("curPage", 1);
                    rechargeParams.put("pageSize", 1);
                    // A recharge record for the goods marks the member course as bought. The VIP
                    // status is checked on success or failure alike, and it reloads the sign-up
                    // records.
                    OkGo.get("https://api.learning.example/api_gateway/mscms_msa/v0.1/rechargerecords").params(rechargeParams)
                            .execute(new JsonCallback<RechargeRecordData>(RechargeRecordData.class) {
                                @Override
                                public void onError(Response<RechargeRecordData> response) {
                                    super.onError(response);
                                    showToast(response.getException().getMessage());
                                    memberViewModel.checkVipStatus();
                                }

                                @Override
                                public void onSuccess(Response<RechargeRecordData> response) {
                                    if (response != null && response.body() != null) {
                                        RechargeRecordData data = response.body();
                                        if (data.getList() != null && data.getList().size() > 0) {
                                            Log.e("pay", "已购买");
                                            hasBoughtMemberCourse = true;
                                            memberViewModel.checkVipStatus();
                                        } else {
                                            Log.e("pay", "未购买");
                                            memberViewModel.checkVipStatus();
                                        }
                                    }
                                }
                            });
                }
            } else if (strategy == 3) {
                // Activation courses: a missing activation record sets needActivation, and the
                // sign-up records still load.
                isActivationCourse = true;
                binding.paidCourseTag.setVisibility(View.GONE);
                HttpParams httpParams = new HttpParams();
                httpParams.put("pageSize", 500);
                httpParams.put("pageNum", 1);
                httpParams.put("planId", courseId);
                httpParams.put("userId", userId);
                OkGo.get("https://api.learning.example/api_gateway/mscms_msa/v0.1/activationrecords").params(httpParams)
                        .execute(new JsonCallback<HasActiveCourseBeanList>(HasActiveCourseBeanList.class) {
                            @Override
                            public void onError(Response<HasActiveCourseBeanList> response) {
                                super.onError(response);
                                showToast(response.getException().getMessage());
                            }

                            @Override
                            public void onSuccess(Response<HasActiveCourseBeanList> response) {
                                if (response != null && response.body() != null && response.body().getList() != null
                                        && response.body().getList().size() > 0) {
                                    if (showStart == 2) {
                                        showStudyMenu();
                                    }
                                    loadSignUpRecords();
                                } else {
                                    needActivation = true;
                                    loadSignUpRecords();
                                }
                            }
                        });
            } else if (strategy == 4) {
                binding.paidCourseTag.setVisibility(View.GONE);
                if (showStart == 2) {
                    showStudyMenu();
                }
                loadSignUpRecords();
            } else {
                binding.paidCourseTag.setVisibility(View.GONE);
                if (showStart == 2) {
                    showStudyMenu();
                }
                loadSignUpRecords();
            }
        } else {
            binding.paidCourseTag.setVisibility(View.GONE);
            if (showStart == 2) {
                showStudyMenu();
            }
            loadSignUpRecords();
        }
    }

    public final boolean isMultiPdf(List<String> list, String type) {
        // True for more than one entry with resource type "pdf", ignoring case; type must not be
        // null.
        return list != null && list.size() != 0 && "pdf".equals(type.toLowerCase()) && list.size() > 1;
    }

    /* Prefixes the catalog titles with their chapter numbers */
    public final void numberSections(List<CatagoryBean> cataList) {
        // Titles are rewritten with dotted numbers, and then the first number segment is cut off.
        // For [Intro{[Basics, Setup]}, Summary] the titles become "Intro", "1.Basics", "2.Setup"
        // and "Summary". A chapter inside chapter 1 becomes "1.Ch", and its first leaf "1.1.x".
        if (cataList != null && cataList.size() != 0) {
            for (int i = 0; i < cataList.size(); i++) {
                CatagoryBean cata = cataList.get(i);
                if (cata.getSections() != null && cata.getSections().size() != 0) {
                    indexPrefix.append(i + 1 + ".");
                    String title = indexPrefix.toString() + cata.getTitle();
                    // Everything up to and including the first "." is removed, which is the
                    // top-level number, so top-level titles keep their plain text.
                    cata.setTitle(title.substring(title.indexOf(".") + 1));
                    numberSections(cata.getSections());
                } else {
                    String index = i + 1 + ".";
                    String title = indexPrefix.toString() + index + cata.getTitle();
                    cata.setTitle(title.substring(title.indexOf(".") + 1));
                }
            }
            try {
                // After a list ends, the last segment is popped: "1.2." becomes "1.", and "1."
                // becomes an empty prefix. An empty prefix does not end with ".", so it is left as
                // it is.
                String prefix = indexPrefix.toString();
                if (prefix != null && prefix.endsWith(".")) {
                    String trimmed = prefix.substring(0, prefix.length() - 1);
                    String parentPrefix = trimmed.substring(0, trimmed.lastIndexOf(".") + 1);
                    indexPrefix = new StringBuilder().append(parentPrefix);
                }
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
        }
    }

    /**
     * A non-focusable popup that closes on an outside touch. The check mark follows pdfFlingMode:
     * mode 0 marks the continuous item and mode 1 the single-page item. Each choice updates the
     * viewer and the mode, then closes the popup.
     */
    public final void showFlingPopup(View anchor) {
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_fling_pdf, null);
        ImageView singleCheck = popupView.findViewById(R.id.iv_dan);
        ImageView continuousCheck = popupView.findViewById(R.id.iv_changdan);
        popupWindow = new PopupWindow(popupView, -2, -2, false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // The popup sits one anchor width to the left and four anchor heights above the anchor. An
        // anchor at (900, 1500) of size 60×60 places it at (840, 1260).
        popupWindow.showAtLocation(anchor, 0, location[0] - anchor.getWidth(), location[1] - anchor.getHeight() * 4);
        if (pdfFlingMode == 0) {
            singleCheck.setVisibility(View.INVISIBLE);
            continuousCheck.setVisibility(View.VISIBLE);
        } else {
            singleCheck.setVisibility(View.VISIBLE);
            continuousCheck.setVisibility(View.INVISIBLE);
        }
        popupView.findViewById(R.id.ll_danye).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.pdfView.setPageFling(true);
                pdfFlingMode = 1;
                singleCheck.setVisibility(View.VISIBLE);
                continuousCheck.setVisibility(View.INVISIBLE);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        popupView.findViewById(R.id.ll_changye).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.pdfView.setPageFling(false);
                singleCheck.setVisibility(View.INVISIBLE);
                continuousCheck.setVisibility(View.VISIBLE);
                pdfFlingMode = 0;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Switches to a section. Non-zero positions come from the catalogue and are stored as the
     * "last" values and resume point. Zeros mean the position of the section being left is
     * captured instead. It then dispatches on section type and finally reports the open.
     */
    public void playSection(CatagoryBean bean, Double lastSectionMaxPosition, Double nowSectionMaxPosition) {
        learnSeconds = 0;
        isH5Mode = false;
        isPaused = false;
        currentSection = bean;
        binding.btnStartStudy.setVisibility(View.GONE);
        findSectionPath(catalogList, bean.getSectionId());
        getSectionPath();
        bean.getCourseIndexPath();
        bean.getSectionId();
        bean.getResourceId();
        // A non-zero max position seeds both the last-position fields and the resume point. PDF 3
        // of 10 gives lastPdfPage 3, currentPage 2 and pageCount 10. Video 95 of 600 gives
        // lastVideoPosition 95, seekPosition 95,000 ms and lastVideoDuration 600.
        if (nowSectionMaxPosition.doubleValue() != 0.0) {
            if ("1".equals(bean.getType())) {
                if ("pdf".equals(bean.getResourceType().toLowerCase())) {
                    lastPdfPage = lastSectionMaxPosition.intValue();
                    currentPage = lastPdfPage - 1;
                    lastPdfPageCount = nowSectionMaxPosition.intValue();
                    pageCount = lastPdfPageCount;
                } else {
                    lastVideoPosition = lastSectionMaxPosition.intValue();
                    seekPosition = lastSectionMaxPosition.intValue() * 1000;
                    lastVideoDuration = nowSectionMaxPosition.intValue();
                }
            }
        } else {
            //上一课结束
            lastPdfPage = currentPage + 1;
            lastPdfPageCount = pageCount;
            lastVideoPosition = binding.videoView.getCurrentPosition() / 1000;
            lastVideoDuration = binding.videoView.getDuration() / 1000;
        }

        binding.videoView.stop();
        sectionId = bean.getId();
        sectionType = bean.getType();
        resourceType = bean.getResourceType();

        // Video and PDF sections (type "1") look up a download link for the resource id, and
        // SectionLinkCallback then plays it.
        if ("1".equals(bean.getType())) {
            OkGo.get("https://api.learning.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/download/getlinkbykey?bucketName=content-bucket&objectKey="
                    + bean.getResourceId()).execute(new SectionLinkCallback(bean));
        } else if ("3".equals(bean.getType())) {
            hidePlayers();
            if ("1".equals(bean.getResourceType())) {
                examResourceId = bean.getResourceId();
                loadExamPlan(bean.getResourceId());
            } else if ("2".equals(bean.getResourceType())) {
                String surveyUrl = "https://www.learning.example/#/tenant/Satisfaction?id=" + bean.getResourceId()
                        + "&courseId=" + courseId + "&sectionId=" + bean.getSectionId() + "&from=app&lang="
                        + PubilcUitls.getLang2() + "&times=" + System.currentTimeMillis();
                Intent intent = new Intent(this, WebExamActivity.class);
                intent.putExtra(ExtraKeys.IntentKeys.getWebUrlKey(), surveyUrl);
                startActivity(intent);
            }
        } else if ("2".equals(bean.getType())) {
            // Live sections ask the view model for live info, and the liveInfo observer opens the
            // stream.
            hidePlayers();
            classViewModel.loadLive(bean.getResourceId());
        } else if ("5".equals(bean.getType())) {
            hidePlayers();
            // Types "5" and "8" only show a tips dialog.
            new HiTipsDialog(this, getString(R.string.hi_tips1)).show(getSupportFragmentManager(), "HiTipsDialog");
        } else if ("9".equals(bean.getType())) {
            hidePlayers();
            examResourceId = bean.getResourceId();
            classViewModel.loadExam(bean.getResourceId());
        } else if ("8".equals(bean.getType())) {
            hidePlayers();
            new HiTipsDialog(this, getString(R.string.hi_tips1)).show(getSupportFragmentManager(), "HiTipsDialog");
        } else if ("11".equals(bean.getType())) {
            // H5 sections open their resource id as a URL in an outside viewer and note the time
            // for onResume.
            hidePlayers();
            if (skipH5Open) {
                isH5Mode = false;
                isH5Opened = false;
                skipH5Open = false;
                return;
            }
            isH5Mode = true;
            isH5Opened = true;
            h5OpenTime = System.currentTimeMillis();
            String url = bean.getResourceId();
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }
        // Signed-up learners fetch the learn report so reportOpen can restore and report the saved
        // position. A failed request or an empty report still reports, with null chapters.
        // Learners who are logged in but not signed up report without the report, and guests
        // report nothing.
        boolean isLogin = PreferenceUtil.getBoolean("is_login", false);
        if (isSignedUp) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("contextId", courseId);
            httpParams.put("contextType", "course");
            httpParams.put("reportType", "personnel");
            httpParams.put("targetId", PreferenceUtil.getString("user_id", ""));
            httpParams.put("targetType", "user");
            OkGo.get("https://api.learning.example/api_gateway/lms_msa/v0.1/learn_reports").params(httpParams).execute(new JsonCallback<ReportDataBeanAll>(ReportDataBeanAll.class) {
                @Override
                public void onError(Response<ReportDataBeanAll> response) {
                    super.onError(response);
                    reportOpen(null);
                }

                @Override
                public void onSuccess(Response<ReportDataBeanAll> response) {
                    try {
                        if (response != null && response.body() != null) {
                            ReportDataBeanAll reportDataBeanAll = response.body();
                            if (reportDataBeanAll.getList() != null && reportDataBeanAll.getList().size() > 0) {
                                List<ChapterItem> chapters = new Gson().fromJson(reportDataBeanAll.getList().get(0).getReportData(),
                                        ReportDataListBean.class).getChapterList();
                                if (chapters != null && chapters.size() > 0) {
                                    reportOpen(chapters);
                                } else {
                                    reportOpen(null);
                                }
                            } else {
                                reportOpen(null);
                            }
                        } else {
                            reportOpen(null);
                        }
                    } catch (Exception e) {
                        Log.e("exception", e.toString());
                    }
                }
            });
        } else if (isLogin) {
            reportOpen(null);
        }
    }

    /**
     * Shows the downloaded file in the page viewer starting at currentPage, so a page restored
     * from a record or report takes effect here. This activity handles page changes, the end of
     * loading and page errors. Pages are drawn with annotations and 10-unit spacing.
     */
    public final void openPdf(File file) {
        isPlayingVideo = false;
        hideVideoView();
        showPdfLayout();
        pdfPath = file.getAbsolutePath();
        pdfFile = file;
        PDFView.Configurator configurator = binding.pdfView.fromFile(file);
        configurator.defaultPage(currentPage);
        configurator.onPageChange(this::onPageChanged);
        configurator.enableAnnotationRendering(true);
        configurator.onLoad((OnLoadCompleteListener) this);
        configurator.scrollHandle(new DefaultScrollHandle(this));
        configurator.spacing(10);
        configurator.onPageError(this);
        configurator.load();
    }

    /**
     * Maps a section type to its behaviour object type. "1" gives "pdf" or "video" from the
     * resource type; "2" and "4" give "live"; "3" exam, "5" lab, "9" selftest, "11" "H5"; anything
     * else gives an empty string. resType is read only for type "1".
     */
    public String getObjectType(String type, String resType) {
        if ("1".equals(type)) {
            if ("pdf".equals(resType.toLowerCase())) {
                return "pdf";
            }
            return "video";
        }
        if (!"2".equals(type) && !"4".equals(type)) {
            if ("3".equals(type)) {
                return "exam";
            }
            if ("5".equals(type)) {
                return "lab";
            }
            if ("9".equals(type)) {
                return "selftest";
            }
            if ("11".equals(type)) {
                return "H5";
            }
            return "";
        }
        return "live";
    }

    /**
     * Like playSection, but resumes from a record string. An empty record only shows a toast,
     * after currentSection and the timer flags have already changed. Video and PDF get their
     * resume point from the record, and the open is always reported without chapters.
     */
    public void playSectionFromRecord(CatagoryBean bean, String record) {
        learnSeconds = 0;
        isH5Mode = false;
        isPaused = false;
        currentSection = bean;
        if (TextUtils.isEmpty(record)) {
            Toast.makeText(this, R.string.data_error, Toast.LENGTH_SHORT).show();
            return;
        }
        binding.btnStartStudy.setVisibility(View.GONE);
        findSectionPath(catalogList, bean.getSectionId());
        getSectionPath();
        bean.getCourseIndexPath();
        bean.getSectionId();
        bean.getResourceId();
        // The position of the section being left is always captured here, because this path
        // carries no catalogue positions.
        lastPdfPage = currentPage + 1;
        lastPdfPageCount = pageCount;
        lastVideoPosition = binding.videoView.getCurrentPosition() / 1000;
        lastVideoDuration = binding.videoView.getDuration() / 1000;
        binding.videoView.stop();
        sectionId = bean.getId();
        sectionType = bean.getType();
        resourceType = bean.getResourceType();
        if ("1".equals(bean.getType())) {
            OkGo.get("https://api.learning.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/download/getlinkbykey?bucketName=content-bucket&objectKey="
                    + bean.getResourceId()).execute(new SectionLinkCallback(bean, record));
        } else if ("3".equals(bean.getType())) {
            hidePlayers();
            if ("1".equals(bean.getResourceType())) {
                examResourceId = bean.getResourceId();
                loadExamPlan(bean.getResourceId());
            } else if ("2".equals(bean.getResourceType())) {
                String surveyUrl = "https://www.learning.example/#/tenant/Satisfaction?id=" + bean.getResourceId()
                        + "&courseId=" + courseId + "&sectionId=" + bean.getSectionId() + "&from=app&lang="
                        + PubilcUitls.getLang2() + "&times=" + System.currentTimeMillis();
                Intent intent = new Intent(this, WebExamActivity.class);
                intent.putExtra(ExtraKeys.IntentKeys.getWebUrlKey(), surveyUrl);
                startActivity(intent);
            }
        } else if ("2".equals(bean.getType())) {
            hidePlayers();
            classViewModel.loadLive(bean.getResourceId());
        } else if ("5".equals(bean.getType())) {
            hidePlayers();
            new HiTipsDialog(this, getString(R.string.hi_tips1)).show(getSupportFragmentManager(), "HiTipsDialog");
        } else if ("9".equals(bean.getType())) {
            hidePlayers();
            examResourceId = bean.getResourceId();
            classViewModel.loadExam(bean.getResourceId());
        } else if ("8".equals(bean.getType())) {
            hidePlayers();
            new HiTipsDialog(this, getString(R.string.hi_tips1)).show(getSupportFragmentManager(), "HiTipsDialog");
        } else if ("11".equals(bean.getType())) {
            hidePlayers();
            if (skipH5Open) {
                isH5Mode = false;
                isH5Opened = false;
                skipH5Open = false;
                return;
            }
            isH5Mode = true;
            isH5Opened = true;
            h5OpenTime = System.currentTimeMillis();
            String url = bean.getResourceId();
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }
        // Unlike playSection, this reports the open without fetching the learn report, so the
        // reported positions come from the last* fields.
        reportOpen(null);
    }

    public final void downloadPdf(File file, int type, String record) {
        // The download runs on a new thread. PdfDownloadTask returns to the UI thread to open the
        // file.
        new Thread(new PdfDownloadTask(file, type, record)).start();
    }

    /**
     * Posts one behaviour JSON. On a reply whose body parses as JSON, type 1 records the current
     * section as the last accepted one; this is the only place the last* fields change. A body
     * that is not JSON skips that step and is only logged.
     */
    public final void postBehavior(String jsonBehave, int type) {
        Log.e("behave", "执行了" + jsonBehave);
        OkGo.post("https://api.learning.example/api_gateway/lms_msa/v0.1/behaviors").upJson(jsonBehave)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            int status = new JSONObject(response.body()).optInt("status");
                            if (type == 1) {
                                lastSectionId = sectionId;
                                lastSectionType = sectionType;
                                lastResourceType = resourceType;
                            }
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

    /* Posts the release of the previous section, then the opening of the current one */
    public final void postReleaseBehavior(String jsonBehave, int type, String objectType, List<ChapterItem> chapters) {
        Log.e("behave", "执行了" + jsonBehave);
        OkGo.post("https://api.learning.example/api_gateway/lms_msa/v0.1/behaviors").upJson(jsonBehave)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The open of the new section is built and posted only inside the
                            // release's success callback, so the open always follows an answered
                            // release. A failed or non-JSON release reply posts no open.
                            new JSONObject(response.body()).optInt("status");
                            BehaveBean behaveBean = new BehaveBean();
                            BehaveActivity behaveActivity = new BehaveActivity();
                            behaveActivity.setId(courseId);
                            behaveActivity.setObjectType("course");
                            BehaveContext behaveContext = new BehaveContext();
                            behaveContext.setContextActivities(behaveActivity);
                            behaveContext.setPlatform("Android");
                            behaveBean.setContext(behaveContext);
                            BehaveObj behaveObj = new BehaveObj();
                            behaveObj.setId(sectionId);
                            behaveObj.setObjectType(objectType);
                            behaveBean.setObject(behaveObj);
                            BehaveVerb behaveVerb = new BehaveVerb();
                            behaveVerb.setDisplay("打开课件");
                            behaveVerb.setId("CW_OPEN_COURSEWARE");
                            behaveBean.setVerb(behaveVerb);
                            BehaveResult behaveResult = new BehaveResult();
                            BehaveExtension behaveExtension = new BehaveExtension();
                            behaveExtension.setMultipleValue(1);
                            // Without chapters, PDF and video opens report position 0 of 0, and
                            // other kinds send the completion flag 0.
                            if (chapters == null) {
                                if (!"lab".equals(objectType.toLowerCase()) && !"live".equals(objectType.toLowerCase())
                                        && !"exam".equals(objectType.toLowerCase()) && !"selftest".equals(objectType.toLowerCase())
                                        && !"h5".equals(objectType.toLowerCase())) {
                                    if ("pdf".equals(objectType.toLowerCase())) {
                                        behaveExtension.setCurrentPosition(0);
                                        behaveExtension.setMaxPosition(0);
                                    } else if ("video".equals(objectType.toLowerCase())) {
                                        behaveExtension.setCurrentPosition(0);
                                        behaveExtension.setMaxPosition(0);
                                    }
                                } else {
                                    behaveExtension.setSectionCompleteFlag(0);
                                }
                            } else {
                                applyLearnRecord(chapters, sectionId, objectType, behaveExtension);
                                if (hasLearnRecord) {
                                    hasLearnRecord = false;
                                } else {
                                    seekPosition = 0;
                                    currentPage = 0;
                                }
                            }
                            behaveResult.setExtensions(behaveExtension);
                            behaveBean.setResult(behaveResult);
                            String openBehave = new Gson().toJson(behaveBean);
                            postBehavior(openBehave, 1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public final void startFirstSection(boolean isLogin) {
        // firstSection must already be set, as the start-study button does through
        // findFirstSection. An empty section id shows a "no course" toast. Otherwise the tree node
        // is marked and expanded before playback starts.
        if (TextUtils.isEmpty(firstSection.getSectionId())) {
            showToast(getString(R.string.not_course));
            return;
        }
        binding.btnStartStudy.setVisibility(View.GONE);
        selectTreeNode(cateFragment.treeNodes, firstSection);
        cateFragment.updateTreeData();
        playSection(firstSection, Double.valueOf(0.0), Double.valueOf(0.0));
    }

    /* Restores the learning position of the given section from the learn report */
    public final void applyLearnRecord(List<ChapterItem> chapters, String id, String objectType, BehaveExtension extension) {
        // Walks each chapter's sections and then its nested chapters, so every match counts and
        // the last match wins. PDF learn position 3 of 10 gives currentPage 2 and jumps there.
        // Video position 42 gives seekPosition 42,000 ms. Lab, live, exam, self-test and H5 copy
        // the saved completion flag.
        if (chapters != null && chapters.size() != 0) {
            for (ChapterItem item : chapters) {
                List<LearnSectionBean> sections = item.getSections();
                if (sections != null) {
                    for (LearnSectionBean section : sections) {
                        if (id.equals(section.getId())) {
                            hasLearnRecord = true;
                            if (!"lab".equals(objectType.toLowerCase()) && !"live".equals(objectType.toLowerCase())
                                    && !"exam".equals(objectType.toLowerCase()) && !"selftest".equals(objectType.toLowerCase())
                                    && !"h5".equals(objectType.toLowerCase())) {
                                if ("pdf".equals(objectType.toLowerCase())) {
                                    extension.setCurrentPosition((int) section.getSectionLearnPosition());
                                    extension.setMaxPosition((int) section.getSectionMaxPosition());
                                    currentPage = (int) section.getSectionLearnPosition() - 1;
                                    pageCount = (int) section.getSectionMaxPosition();
                                    if (pdfMode == 0) {
                                        binding.pdfView.jumpTo(currentPage);
                                    } else {
                                        binding.slicePager.setCurrentItem(currentPage);
                                    }
                                } else if ("video".equals(objectType.toLowerCase())) {
                                    extension.setCurrentPosition((int) section.getSectionLearnPosition());
                                    extension.setMaxPosition((int) section.getSectionMaxPosition());
                                    seekPosition = (int) section.getSectionLearnPosition() * 1000;
                                }
                            } else {
                                extension.setSectionCompleteFlag(section.getSectionCompleteFlag());
                            }
                        }
                    }
                }
                if (item.getChapters() != null && item.getChapters().size() > 0) {
                    applyLearnRecord(item.getChapters(), id, objectType, extension);
                }
            }
        }
    }

    /* Marks the tree node of the given section and expands its parents */
    public void selectTreeNode(List<TreeNode> nodes, CatagoryBean section) {
        // Walks to leaves only and marks every leaf whose id equals the section's id with click
        // type 1, then expands the chain of its ancestors.
        if (nodes != null && nodes.size() != 0) {
            for (TreeNode node : nodes) {
                if (node.getChildList() != null && node.getChildList().size() != 0) {
                    selectTreeNode(node.getChildList(), section);
                    continue;
                }
                CatagoryBean value = (CatagoryBean) node.getContent();
                if (value != null && value.getId() != null && value.getId().equals(section.getId())) {
                    Log.e("进来了", "111222");
                    node.setClickType(1);
                    expandParents(node.getParent());
                }
            }
        }
    }

    public final void expandParents(TreeNode node) {
        // Expects a non-null node, and expands it and each ancestor up to the root.
        node.expand();
        if (node.getParent() != null) {
            expandParents(node.getParent());
        }
    }

    @Override
    public void onPageError(int page, Throwable t) {
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        // Only two events matter. -99016 posts the completion behaviour (see the existing end
        // marker). -99004 posts the start behaviour and moves to the resume point.
        if (eventCode != -99016) {
            if (eventCode == -99004) {
                Log.e("behaveseekToVideo", seekPosition + "进来了开始了");
                reportVideoStart();
                isPaused = false;
                // After a "videoReply" replay the resume point is dropped, so the video restarts
                // from 0.
                if (isVideoReplay) {
                    seekPosition = 0;
                    isVideoReplay = false;
                }
                // A playlist started in resume mode begins at seekPosition; any other start seeks
                // to it, and a seekPosition of 0 seeks to the start.
                if (needStartPlay) {
                    needStartPlay = false;
                    binding.videoView.start(seekPosition);
                } else {
                    binding.videoView.seekTo(seekPosition);
                }
                // Once playback has started, the local playlist and key files are removed and the
                // resume point is reset, so the next start does not seek again.
                clearM3u8Cache();
                seekPosition = 0;
            }
        } else {
            //播放结束
            learnSeconds = 0;
            isPaused = true;
            Log.e("jinlaila", "video end");
            BehaveBean behaveBean = new BehaveBean();
            BehaveActivity behaveActivity = new BehaveActivity();
            behaveActivity.setId(courseId);
            behaveActivity.setObjectType("course");
            BehaveContext behaveContext = new BehaveContext();
            behaveContext.setContextActivities(behaveActivity);
            behaveContext.setPlatform("Android");
            behaveBean.setContext(behaveContext);
            BehaveObj behaveObj = new BehaveObj();
            behaveObj.setId(sectionId);
            behaveObj.setObjectType("video");
            behaveBean.setObject(behaveObj);
            BehaveVerb behaveVerb = new BehaveVerb();
            behaveVerb.setDisplay("课件视频完成");
            behaveVerb.setId("CW_COMPLETE_VIDEO_COURSEWARE");
            behaveBean.setVerb(behaveVerb);
            BehaveResult behaveResult = new BehaveResult();
            BehaveExtension behaveExtension = new BehaveExtension();
            behaveExtension.setMultipleValue(1);
            behaveExtension.setSectionCompleteFlag(1);
            // Completion reports the full duration in whole seconds as both position and maximum,
            // with the completion flag 1.
            behaveExtension.setCurrentPosition(binding.videoView.getDuration() / 1000);
            behaveExtension.setMaxPosition(binding.videoView.getDuration() / 1000);
            behaveResult.setExtensions(behaveExtension);
            behaveBean.setResult(behaveResult);
            postBehavior(new Gson().toJson(behaveBean), 0);
        }
    }

    /* Handles the sign-up records of a paid course */
    private class SignRecordsCallback extends JsonCallback<SignUpList> {
        /**
         * showStart 2 also reveals the study menu when the course counts as bought.
         */
        private final int showStart;

        SignRecordsCallback(Class<SignUpList> clazz, int showStart, String userId) {
            super(clazz);
            this.showStart = showStart;
        }

        @Override
        public void onSuccess(Response<SignUpList> response) {
            // Any sign record for this plan marks the paid course as bought. With none, the paid
            // tag shows and the local cart copy decides the cart button. The sign-up records are
            // reloaded either way.
            if (response != null && response.body() != null && response.body().getList() != null
                    && response.body().getList().size() > 0) {
                hasBoughtCourse = true;
                binding.paidCourseTag.setVisibility(View.GONE);
                if (showStart == 2) {
                    showStudyMenu();
                }
            } else {
                binding.paidCourseTag.setVisibility(View.VISIBLE);
                checkShoppingCart();
            }
            loadSignUpRecords();
        }
    }

    /*资源链接回调*/
    private class SectionLinkCallback extends StringCallback {
        /**
         * record is null when the request comes from playSection and holds the saved progress when
         * it comes from playSectionFromRecord. The two choose different follow-up callbacks and
         * PDF paths below.
         */
        private final CatagoryBean section;
        private final String record;

        SectionLinkCallback(CatagoryBean section) {
            this(section, null);
        }

        SectionLinkCallback(CatagoryBean section, String record) {
            this.section = section;
            this.record = record;
        }

        @Override
        public void onSuccess(Response<String> response) {
            // The body is the {status, data} envelope whose data is the download link. An empty
            // body, or a closed page, leaves the section unplayed.
            if (isDestroyed() || response == null || TextUtils.isEmpty(response.body())) {
                return;
            }
            String link;
            try {
                // A body without a "data" string is only logged, and the section stays unplayed.
                link = new JSONObject(response.body()).getString("data");
            } catch (JSONException e) {
                Log.e("exception", e.toString());
                return;
            }
            // A configuration link names the section's own files (subtitles, slices, playlist):
            // the courseware chain follows it.
            if (link.contains("configuration")) {
                downloadUrl = link;
                // Without a record the subtitle and courseware callbacks run; with a record the
                // subtitle and video-info callbacks run, and those receive the record.
                ObsHttp.getInstance().url(link).method("GET").connect(record == null
                        ? new ZiMuCallback(new CoursewareCallback(VideoPlayActivity.this, section))
                        : new SubtitleCallback(new VideoInfoCallback(VideoPlayActivity.this, section, record)));
                return;
            }
            // A PDF link is stored for the download thread, and the file viewer mode is chosen.
            // With no record the PDF opens at currentPage; with a record the download restores the
            // page from the record.
            if ("pdf".equals(section.getResourceType().toLowerCase())) {
                downloadUrl = link;
                pdfMode = 0;
                if (record == null) {
                    preparePdfFile(section, "", 1);
                } else {
                    preparePdfFile(section, record, 0);
                }
            } else {
                // Any other link is played directly as the player's data source, without a local
                // playlist, and the start event applies any pending seekPosition.
                hidePdfLayout();
                hideCover();
                showVideoView();
                DataSource dataSource = new DataSource(link);
                dataSource.setTitle(section.getTitle());
                binding.videoView.setDataSource(dataSource);
                startVideo();
            }
        }
    }

    /* Downloads the PDF of the current section and opens it */
    private class PdfDownloadTask implements Runnable {
        /**
         * type 1 reads the record's markPosition after the download, and type 0 keeps currentPage.
         * The file is the target the caller has already cleared.
         */
        private final File file;
        private final int type;
        private final String record;

        PdfDownloadTask(File file, int type, String record) {
            this.file = file;
            this.type = type;
            this.record = record;
        }

        @Override
        public void run() {
            // downloadUrl is read when the thread starts and rewritten by
            // BaseApplication.rewriteUrl. Both streams are closed by try-with-resources on success
            // and on failure.
            try (InputStream in = new URL(BaseApplication.rewriteUrl(downloadUrl)).openStream();
                 OutputStream out = new FileOutputStream(file)) {
                // Copies in 8,192-byte chunks until read returns -1.
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } catch (IOException e) {
                // On failure, whatever was written is deleted, a message is shown and the PDF is
                // not opened.
                Log.e("exception", e.toString());
                file.delete();
                runOnUiThread(() -> Toast.makeText(VideoPlayActivity.this, R.string.data_error, Toast.LENGTH_SHORT).show());
                return;
            }
            // Opening the PDF touches views, so it runs on the UI thread, and only while the
            // activity is alive.
            runOnUiThread(() -> {
                if (!isDestroyed()) {
                    // With type 1 the record's markPosition "page/count" (a one-based page, so
                    // "3/10" opens index 2 of 10) sets where the PDF opens; a malformed record
                    // leaves the page as it was.
                    if (type == 1) {
                        try {
                            JSONObject progressJsonObject = new JSONObject(record);
                            if (progressJsonObject.has("markPosition")) {
                                String[] markPosition = progressJsonObject.getString("markPosition").split("/");
                                currentPage = Integer.parseInt(markPosition[0]) - 1;
                                pageCount = Integer.parseInt(markPosition[1]);
                            }
                        } catch (JSONException | RuntimeException e) {
                            Log.e("exception", e.toString());
                        }
                    }
                    // Opens the finished file at currentPage, which the record may have just set.
                    openPdf(file);
                }
            });
        }
    }
}
