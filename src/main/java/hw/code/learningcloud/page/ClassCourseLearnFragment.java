/*
 * Builds the itinerary page for one training class inside a refreshable container. rebuildViews
 * clears the container and adds three fixed sections. It then calls loadTimetable, which appends
 * the class timetable when its request returns, and only after that does addInfoViews append an
 * HTML text section and a contact section. addInfoViews also fetches the train-location record,
 * whose JSON fields lead to HTML files and a static-content id that fill introView, the HTML
 * section and parkTitleView. Timetable rows past the second are kept in hiddenViews and toggled
 * together through expanded, while downloadBusPdf saves the location's first attachment on
 * external storage and opens it in PDFShowActivity.
 */
package hw.code.learningcloud.page;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.net.callback.JsonCallback;
import app.ui.util.ViewStore;
import app.storage.ExtraKeys;
import app.databinding2.FragmentKechengxuexiBinding;
import learning.actions.StoragePermissionHelper;
import app.viewmodel.PlaceholderViewModel;
import app.learning.core.widget.LoadingDialog;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.dialog.PermissionDialogFragment;
import hw.code.learningcloud.page.activity.PDFShowActivity;
import hw.code.learningcloud.page.activity.ParkActivity;
import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.pojo.ClassCarBean;
import hw.code.learningcloud.pojo.ClassCarData;
import hw.code.learningcloud.pojo.LangBean;
import hw.code.learningcloud.pojo.ParkBean;
import hw.code.learningcloud.pojo.TeacherInfo;
import hw.code.learningcloud.pojo.TmsTimetableEntity;
import hw.code.learningcloud.pojo.TmsTimetableEntityData;
import hw.code.learningcloud.pojo.YuYueResourceBean;
import hw.code.learningcloud.pojo.home.ClassItemBean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ClassCourseLearnFragment extends BaseFragment {
    /**
     * The class being shown; every request URL and intent extra below is derived from its class
     * info, so it must be set before rebuildViews runs.
     */
    public ClassItemBean classItem;
    public FragmentKechengxuexiBinding binding;
    public PlaceholderViewModel viewModel;
    /**
     * Whether the rows in hiddenViews are currently visible; rebuildViews resets it to false and
     * the footer toggle flips it.
     */
    public boolean expanded;
    /**
     * Timetable rows from index 2 onward, shown or hidden as a group; cleared on each rebuild so
     * rows from an earlier build are not toggled.
     */
    public List<View> hiddenViews = new ArrayList<>();
    /**
     * Points at the TextView in the most recently inflated first section; the location callback in
     * addInfoViews reads this field when the response arrives, so after a refresh it writes to the
     * new view.
     */
    public TextView introView;

    /**
     * Set in rebuildViews and filled later with the static-content remark that addInfoViews
     * fetches.
     */
    public TextView parkTitleView;
    /**
     * Replaced each time the download task reports pending, and dismissed on completion or error.
     */
    public LoadingDialog loadingDialog;
    /**
     * Holds the last remark received for the static content; it starts empty until that response
     * arrives.
     */
    public String description = "";
    /**
     * Keeps the item both in the field, for immediate use, and as a Serializable argument, so the
     * fragment can be rebuilt from its arguments.
     */
    public ClassCourseLearnFragment(ClassItemBean classItem) {
        this.classItem = classItem;
        Bundle arguments = new Bundle();
        arguments.putSerializable(ExtraKeys.IntentKeys.getClassItemKey(), classItem);
        setArguments(arguments);
    }

    /**
     * This constructor leaves classItem null until onActivityCreated takes it from the arguments,
     * as when the system re-creates the page. Every method that reads classItem needs it assigned
     * first.
     */
    public ClassCourseLearnFragment() {
    }

    /**
     * Passes the viewModel field as it stands when this is called, so it carries whatever
     * initViewModel has assigned by then.
     */
    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.fragment_kechengxuexi, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(PlaceholderViewModel.class);
    }


    /**
     * Runs only from the timetable callback, after the rows are added, so these views always come
     * below the timetable. It fills the contact fields synchronously, then issues one location
     * request whose success handler starts up to three more requests, each filling one view.
     */
    public final void addInfoViews () {
        //用餐
        View ycView = View.inflate(getActivity(), R.layout.item_trip_yongcan, null);
        TextView yongcanTxt = ycView.findViewById(R.id.tv_yongcan);

        //班主任辅班主任
        View banzhurenView = View.inflate(getActivity(), R.layout.item_trip_lianxiren, null);
        TextView bzrnameTv = banzhurenView.findViewById(R.id.tv_bzr_name);
        TextView bzrPhoneTv = banzhurenView.findViewById(R.id.tv_bzr_phone);
        TextView bzrEmailTv = banzhurenView.findViewById(R.id.tv_bzr_email);
        TextView fbzrnameTv = banzhurenView.findViewById(R.id.tv_fbzr_name);
        TextView fbzrPhoneTv = banzhurenView.findViewById(R.id.tv_fbzr_phone);
        TextView fbzrEmailTv = banzhurenView.findViewById(R.id.tv_fbzr_email);

        // Any exception while reading the class info is logged and the two views are still added,
        // keeping their layout defaults.
        try {
            TeacherInfo managerInfo = classItem.getClassInfoVO().getManagerInfo();
            TeacherInfo receptionistInfo = classItem.getClassInfoVO().getReceptionistInfo();
            if (managerInfo != null) {
                bzrnameTv.setText(getString(R.string.banzhuren) + managerInfo.getNameCn());
                // An empty or null phone or email shows the label followed by the not-yet text
                // instead of a blank.
                if (TextUtils.isEmpty(managerInfo.getPhone())) {
                    bzrPhoneTv.setText(getString(R.string.phone) + getString(R.string.not_yet));
                } else {
                    bzrPhoneTv.setText(getString(R.string.phone) + managerInfo.getPhone());
                }

                if (TextUtils.isEmpty(managerInfo.getEmail())) {
                    bzrEmailTv.setText(getString(R.string.email) + getString(R.string.not_yet));
                } else {
                    bzrEmailTv.setText(getString(R.string.email) + managerInfo.getEmail());
                }
            }

            if (receptionistInfo != null) {
                fbzrnameTv.setText(getString(R.string.fubanzhuren) + receptionistInfo.getNameCn());
                if (TextUtils.isEmpty(receptionistInfo.getPhone())) {
                    fbzrPhoneTv.setText(getString(R.string.phone) + getString(R.string.not_yet));
                } else {
                    fbzrPhoneTv.setText(getString(R.string.phone) + receptionistInfo.getPhone());
                }

                if (TextUtils.isEmpty(receptionistInfo.getEmail())) {
                    fbzrEmailTv.setText(getString(R.string.email) + getString(R.string.not_yet));
                } else {
                    fbzrEmailTv.setText(getString(R.string.email) + receptionistInfo.getEmail());
                }
            }
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }


        // Added before the location request starts, so the HTML section exists by the time its
        // asynchronous text arrives.
        binding.contentLayout.addView(ycView);
        binding.contentLayout.addView(banzhurenView);

        // The train location id is appended as the last path segment; a failure only shows the
        // exception message as a toast.
        OkGo.<ParkBean>get("https://api.training-portal.example/api_gateway/tms/tms_msa/v0.1/TrainLocations/" + classItem.getClassInfoVO().getTrainLocationId()).execute(new JsonCallback<ParkBean>(ParkBean.class) {
            @Override
            public void onError(Response<ParkBean> response) {
                showToast(response.getException().getMessage());
            }

            @Override
            public void onSuccess(Response<ParkBean> response) {
                if (response != null && response.body() != null) {
                    ParkBean parkBean = response.body();
                    // ext1 is expected to be JSON with per-language lists; the first entry's
                    // details is a file key that is fetched and rendered as HTML into the section
                    // above.
                    String ext1 = parkBean.getExt1();
                    if (!TextUtils.isEmpty(ext1)) {
                        try {
                            ClassCarData classCarData = new Gson().fromJson(ext1, ClassCarData.class);
                            List<ClassCarBean> zh_CN;
                            // Any language other than "zh" uses the en_US list.
                            if (PubilcUitls.getLang().equals("zh")) {
                                zh_CN =  classCarData.getZh_CN();
                            } else {
                                zh_CN =  classCarData.getEn_US();
                            }
                            // An empty list leaves the section untouched; a parse failure or a
                            // missing list throws into the catch below and is only logged.
                            if (zh_CN.size() > 0) {
                                String details = zh_CN.get(0).getDetails();
                                ObsHttp.getInstance().url("https://files.training-portal.example/" + details).method("GET").connect(new ObsHttp.CallBack<String>() {
                                    @Override
                                    public void onSuccess(String httpResult) {
                                        // Checks that the activity still exists before touching
                                        // views, because this response can arrive after the page
                                        // has been closed.
                                        if (getActivity() != null && !getActivity().isDestroyed()) {
                                            if (!TextUtils.isEmpty(httpResult)) {
                                                yongcanTxt.setText(Html.fromHtml(httpResult));
                                            }
                                        }
                                        }

                                    @Override
                                    public void onError(int errorCode) {
                                    }
                                });
                            }


                        } catch (Exception e) {
                            Log.e("exception", e.toString());
                        }
                    }

                    // The description URL field has the same per-language JSON shape as ext1; its
                    // details file supplies the text for introView.
                    String descUrl = parkBean.getDescriptionUrl();
                    if (!TextUtils.isEmpty(descUrl)) {
                        try {
                            ClassCarData classCarData = new Gson().fromJson(descUrl, ClassCarData.class);
                            List<ClassCarBean> zh_CN;
                            if (PubilcUitls.getLang().equals("zh")) {
                                zh_CN =  classCarData.getZh_CN();
                            } else {
                                zh_CN =  classCarData.getEn_US();
                            }
                            if (zh_CN.size() > 0) {
                                String details = zh_CN.get(0).getDetails();
                                ObsHttp.getInstance().url("https://files.training-portal.example/" + details).method("GET").connect(new ObsHttp.CallBack<String>() {
                                    @Override
                                    public void onSuccess(String httpResult) {
                                        if (getActivity() != null && !getActivity().isDestroyed()) {
                                            if (!TextUtils.isEmpty(httpResult)) {

                                                // HTML that begins with a figure shows a fixed
                                                // placeholder text; otherwise only the part before
                                                // the first figure is rendered, so for
                                                // "<p>A</p><figure>...</figure>" only "<p>A</p>" is
                                                // shown.
                                                if (httpResult.startsWith("<figure")) {
                                                    introView.setText("图片");
                                                } else {
                                                    if (httpResult.contains("<figure")) {
                                                        String substring = httpResult.substring(0, httpResult.indexOf("<figure"));
                                                        introView.setText(Html.fromHtml(substring));
                                                    } else {
                                                        introView.setText(Html.fromHtml(httpResult));
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(int errorCode) {
                                    }
                                });
                            }


                        } catch (Exception e) {
                            Log.e("exception", e.toString());
                        }
                    }

                    // The static-content id is either a plain id or JSON carrying both zh_CN and
                    // en_US ids; it is treated as JSON only when both keys appear in the string.
                    String staticResId = response.body().getStaticContentId();
                    if (!TextUtils.isEmpty(staticResId)) {
                        try {
                            String enUrl = "";
                            if (staticResId.contains("zh_CN") && staticResId.contains("en_US")) {
                                Gson mGson = new Gson();
                                LangBean langBean = mGson.fromJson(staticResId, LangBean.class);
                                if (PubilcUitls.getLang().equals("zh")) {
                                    enUrl = langBean.getZh_CN();
                                } else {
                                    enUrl = langBean.getEn_US();
                                }

                            } else {
                                enUrl = staticResId;
                            }
                            // Fetches the static content by the chosen id; its remark becomes the
                            // park title, and failures leave the title unchanged.
                            OkGo.<YuYueResourceBean>get("https://api.training-portal.example/api_gateway/mscms_msa/v0.1/staticcontents/" + enUrl).execute(new JsonCallback<YuYueResourceBean>(YuYueResourceBean.class) {
                                @Override
                                public void onError(Response<YuYueResourceBean> response) {
                                }

                                @Override
                                public void onSuccess(Response<YuYueResourceBean> response) {
                                    if (response != null && response.body() != null) {
                                        description = response.body().getRemark();
                                        parkTitleView.setText(description);

                                    }
                                }
                            });

                        } catch (Exception e) {
                            Log.e("exception", e.toString());
                        }
                    }
                }
            }
        });




    }

    /**
     * Resets the page and starts the chain rebuildViews, then loadTimetable, then addInfoViews,
     * each later step running on a network callback. Returns without changes when the fragment has
     * no activity.
     */
    public final void rebuildViews() {
        if (getActivity() == null) {
            return;
        }
        // Clearing first keeps a refresh from stacking a second copy of every section under the
        // first.
        binding.contentLayout.removeAllViews();

        expanded = false;
        hiddenViews.clear();

        //班车
        View banCheView = View.inflate(getActivity(), R.layout.item_trip_banchechufa, null);
        View view_xvxian1 = banCheView.findViewById(R.id.view_xvxian1);
        // INVISIBLE keeps the view's space in the layout while not drawing it.
        view_xvxian1.setVisibility(View.INVISIBLE);

        introView = banCheView.findViewById(R.id.tv_banche_jianjie);
        TextView seeDetailTitleBus = banCheView.findViewById(R.id.tv_see_detail);
        seeDetailTitleBus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick drops repeated taps so the permission request is not issued twice in
                // a row.
                if (PubilcUitls.isFastClick()) {
                    return;
                }
                // The outcome arrives in onRequestPermissionsResult, which hands it to the same
                // helper.
                StoragePermissionHelper.requestStoragePermission(
                        ClassCourseLearnFragment.this);

            }
        });



        //进入园区
        View parkView = View.inflate(getActivity(), R.layout.item_trip_jinruyuanqu, null);
        parkTitleView = parkView.findViewById(R.id.tv_park_title);
        TextView seeDetailTitlePark = parkView.findViewById(R.id.tv_see_park_detail);
        seeDetailTitlePark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PubilcUitls.isFastClick()) {
                    return;
                }
                // ParkActivity gets only the train location id and loads its own data.
                Intent intent = new Intent(getActivity(), ParkActivity.class);
                intent.putExtra(ExtraKeys.IntentKeys.trainLocationIdKey(), classItem.getClassInfoVO().getTrainLocationId());
                startActivity(intent);
            }
        });
        //开班仪式
        View openLayout = View.inflate(getActivity(), R.layout.item_trip_kaiban, null);


        // These three views always come first; the timetable and info views are appended after
        // them when their requests return.
        binding.contentLayout.addView(banCheView);
        binding.contentLayout.addView(parkView);
        binding.contentLayout.addView(openLayout);

        loadTimetable();
    }

    /**
     * Requests up to 1000 timetable entries for the class in a single page and appends a title
     * row, one row per entry and a footer. When the response has no body or no entries, it goes
     * straight to addInfoViews; when the request fails, onError does nothing, so addInfoViews is
     * not called.
     */
    public final void loadTimetable() {
        HttpParams params = new HttpParams();
        params.put("pageSize", 1000);
        params.put("curPage", 1);
        params.put("sourceId", classItem.getClassInfoVO().getClassId());

        GetRequest<TmsTimetableEntityData> getRequest = OkGo.<TmsTimetableEntityData>get("https://api.training-portal.example/api_gateway/tms/tms_msa/v0.2/timetables").params(params);
        getRequest.execute(new JsonCallback<TmsTimetableEntityData>(TmsTimetableEntityData.class) {
            @Override
            public void onError(Response<TmsTimetableEntityData> response) {
            }

            @Override
            public void onSuccess(Response<TmsTimetableEntityData> response) {
                if (response != null && response.body() != null) {
                    TmsTimetableEntityData response1 = response.body();
                    List<TmsTimetableEntity> entities = response1.getList();

                    if (entities != null && entities.size() > 0) {
                        try {
                            // Sorts in place by the natural ordering that TmsTimetableEntity
                            // defines, so rows appear in that order.
                            Collections.sort(entities);
                            //课程title
                            View titleLayout = View.inflate(getActivity(), R.layout.item_trip_kechengtitle, null);
                            TextView seeDetailTitle = titleLayout.findViewById(R.id.tv_see_kejian);
                            seeDetailTitle.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (PubilcUitls.isFastClick()) {
                                        return;
                                    }
                                    // With no plan config ids it only shows a toast. With exactly
                                    // one id it opens VideoPlayActivity for that id. With more
                                    // than one it opens TrainConfigSelectActivity with the class
                                    // id and mode 0.
                                    if (classItem.getTrainPlanConfigIdList() == null || classItem.getTrainPlanConfigIdList().size() == 0) {
                                        showToast(getString(R.string.no_trainconfig_plan));
                                        return;
                                    }
                                    if (classItem.getTrainPlanConfigIdList() != null && classItem.getTrainPlanConfigIdList().size() == 1) {
                                        Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
                                        intent.putExtra(ExtraKeys.IntentKeys.trainPlanConfigIdKey(), classItem.getTrainPlanConfigIdList().get(0));
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(getActivity(), TrainConfigSelectActivity.class);
                                        intent.putExtra(ExtraKeys.IntentKeys.classIdKey(), classItem.getClassInfoVO().getClassId());
                                        intent.putExtra(ExtraKeys.IntentKeys.modeKey(), 0);
                                        startActivity(intent);
                                    }
                                }
                            });

                            binding.contentLayout.addView(titleLayout);


                            for (int i = 0; i < entities.size(); i++) {
                                View schedule_item = View.inflate(getActivity(), R.layout.item_trip_kechengcontent, null);
                                TextView starTime = schedule_item.findViewById(R.id.tv_train_time);
                                TextView courseName = schedule_item.findViewById(R.id.tv_course_name);
                                courseName.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });

                                TextView classRoom = schedule_item.findViewById(R.id.tv_class_room);

                                // Keeps the part of the start time before its first space, then on
                                // a new line the time period with every "AM", "AN" and "PM"
                                // removed, so "AM09:00-12:00" becomes "09:00-12:00".
                                starTime.setText(entities.get(i).getStartTime().split(" ")[0] + "\n" + entities.get(i).getTimePeriod().replace("AM", "").replace("AN", "").replace("PM", ""));
                                courseName.setText(entities.get(i).getActivityName());
                                // Every row shows the same classroom code, taken from the class
                                // info rather than from the entry.
                                classRoom.setText(classItem.getClassInfoVO().getClassroomCode());


                                binding.contentLayout.addView(schedule_item);


                                // With one or two entries all rows stay visible and a footer with
                                // its ll_shensuo view hidden follows the last row. With three or
                                // more, rows at index 2 and above are hidden and the footer gets a
                                // toggle; for 5 entries, indices 2, 3 and 4 go into hiddenViews
                                // and the footer follows index 4.
                                if (entities.size() == 1 || entities.size() == 2) {
                                    if (i == entities.size() - 1) {
                                        //寿禾坊
                                        View shouhefangView = View.inflate(getActivity(), R.layout.item_trip_shouhefang, null);
                                        shouhefangView.findViewById(R.id.ll_shensuo).setVisibility(View.GONE);
                                        binding.contentLayout.addView(shouhefangView);
                                    }
                                } else if (i > 1) {

                                    schedule_item.setVisibility(View.GONE);
                                    hiddenViews.add(schedule_item);

                                    if (i == entities.size() - 1) {
                                        //寿禾坊
                                        View shouhefangView = View.inflate(getActivity(), R.layout.item_trip_shouhefang, null);
                                        TextView stateText =  shouhefangView.findViewById(R.id.tv_course_state);
                                        View ll_state = shouhefangView.findViewById(R.id.ll_course_state);
                                        ll_state.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (PubilcUitls.isFastClick()) {
                                                    return;
                                                }
                                                // The toggle reads the shared expanded flag and
                                                // hiddenViews, which rebuildViews resets, so each
                                                // rebuild starts with the extra rows folded.
                                                if (!expanded) {
                                                    for (View hiddenView : hiddenViews) {
                                                        hiddenView.setVisibility(View.VISIBLE);
                                                    }
                                                    expanded = true;

                                                    stateText.setText(getString(R.string.fold_up));
                                                } else {
                                                    for (View hiddenView : hiddenViews) {
                                                        hiddenView.setVisibility(View.GONE);
                                                    }
                                                    expanded = false;

                                                    stateText.setText(getString(R.string.see_all_course));
                                                }
                                            }
                                        });

                                        binding.contentLayout.addView(shouhefangView);
                                    }
                                }
                            }

                            // Inside the try, so an exception while building rows skips
                            // addInfoViews and the info sections are not added for that build.
                            addInfoViews();
                        } catch (Exception e) {
                            Log.e("exception", e.toString());
                        }
                    } else {
                        addInfoViews();
                    }
                } else {
                    addInfoViews();
                }

            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The binding must be set before rebuildViews, which writes into binding.contentLayout.
        binding = (FragmentKechengxuexiBinding) getBinding();
        // Restores the class item from the arguments when the no-argument constructor was used.
        if (classItem == null && getArguments() != null) {
            classItem = (ClassItemBean) getArguments().getSerializable(ExtraKeys.IntentKeys.getClassItemKey());
        }

        rebuildViews();

        // Load-more is switched off; its handler would only repeat the refresh.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                rebuildViews();
                // Ends the refresh indicator right after starting the rebuild, before any of its
                // requests return.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                rebuildViews();
                refreshLayout.finishLoadMore();
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Calls super first, then lets the helper act on the request code and grant results for
        // this fragment.
        StoragePermissionHelper.handleStoragePermissionResult(this, requestCode, grantResults);
    }

    public void showStoragePermissionDialog() {
        // The dialog takes the activity, two string resources and 0, and is shown with the tag
        // "permissionDialogFragment" on the activity's fragment manager.
        PermissionDialogFragment dialogFragment = new PermissionDialogFragment(getActivity(), getString(R.string.permissionsdcard),
                getString(R.string.open_permission_sdcard),
                0);
        dialogFragment.show(getActivity().getSupportFragmentManager(), "permissionDialogFragment");
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links, and appends a separator
     * before the prefix test. An attachment "../x.pdf" therefore resolves outside the folder and
     * returns false, and a sibling folder whose name only starts with the same characters does not
     * match.
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String base = folder.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * Fetches the train location again and reads the first attachment from the description JSON.
     * It opens an existing local copy directly; otherwise it downloads the file into the folder
     * and opens the viewer when the download completes.
     */
    public void downloadBusPdf() {
        OkGo.<ParkBean>get("https://api.training-portal.example/api_gateway/tms/tms_msa/v0.1/TrainLocations/" + classItem.getClassInfoVO().getTrainLocationId()).execute(new JsonCallback<ParkBean>(ParkBean.class) {
            @Override
            public void onSuccess(Response<ParkBean> response) {
                if (response != null && response.body() != null) {
                    ParkBean parkBean = response.body();
                    String descUrl = parkBean.getDescriptionUrl();
                    // A missing description URL shows the no-information toast and does nothing
                    // else.
                    if (TextUtils.isEmpty(descUrl)) {
                        showToast(getString(R.string.no_bus_information));
                    } else {
                        try {
                            ClassCarData classCarData = new Gson().fromJson(descUrl, ClassCarData.class);
                            List<ClassCarBean> zh_CN;
                            if (PubilcUitls.getLang().equals("zh")) {
                                zh_CN =  classCarData.getZh_CN();
                            } else {
                                zh_CN =  classCarData.getEn_US();
                            }
                            if (zh_CN != null && zh_CN.size() > 0) {
                                List<String> attachments = zh_CN.get(0).getAttachment();
                                if (attachments != null && attachments.size() > 0) {
                                    if (TextUtils.isEmpty(attachments.get(0))) {
                                        Intent intent = new Intent(getActivity(), PDFShowActivity.class);
                                        intent.putExtra("pdfUrl", attachments.get(0));
                                        intent.putExtra("pdfTitle", "班车");
                                        startActivity(intent);
                                        return;
                                    }
                                    // The full download URL is the file host followed by the
                                    // attachment key; the viewer intents below receive the key
                                    // itself, not this URL.
                                    String pdfUrl = "https://files.training-portal.example/" + attachments.get(0);
                                    // The folder is used only when external storage is mounted;
                                    // otherwise nothing happens.
                                    if (Environment
                                            .getExternalStorageState()
                                            .equals(Environment.MEDIA_MOUNTED)) {
                                        String path = Environment.getExternalStorageDirectory() + "/HWPDF/";
                                        File file = new File(path);

                                        if (!file.exists()) {
                                            file.mkdirs();
                                        }
                                        // The local file name is the attachment key resolved
                                        // against the folder, so a key with subfolders gives a
                                        // nested path, checked next.
                                        File filePDF = new File(path, attachments.get(0));
                                        if (!isInsideFolder(file, filePDF)) {
                                            showToast(getString(R.string.no_bus_information));
                                            return;
                                        }
                                        // An existing file is never downloaded again; its presence
                                        // alone sends the user to the viewer with a toast.
                                        if (!filePDF.exists()) {
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {

                                                    BaseDownloadTask baseDownloadTask = FileDownloader.getImpl()
                                                            .create(pdfUrl);
                                                    baseDownloadTask.setPath(filePDF.getAbsolutePath());
                                                    // Sends a Referer header with the download request.
                                                    baseDownloadTask.addHeader("Referer", "https://www.training-portal.example/");
                                                    baseDownloadTask.setListener(new FileDownloadListener() {
                                                        @Override
                                                        public void blockComplete(BaseDownloadTask task) {

                                                        }

                                                        @Override
                                                        public void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

                                                        }

                                                        @Override
                                                        public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                                        }

                                                        @Override
                                                        public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                                            // Creates a new dialog each time and stores it in
                                                            // the shared field, so completed and error dismiss
                                                            // the one created last.
                                                            loadingDialog = new LoadingDialog(getActivity(), getString(R.string.pdf_downloading), true, null);
                                                            if (!getActivity().isDestroyed() && loadingDialog != null && !loadingDialog.isShowing()) {
                                                                loadingDialog.show();
                                                            }
                                                        }

                                                        @Override
                                                        public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                                            Log.e("hhsprogress", soFarBytes + "---" + totalBytes);
                                                        }

                                                        @Override
                                                        public void completed(BaseDownloadTask task) {
                                                            // Checks that the activity still exists before
                                                            // dismissing the dialog or starting the viewer,
                                                            // since the download can finish after the page is
                                                            // gone.
                                                            if (getActivity() != null && !getActivity().isDestroyed()) {
                                                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                                                    loadingDialog.dismiss();
                                                                }
                                                                Intent intent = new Intent(getActivity(), PDFShowActivity.class);
                                                                intent.putExtra("pdfUrl", attachments.get(0));
                                                                intent.putExtra("pdfTitle", "班车");
                                                                startActivity(intent);

                                                                // The toast names the folder the file was saved in.
                                                                showToast(getString(R.string.download_success) + getString(R.string.file_is_in) + "sdcard/HWPDF/");
                                                            }
                                                        }

                                                        @Override
                                                        public void error(BaseDownloadTask task, Throwable e) {
                                                            // Logs a fixed message and, when the activity is
                                                            // still there, closes the dialog and shows the
                                                            // error's text.
                                                            Log.e("hhsprogress", "出错了");
                                                            if (getActivity() != null && !getActivity().isDestroyed()) {
                                                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                                                    loadingDialog.dismiss();
                                                                }
                                                                showToast(e.toString());
                                                            }
                                                        }

                                                        @Override
                                                        public void retry(BaseDownloadTask task, Throwable e, int soFarBytes, int totalBytes) {

                                                        }

                                                        @Override
                                                        public void warn(BaseDownloadTask task) {

                                                        }
                                                    });
                                                    // The task is created and started on a new thread;
                                                    // the listener above then reports pending, completed
                                                    // or error.
                                                    baseDownloadTask.start();

                                                }
                                            }).start();
                                        } else {

                                            // Shows the already-exists toast before opening the
                                            // same attachment in the viewer.
                                            showToast(getString(R.string.file_is_exit));
                                            Intent intent = new Intent(getActivity(), PDFShowActivity.class);
                                            intent.putExtra("pdfUrl", attachments.get(0));
                                            intent.putExtra("pdfTitle", "班车");
                                            startActivity(intent);

                                        }

                                    }
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure, a canonical-path IOException or any other exception
                            // here is only logged, and no viewer opens.
                            Log.e("exception", e.toString());
                        }

                    }


                }


            }
        });

    }

}
