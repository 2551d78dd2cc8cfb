/*
 * Shows the user's current face-to-face class. It loads up to 500 classes in one request, drops
 * those whose end date lies before yesterday, picks one, fills the class header and then builds
 * three tab pages for that class. Control runs from loadClassList to HomeViewModel.loadClassItems,
 * then the classItems observer, then showClassInfo, then loadHotCourseMenu, then the
 * hot-course-menu observer, which creates the tab fragments from selectedClassItem. The header
 * buttons and tabs therefore all act on whichever class showClassInfo last chose. The bus button
 * checks storage permission, fetches the location's bus description and opens its first PDF
 * attachment, downloading it into external storage if needed. EventBus events reload the list and
 * can ask for the third tab.
 */
package hw.code.learningcloud.page.mylearning;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lzy.okgo.model.HttpParams;

import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import app.learning.adapter.FragmentTabAdapter;
import app.ui.util.ViewStore;
import app.storage.ExtraKeys;
import app.databinding2.FaceTeachBinding;
import app.viewmodel.HomeViewModel;
import app.learning.core.widget.LoadingDialog;
import app.net.callback.JsonCallback;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.base.utils.TimeUtils;
import hw.code.learningcloud.dialog.PermissionDialogFragment;
import hw.code.learningcloud.page.ClassCourseLearnFragment;
import hw.code.learningcloud.page.ReturnEvaluationFragment;
import hw.code.learningcloud.page.ToChengHotelFragment;
import hw.code.learningcloud.page.TrainConfigSelectActivity;
import hw.code.learningcloud.page.activity.MianShouFeedBackActivity;
import hw.code.learningcloud.page.activity.MyCardActivity;
import hw.code.learningcloud.page.activity.PDFShowActivity;
import hw.code.learningcloud.page.activity.ParkActivity;
import hw.code.learningcloud.page.activity.ScanActivity;
import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.pojo.ClassCarBean;
import hw.code.learningcloud.pojo.ClassCarData;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.ParkBean;
import hw.code.learningcloud.pojo.home.ClassItemBean;
import hw.code.learningcloud.pojo.home.HotCourseMenuBean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import androidx.core.content.ContextCompat;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class FaceTeachFragment extends BaseFragment {
    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.fragment_face_teach, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = new HomeViewModel();
    }

    public FaceTeachBinding binding;
    public int type;//为1时打开tabLayout的第三页
    /**
     * Tab to select the next time the tab pages are built. The hot-course-menu observer applies it
     * and resets it to 0, so 0 also means no pending change.
     */
    public int pendingTabIndex = 0;

    /**
     * Static, so one value is shared by every instance. When it is non-empty, showClassInfo
     * selects the class with this id and clears the id if that class is missing from the list.
     */
    public static String selectedClassId = "";
    public ClassItemBean selectedClassItem;
    public boolean isLoggedIn;
    /**
     * Created in the download's pending callback and dismissed on error or on completion.
     */
    public LoadingDialog loadingDialog;
    public HomeViewModel viewModel;

    /**
     * Asks for one page of up to 500 classes with classClassification 1, so the whole list arrives
     * at once and the observer can filter and sort it locally.
     */
    public final void loadClassList() {
        HttpParams params = new HttpParams();
        params.put("pageSize", 500);
        params.put("curPage", 1);
        params.put("source", 1);
        params.put("classClassification", 1);
        params.put("userId", PreferenceUtil.getString("user_id", ""));
        viewModel.loadClassItems(params);
    }

    public FaceTeachFragment() {
    }

    public FaceTeachFragment(int type) {
        this.type = type;
    }

    /**
     * Request codes that route onRequestPermissionsResult back to scanning (11) or to the PDF
     * download (22).
     */
    final int REQUEST_CODE_SCAN = 11;
    final int REQUEST_PDF_PERSSION = 22;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //做权限回调处理
        if (requestCode == REQUEST_CODE_SCAN) {
            // An empty grantResults array, which Android delivers when the request is interrupted,
            // counts as a denial and shows the explanation dialog.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //同意授权，打开相机
                openScanActivity();
            } else {
                new PermissionDialogFragment(getActivity(),getString(R.string.unuser_qrcode),getString(R.string.get_permission_scan),0).show(getActivity().getSupportFragmentManager(), "permissionDialogFragment");
            }
        } else if (requestCode == REQUEST_PDF_PERSSION) {
            // Both storage permissions must be granted, in the order checkStoragePermission
            // requests them. If either is refused, the storage explanation dialog is shown
            // instead.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                //同意授权，下载PDF
                downloadPdf();
            } else {
                new PermissionDialogFragment(getActivity(),getString(R.string.permissionsdcard),getString(R.string.open_permission_sdcard),0).show(getActivity().getSupportFragmentManager(), "permissionDialogFragment");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = (FaceTeachBinding) getBinding();
        //注册订阅
        EventBus.getDefault().register(this);
        isLoggedIn = PreferenceUtil.getBoolean("is_login", false);

        // type 1 comes from the one-argument constructor and makes the first tab build open the
        // third page (index 2).
        if (type == 1) {
            pendingTabIndex = 2;
        }
        //跳转面授反馈页面
        binding.feedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before any class has been chosen are ignored.
                if(selectedClassItem!=null){
                    Intent intent = new Intent(getActivity(), MianShouFeedBackActivity.class);
                    intent.putExtra(ExtraKeys.IntentKeys.getClassIdKey(), selectedClassItem.getClassInfoVO().getClassId());//班级id
                    startActivity(intent);
                }

            }
        });
        //培训方案——课程详情跳转
        binding.trainPlanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A single training-plan config opens the video screen for it directly. Two or
                // more open the picker for this class. A missing or empty list shows a toast.
                if (selectedClassItem.getTrainPlanConfigIdList() != null && selectedClassItem.getTrainPlanConfigIdList().size() != 0) {
                    if(selectedClassItem.getTrainPlanConfigIdList()!=null&&selectedClassItem.getTrainPlanConfigIdList().size()==1)
                    {
                        Intent intent = new Intent(getContext(), VideoPlayActivity.class);
                        intent.putExtra(ExtraKeys.IntentKeys.getTrainPlanConfigIdKey(), selectedClassItem.getTrainPlanConfigIdList().get(0));
                        getContext().startActivity(intent);
                    }else {
                        Intent intent = new Intent(getActivity(), TrainConfigSelectActivity.class);
                        intent.putExtra(ExtraKeys.IntentKeys.getClassIdKey(), selectedClassItem.getClassInfoVO().getClassId());//班级id
                        intent.putExtra(ExtraKeys.IntentKeys.getSelectTypeKey(), 0);
                        startActivity(intent);
                    }
                }else{
                    showToast(getString(R.string.no_trainconfig_plan));
                }
            }
        });
        binding.scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //扫码
                checkCameraPermission();
            }
        });
        binding.myCardButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // When isFastClick reports a rapid repeat tap, the tap is dropped, so one press
                // opens only one screen.
                if (PubilcUitls.isFastClick()) {
                    return;
                }
                //我的卡片
                Intent intent = new Intent(getActivity(), MyCardActivity.class);
                intent.putExtra(ExtraKeys.IntentKeys.getClassIdKey(), selectedClassItem.getClassInfoVO().getClassId());//班级id
                startActivity(intent);
            }
        });
        //去哪接车
        binding.parkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PubilcUitls.isFastClick()) {
                    return;
                }
                Intent intent=new Intent(getActivity(),ParkActivity.class);
                intent.putExtra(ExtraKeys.IntentKeys.getTrainLocationIdKey(), selectedClassItem.getClassInfoVO().getTrainLocationId());//培训地点id
                startActivity(intent);
            }
        });
        //查看班车信息
        binding.busInfoButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (PubilcUitls.isFastClick()) {
                    return;
                }
                // The download starts only once both storage permissions are confirmed, either
                // here or in onRequestPermissionsResult.
                checkStoragePermission();
            }
        });

        //我的学习平台 tablayout
        viewModel.getHotCourseMenu().observe(getViewLifecycleOwner(), hotCourseMenuBeans -> {
            // Titles come from the menu response, but exactly three pages are built, each given
            // the class selected when the menu arrives. The menu is requested only at the end of
            // showClassInfo, after that selection.
            List<Fragment> fragmentList = new ArrayList<>();
            List<String> tabTitleList = new ArrayList<>();
            for (HotCourseMenuBean bean : hotCourseMenuBeans) {
                tabTitleList.add(bean.getName());
            }
            ToChengHotelFragment fragment1 = new ToChengHotelFragment(selectedClassItem);
            ClassCourseLearnFragment fragment2 = new ClassCourseLearnFragment(selectedClassItem);
            ReturnEvaluationFragment fragment3 = new ReturnEvaluationFragment(selectedClassItem);

            fragmentList.add(fragment1);
            fragmentList.add(fragment2);
            fragmentList.add(fragment3);
            FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(getChildFragmentManager(), 1, fragmentList, tabTitleList);
            binding.viewPager.setAdapter(fragmentTabAdapter);
            // A limit of the page count plus one keeps all three pages alive while switching tabs.
            binding.viewPager.setOffscreenPageLimit(fragmentList.size() + 1);
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            // The pending tab is applied once and then reset, so only the next tab build after
            // type 1 or a thirdPage event jumps to the third page.
            if (pendingTabIndex != 0) {
                binding.viewPager.setCurrentItem(pendingTabIndex);
                pendingTabIndex = 0;
            }
        });

        //班级数据
        viewModel.classItems.observe(getViewLifecycleOwner(), classItemListBean -> {
            // A null result, a null list or an empty list shows the empty layout instead of the
            // class details.
            if (classItemListBean != null && classItemListBean.getList() != null && classItemListBean.getList().size() > 0) {
                long currentTimeMillis = System.currentTimeMillis();
                List<ClassItemBean> classItemBeanList = classItemListBean.getList();
                Iterator classItemBeanIterator = classItemBeanList.iterator();
                while (classItemBeanIterator.hasNext()) {
                    ClassItemBean classItemBeanIter = (ClassItemBean) classItemBeanIterator.next();
                    String trainEndTime = classItemBeanIter.getClassInfoVO().getTrainEndTime();
                    // Classes with no end time are always kept. For the rest, the time of day is
                    // dropped by keeping the text before the first space and appending midnight,
                    // then two days (172,800,000 ms) are added. A class ending on day D at 18:30
                    // stays through day D+1 and is removed once the current time passes the start
                    // of day D+2, as parsed by TimeUtils.getTime22.
                    if (!TextUtils.isEmpty(trainEndTime)) {
                        String endLongStr = trainEndTime.split(" ")[0] + " 00:00:00";
                        long endLongTime = TimeUtils.getTime22(endLongStr);
                        long endLongPlus = endLongTime + 2 * 24 * 60 * 60 * 1000;
                        if (endLongPlus < currentTimeMillis) {
                            classItemBeanIterator.remove();
                        }
                    }
                }
                // The list can empty out through filtering; that case shows the same empty layout
                // as an empty response.
                if (classItemBeanList.size() > 0) {
                    showClassInfo(classItemBeanList);
                } else {
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                    binding.classInfoLayout.setVisibility(View.GONE);
                }
            } else {
                binding.emptyLayout.setVisibility(View.VISIBLE);
                binding.classInfoLayout.setVisibility(View.GONE);
            }
            return null;
        }, s -> null);

        if (isLoggedIn) {
            //login success,load data
            loadClassList();
        }
    }

    /**
     * Sorts the list in ClassItemBean's natural order, then picks the class matching
     * selectedClassId if it is set and present, and otherwise the last element after sorting. It
     * then fills the header texts and requests the menu that drives the tab build. Any exception,
     * including from missing nested data, is logged and leaves the view as far as it got.
     */
    public final void showClassInfo(List<ClassItemBean> classItemBeanList) {
        try {
            binding.emptyLayout.setVisibility(View.GONE);
            binding.classInfoLayout.setVisibility(View.VISIBLE);
            // Sorting is done in place on the list taken from the response.
            Collections.sort(classItemBeanList);
            if (!TextUtils.isEmpty(selectedClassId)) {
                selectedClassItem = null;
                Iterator classIterator = classItemBeanList.iterator();
                while (classIterator.hasNext()) {
                    ClassItemBean classItemBean = (ClassItemBean) classIterator.next();
                    if (selectedClassId.equals(classItemBean.getClassInfoVO().getClassId())) {
                        selectedClassItem = classItemBean;
                        break;
                    }
                }
                // selectedClassItem is cleared before the search, so this fallback applies when
                // the id is not in the list. An id that is not found is then cleared.
                if (selectedClassItem == null) {
                    selectedClassItem = classItemBeanList.get(classItemBeanList.size() - 1);
                    selectedClassId = "";
                }
            } else {
                selectedClassItem = classItemBeanList.get(classItemBeanList.size() - 1);
            }
            binding.classNameText.setText(selectedClassItem.getClassInfoVO().getClassName());
            binding.classCodeText.setText(selectedClassItem.getClassInfoVO().getClassCode());
            // A missing classroom code shows nothing rather than empty brackets. Otherwise the
            // code is wrapped, so A101 becomes (A101).
            if (TextUtils.isEmpty(selectedClassItem.getClassInfoVO().getClassroomCode())) {
                binding.classroomCodeText.setText("");
            } else {
                binding.classroomCodeText.setText("(" + selectedClassItem.getClassInfoVO().getClassroomCode() + ")");
            }
            // Only the date part before the first space of each time is shown, joined as start -
            // end. If either time is null, the previous text stays.
            if (selectedClassItem.getClassInfoVO() != null && selectedClassItem.getClassInfoVO().getTrainStartTime() != null
                    && selectedClassItem.getClassInfoVO().getTrainEndTime() != null) {
                binding.trainTimeText.setText(selectedClassItem.getClassInfoVO().getTrainStartTime().split(" ")[0] + " - " + selectedClassItem.getClassInfoVO().getTrainEndTime().split(" ")[0]);
            }
            //拉取菜单数据
            viewModel.loadHotCourseMenu(getActivity());
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解注册
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData eventBusData) {
        // LoginSuccess, enterClass and firstPage each just reload. thirdPage also queues the third
        // tab, which takes effect when the reload's menu result rebuilds the tabs.
        if (eventBusData.getKey().equals("LoginSuccess")
                || eventBusData.getKey().equals("enterClass")) {
            loadClassList();
        }
        if (eventBusData.getKey().equals("firstPage")) {
            loadClassList();
        }
        if (eventBusData.getKey().equals("thirdPage")) {
            pendingTabIndex = 2;
            loadClassList();
        }
    }

    /**
     * Opens the scanner at once if the camera permission is held; otherwise the outcome arrives in
     * onRequestPermissionsResult with code 11.
     */
    public final void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_SCAN);
        } else {
            //已有权限，执行操作
            openScanActivity();
        }
    }

    public final void checkStoragePermission() {
        // If either storage permission is missing, both are requested together.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PDF_PERSSION);
        } else {
            //已有权限，执行操作
            downloadPdf();
        }
    }

    public void openScanActivity() {
        Intent intent = new Intent(getActivity(), ScanActivity.class);
        intent.putExtra(ExtraKeys.IntentKeys.getClassItemKey(), selectedClassItem);//班级详情
        startActivity(intent);
    }

    /**
     * Tells whether file lies under folder once both paths are made canonical, which collapses ..
     * segments. The separator is appended before the prefix check so that a sibling such as HWPDF2
     * does not count as inside HWPDF. An attachment name ../x.pdf resolves to the storage root and
     * returns false.
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String base = folder.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * Fetches the training-location record for the selected class and reads its descriptionUrl
     * field, which is parsed as a JSON document into ClassCarData. The first entry of the Chinese
     * or English list, chosen by app language, supplies the first attachment name. That file is
     * opened from external storage if already present; otherwise it is downloaded there on a
     * background thread and opened once complete.
     */
    public void downloadPdf() {
       //训练地点详情
        OkGo.get("https://api.training.example/api_gateway/tms/tms_msa/v0.1/TrainLocations/"+selectedClassItem.getClassInfoVO().getTrainLocationId()).execute(new JsonCallback<ParkBean>(ParkBean.class) {
            @Override
            public void onSuccess(Response<ParkBean> response) {
                // A null response or body does nothing. An empty descriptionUrl shows the
                // no-bus-information toast.
                if(response!=null&&response.body()!=null){
                    String descriptionUrl = response.body().getDescriptionUrl();
                    if(TextUtils.isEmpty(descriptionUrl)){
                        FaceTeachFragment.this.showToast(FaceTeachFragment.this.getString(R.string.no_bus_information));
                    }else{
                        try {
                            Gson gson=new Gson();
                            // Malformed JSON throws here and is caught by the handler at the end,
                            // which only logs it.
                            ClassCarData dataminer= gson.fromJson(descriptionUrl, ClassCarData.class);
                            List<ClassCarBean> list;
                            // Only the language code zh selects the Chinese list; every other
                            // language uses the English one.
                            if(PubilcUitls.getLang().equals("zh")){
                                list = dataminer.getZh_CN();
                            }else {
                                list = dataminer.getEn_US();
                            }
                            if(list!=null&&list.size()>0){
                                ClassCarBean classCarBean = list.get(0);
                                List<String> attachment = classCarBean.getAttachment();
                                if(attachment!=null&&attachment.size()>0){
                                    // The download address is a fixed host joined with the
                                    // attachment's relative name. The same name is used as the
                                    // local file name under the HWPDF folder.
                                    String url="https://public-cn.training.example/"+attachment.get(0);
                                    // Without mounted external storage nothing happens and no
                                    // message is shown.
                                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                        String path = Environment.getExternalStorageDirectory() + "/HWPDF/";
                                        File file = new File(path);
                                        if (!file.exists()) {
                                            //判断文件目录是否存在
                                            file.mkdirs();
                                        }
                                        File file2 = new File(path,attachment.get(0));
                                        // An attachment name that resolves outside the folder ends
                                        // the method silently, before any download or display.
                                        if (!isInsideFolder(file, file2)) {
                                            return;
                                        }
                                        // An existing file of that name is opened directly without
                                        // contacting the server again.
                                        if (!file2.exists()) {
                                            // The download task is created and started on a new
                                            // thread. Its listener callbacks manage the dialog and
                                            // open the viewer.
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    BaseDownloadTask baseDownloadTask = FileDownloader.getImpl().create(url);
                                                    // The task writes straight to file2's absolute path
                                                    // inside the HWPDF folder.
                                                    baseDownloadTask.setPath(file2.getAbsolutePath());
                                                    baseDownloadTask.addHeader("Referer","https://cn.training.example/");
                                                    baseDownloadTask.setListener(new FileDownloadListener() {
                                                        @Override
                                                        public void error(BaseDownloadTask task, Throwable e) {
                                                            Log.e("downloadprogress","出错了");
                                                            // The dialog is dismissed only while the host
                                                            // activity is alive and the dialog is showing. Apart
                                                            // from the log, the user is not told about the
                                                            // failure.
                                                            if(FaceTeachFragment.this.getActivity()!=null&&!FaceTeachFragment.this.getActivity().isDestroyed()&&loadingDialog!=null&&loadingDialog.isShowing()){
                                                                loadingDialog.dismiss();
                                                            }
                                                        }
                                                        @Override
                                                        public void paused(BaseDownloadTask task, int soFar, int total) {
                                                        }
                                                        @Override
                                                        public void pending(BaseDownloadTask task, int soFar, int total) {
                                                            // A new dialog is created on each pending callback
                                                            // and stored in loadingDialog, which error and
                                                            // completed later dismiss.
                                                            loadingDialog=new LoadingDialog(FaceTeachFragment.this.getActivity(),FaceTeachFragment.this.getString(R.string.pdf_downloading),true,null);//通过代码创建一个loadingDialog
                                                            if(!FaceTeachFragment.this.getActivity().isDestroyed()&&loadingDialog!=null&&!loadingDialog.isShowing()){
                                                                loadingDialog.show();
                                                            }
                                                        }
                                                        @Override
                                                        public void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFar, int total) {
                                                        }
                                                        @Override
                                                        public void progress(BaseDownloadTask task, int soFar, int total) {
                                                            Log.e("downloadprogress",soFar+"---"+total);
                                                        }
                                                        @Override
                                                        public void retry(BaseDownloadTask task, Throwable e, int soFar, int total) {
                                                        }
                                                        @Override
                                                        public void warn(BaseDownloadTask task) {
                                                        }
                                                        @Override
                                                        public void blockComplete(BaseDownloadTask task) {
                                                        }
                                                        @Override
                                                        public void completed(BaseDownloadTask task) {
                                                            // Nothing is done once the fragment is detached.
                                                            // The PDF screen is not started once the host
                                                            // activity is destroyed. The success message below
                                                            // is still sent.
                                                            if (FaceTeachFragment.this.getActivity() == null) {
                                                                return;
                                                            }
                                                            if(!FaceTeachFragment.this.getActivity().isDestroyed()){
                                                                if(loadingDialog!=null&&loadingDialog.isShowing()){
                                                                    loadingDialog.dismiss();
                                                                }
                                                                Intent intent3=new Intent(FaceTeachFragment.this.getActivity(),PDFShowActivity.class);
                                                                // The viewer receives the attachment's relative
                                                                // name, not the local path, here and in the
                                                                // existing-file branch.
                                                                intent3.putExtra("pdfUrl",attachment.get(0));
                                                                intent3.putExtra("pdfTitle","班车");
                                                                FaceTeachFragment.this.startActivity(intent3);
                                                            }
                                                            FaceTeachFragment.this.showToast(FaceTeachFragment.this.getString(R.string.download_success)+ FaceTeachFragment.this.getString(R.string.file_is_in)+"sdcard/HWPDF/");
                                                        }
                                                    });
                                                    baseDownloadTask.start();
                                                }
                                            }).start();
                                        }else{
                                            // An existing file is reported with a toast and then
                                            // opened in the same viewer as a fresh download.
                                            FaceTeachFragment.this.showToast(FaceTeachFragment.this.getString(R.string.file_is_exit));
                                            Intent intent3=new Intent(FaceTeachFragment.this.getActivity(),PDFShowActivity.class);
                                            intent3.putExtra("pdfUrl",attachment.get(0));
                                            intent3.putExtra("pdfTitle","班车");
                                            FaceTeachFragment.this.startActivity(intent3);
                                        }
                                    }
                                }
                            }
                        }catch (Exception e) {
                            Log.e("exception", e.toString());
                        }
                    }
                }
            }
        });
    }

}
