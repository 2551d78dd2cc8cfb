/*
 * Builds the arrival schedule for one class as a vertical stack of cards in binding.container: an
 * optional tip card from the training location, then either a flight card with its pickup card or
 * a booking prompt, then a hotel card. Loading is a chain where loadTrainLocation requests the
 * location, its callback calls loadTrips, and loadTrips calls loadHotel once the flight part is
 * drawn. Each reload first clears the container and the shared trip fields, so cards never pile up
 * across refreshes. A reload starts from onActivityCreated, a pull to refresh or load more, and an
 * EventBus message with key "LaiChengRefresh". downloadPdf saves a hotel attachment under external
 * storage and opens it in PDFShowActivity.
 */
package hw.code.learningcloud.page;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.ui.util.ViewStore;
import app.storage.ExtraKeys;
import app.databinding2.FragmentLaichengBinding;
import app.net.callback.JsonCallback;
import app.viewmodel.PlaceholderViewModel;
import learning.actions.HotelPermissionHelper;
import app.learning.core.widget.LoadingDialog;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.dialog.PermissionDialogFragment;
import hw.code.learningcloud.page.activity.MakeAppointmentNewActivity;
import hw.code.learningcloud.page.activity.PDFShowActivity;
import hw.code.learningcloud.pojo.ClassCarBean;
import hw.code.learningcloud.pojo.ClassCarData;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.HotelBean;
import hw.code.learningcloud.pojo.ParkBean;
import hw.code.learningcloud.pojo.TeacherInfo;
import hw.code.learningcloud.pojo.TripBean;
import hw.code.learningcloud.pojo.TripData;
import hw.code.learningcloud.pojo.VehicleBean;
import hw.code.learningcloud.pojo.home.ClassItemBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * 去程（航班，酒店信息）
 */
public class ToChengHotelFragment extends BaseFragment {

    /**
     * Filled by initViewModel and handed to the layout through getDataBindingConfig.
     */
    private PlaceholderViewModel viewModel;
    private FragmentLaichengBinding binding;

    /**
     * Replaced by the server's list in loadTrips and read again by loadHotel, so loadHotel sees
     * only the trips of the latest reply.
     */
    private List<TripBean> trips = new ArrayList<>();
    private boolean hasFlight;//判断是否有航班
    private TripBean flightTrip;//航班信息
    private TripBean hotelTrip;//酒店信息
    /**
     * Raw itinerary JSON of the hotel trip, parsed into a HotelBean by loadHotel.
     */
    private String hotelJson="";
    /**
     * Created anew in each pending callback of downloadPdf and dismissed on completion or error.
     */
    private LoadingDialog progressDialog;

    /**
     * Set true once the tip card is built, so the flight or booking card below keeps its top
     * dashed line; with no tip card that line is hidden.
     */
    private boolean showDivider;//虚线展示标志位

    private ClassItemBean classItem;//课程信息

    /**
     * loadTrainLocation and loadTrips read classItem without a null check. The no-argument
     * constructor leaves it null until onActivityCreated takes it from the arguments, as when the
     * system re-creates the page.
     */
    public ToChengHotelFragment(ClassItemBean classItem) {
        this.classItem = classItem;
        // Putting classItem in the arguments Bundle lets it survive re-creation, because Android
        // rebuilds a fragment through its no-argument constructor but keeps the arguments.
        Bundle arguments = new Bundle();
        arguments.putSerializable(ExtraKeys.IntentKeys.getClassItemKey(), classItem);
        setArguments(arguments);
    }

    /**
     * Used when the system re-creates the page; classItem is then read back in onActivityCreated.
     */
    public ToChengHotelFragment() {
    }


    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.fragment_laicheng, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(PlaceholderViewModel.class);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The binding has to be fetched here before any loader runs, because every card is added
        // to binding.container.
        binding = (FragmentLaichengBinding) getBinding();
        // A classItem passed to the first constructor takes priority; the arguments are read only
        // when the field is still null.
        if (classItem == null && getArguments() != null) {
            classItem = (ClassItemBean) getArguments().getSerializable(ExtraKeys.IntentKeys.getClassItemKey());
        }
        // Registration here is paired with unregister in onDestroyView, so the page receives
        // events only while its view exists.
        EventBus.getDefault().register(this);
        loadTrainLocation();
        // All data comes in one request chain, so load more is switched off; the listener still
        // handles both gestures with the same reload.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadTrainLocation();
                // The finish call runs right after the request is sent, so the indicator closes
                // without waiting for the reply.
                refreshlayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadTrainLocation();
                refreshlayout.finishRefresh();
            }
        });
    }

    /**
     * 获取班次的来程安排
     */
    private void loadTrainLocation() {
        // With no getActivity() there is nothing to inflate into, so the reload is skipped.
        if (getActivity()==null){
            return;
        }
        // Clearing the container and resetting every trip field first keeps a reload from showing
        // cards or a flight from the previous reply.
        binding.container.removeAllViews();
        hasFlight = false;
        showDivider=false;
        flightTrip=null;
        hotelTrip=null;
        trips.clear();
        hotelJson="";
        // The training location id of the class selects the location record; its ext0 field
        // decides whether a tip card comes first.
        OkGo.<ParkBean>get("https://api.learning.example/api_gateway/tms/tms_msa/v0.1/TrainLocations/" + classItem.getClassInfoVO().getTrainLocationId()).execute(new JsonCallback<ParkBean>(ParkBean.class) {
            @Override
            public void onSuccess(Response<ParkBean> response) {
                // A reply that comes after the page left its screen is dropped, here and in the
                // other callbacks of the trip requests.
                if (getActivity() == null) {
                    return;
                }
                Log.e("第一步", "温馨提示");
                // A null reply or body skips the tip card and goes straight to loadTrips.
                if (response != null && response.body() != null) {
                    String ext0 = response.body().getExt0();
                    // An empty ext0 means no tip, so no divider flag is set and the trips load at
                    // once.
                    if (TextUtils.isEmpty(ext0)) {
                        loadTrips();
                    } else {
                        try {
                            // Set before parsing, so it stays true even if parsing fails below.
                            showDivider = true;
                            View view = View.inflate(getActivity(), R.layout.item_trip_wenxintishi, null);
                            View view_xvxian1 = view.findViewById(R.id.view_xvxian1);
                            // The tip card is always first in the container, so its own top dashed
                            // line is hidden.
                            view_xvxian1.setVisibility(View.INVISIBLE);
                            TextView tv_wenxintishi_text = view.findViewById(R.id.tv_wenxintishi_text);

                            Gson gson = new Gson();
                            // ext0 holds JSON with a Chinese list and an English list of entries.
                            ClassCarData dataBean = gson.fromJson(ext0, ClassCarData.class);
                            List<ClassCarBean> list;
                            // A language of "zh" picks the Chinese list; every other language
                            // falls back to the English one.
                            if (PubilcUitls.getLang().equals("zh")) {
                                list = dataBean.getZh_CN();
                            } else {
                                list = dataBean.getEn_US();
                            }

                            // Only the first entry is used; with an empty list the tip card is
                            // still added but its text stays as the layout sets it.
                            if (list.size() > 0) {
                                // The details value is a path joined to the public host to fetch
                                // the tip body, which is rendered as HTML.
                                String url = list.get(0).getDetails();
                                // The tip text arrives later and fills a view already in the
                                // container. The getActivity() check keeps a late reply from touching a
                                // destroyed screen.
                                ObsHttp.getInstance().url("https://public.learning.example/" + url).method("GET").connect(new ObsHttp.CallBack<String>() {
                                    @Override
                                    public void onSuccess(String content) {
                                        if (getActivity()!=null&&!getActivity().isDestroyed()) {
                                            if (!TextUtils.isEmpty(content)) {
                                                tv_wenxintishi_text.setText(Html.fromHtml(content));
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(int code) {
                                    }
                                });
                            }
                            // The tip card is added before loadTrips runs, so it stays above the
                            // flight and hotel cards even though its text may arrive later.
                            binding.container.addView(view);
                            loadTrips();
                        } catch (Exception e) {
                            // A parse failure or a null list drops the tip card but still lets the
                            // trips load.
                            Log.e("exception", e.toString());
                            loadTrips();
                        }
                    }
                } else {
                    // A missing body is treated like an empty ext0.
                    loadTrips();
                }
            }

            @Override
            public void onError(Response<ParkBean> response) {
                if (getActivity() == null) {
                    return;
                }
                // On a failed location request the chain stops here, so no trip or hotel card is
                // drawn.
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * 获取到班次对应的行程信息
     */
    private void loadTrips() {
        HttpParams httpParams = new HttpParams();
        // One page of up to 1000 trips is requested, so all trips of the class are expected in a
        // single reply.
        httpParams.put("pageSize", 1000);
        httpParams.put("curPage", 1);
        // The stored user id limits the trips to the signed-in user; an unset id is sent as an
        // empty string.
        httpParams.put("userId", PreferenceUtil.getString("user_id", ""));
        httpParams.put("classId", classItem.getClassInfoVO().getClassId());
        GetRequest<TripData> request = OkGo.<TripData>get("https://api.learning.example/api_gateway/tms/tms_msa/v0.1/trips").params(httpParams);
        request.execute(new JsonCallback<TripData>(TripData.class) {
            @Override
            public void onSuccess(Response<TripData> response) {
                if (getActivity() == null) {
                    return;
                }
                if (response != null && response.body() != null) {
                    TripData tripData = response.body();
                    if (tripData.getList() != null && tripData.getList().size() > 0) {
                        // The first trip with type 1 becomes the flight; later trips of that type
                        // are ignored.
                        trips = tripData.getList();
                        for (TripBean trip : trips) {
                            if (trip.getTripType() == 1) {
                                hasFlight = true;
                                flightTrip = trip;
                                break;
                            }
                        }
                    }
                }
                // hasFlight stays false, as reset in loadTrainLocation, when the reply is empty or
                // has no type 1 trip, which leads to the booking prompt.
                if (hasFlight) {
                    View view = View.inflate(getActivity(), R.layout.item_trip_flight_number, null);
                    View view_xvxian1 = view.findViewById(R.id.view_xvxian1);
                    // The dashed line links this card to the tip card above, so it shows only when
                    // a tip card was built.
                    if (!showDivider) {
                        view_xvxian1.setVisibility(View.INVISIBLE);
                    }
                    TextView tv_flight_number = view.findViewById(R.id.tv_flight_number);
                    TextView tv_arrive_time = view.findViewById(R.id.tv_arrive_time);
                    TextView tv_airport = view.findViewById(R.id.tv_airport);
                    tv_airport.setText(ToChengHotelFragment.this.getString(R.string.arrivalairportstation) + flightTrip.getDepartureLocation());
                    tv_flight_number.setText(ToChengHotelFragment.this.getString(R.string.flightnumber) + flightTrip.getFlightNumber());
                    if (flightTrip.getDepartureReturnDate() != null) {
                        // Dashes become dots and the last 3 characters are cut; since the swap
                        // keeps the length, a 19-character value ends as 16 characters, dropping a
                        // trailing seconds part.
                        tv_arrive_time.setText(ToChengHotelFragment.this.getString(R.string.ticket_arrival_time) + flightTrip.getDepartureReturnDate().replace("-", ".").substring(0, flightTrip.getDepartureReturnDate().length() - 3));
                    }
                    binding.container.addView(view);
                    // With no driver name the simple pickup card is shown; otherwise the detailed
                    // card with driver, vehicle and assistant teacher.
                    if (TextUtils.isEmpty(flightTrip.getPickupName())) {
                        View view2 = View.inflate(getActivity(), R.layout.item_trip_jieji2, null);
                        TextView tv_jiesong = view2.findViewById(R.id.tv_jiesong);
                        tv_jiesong.setText(R.string.jieji);
                        binding.container.addView(view2);
                        loadHotel();
                    } else {
                        // Each field below is set only when its value is non-empty, so missing
                        // values keep the layout's defaults.
                        View view1 = View.inflate(getActivity(), R.layout.item_trip_jieji1, null);
                        ImageView iv_siji_headimg = view1.findViewById(R.id.iv_siji_headimg);
                        TextView tv_paizhao = view1.findViewById(R.id.tv_paizhao);
                        TextView tv_chexing = view1.findViewById(R.id.tv_chexing);
                        TextView tv_jieji = view1.findViewById(R.id.tv_jiesong);
                        tv_jieji.setText(R.string.jieji);
                        TextView tv_from_start = view1.findViewById(R.id.tv_from_start);
                        TextView tv_to_end = view1.findViewById(R.id.tv_to_end);
                        TextView tv_siji_name = view1.findViewById(R.id.tv_siji_name);
                        TextView tv_siji_phone = view1.findViewById(R.id.tv_siji_phone);
                        TextView tv_fuban_name = view1.findViewById(R.id.tv_fuban_name);
                        TextView tv_fuban_phone = view1.findViewById(R.id.tv_fuban_phone);

                        String time = flightTrip.getPickupDate();
                        String pickupLoc = flightTrip.getPickupLocation();
                        String pickupStart = flightTrip.getDepartureLocation();
                        String driverName = flightTrip.getPickupName();
                        String driverTel = flightTrip.getPickupPhone();
                        String driverCar = flightTrip.getPickupVehicle();
                        String pickupEnd = flightTrip.getDestination();
                        //辅班老师接站老师
                        TeacherInfo receptionistInfo = classItem.getClassInfoVO().getReceptionistInfo();
                        // The assistant teacher comes from the class info, not from the trip;
                        // without one these fields are left unset.
                        if (receptionistInfo != null) {
                            tv_fuban_name.setText(receptionistInfo.getNameCn() + "");
                            // An empty phone shows the "not yet" text instead.
                            if (TextUtils.isEmpty(receptionistInfo.getPhone())) {
                                tv_fuban_phone.setText(ToChengHotelFragment.this.getString(R.string.not_yet));
                            } else {
                                tv_fuban_phone.setText(receptionistInfo.getPhone() + "");
                            }
                        }
                        // The vehicle field is a JSON string; the plate goes in one view, and
                        // colour and type go in the other joined by a space.
                        if (!TextUtils.isEmpty(driverCar)) {
                            try {
                                Gson gson = new Gson();
                                VehicleBean bean = gson.fromJson(driverCar, VehicleBean.class);
                                tv_paizhao.setText(bean.getVehicle());
                                // A malformed vehicle string only logs, and the rest of the card
                                // is still filled.
                                tv_chexing.setText(bean.getColor() + " " + bean.getType());
                            } catch (Exception e) {
                                Log.e("exception", e.toString());
                            }
                        }
                        if (!TextUtils.isEmpty(driverTel)) {
                            tv_siji_phone.setText(driverTel);
                        }
                        if (!TextUtils.isEmpty(driverName)) {
                            tv_siji_name.setText(driverName);
                        }
                        if (!TextUtils.isEmpty(pickupEnd)) {
                            tv_to_end.setText(pickupEnd);
                        }
                        if (!TextUtils.isEmpty(pickupStart)) {
                            tv_from_start.setText(pickupStart);
                        }
                        // loadHotel is called only after the pickup card is added, keeping the
                        // hotel card last in either branch.
                        binding.container.addView(view1);
                        loadHotel();
                    }
                } else {
                    try {
                        // No flight trip was found, so a card asking the user to book a pickup is
                        // shown instead.
                        View view2 = View.inflate(getActivity(), R.layout.item_trip_chufaweiyuyue, null);
                        TextView tv_yuyue = view2.findViewById(R.id.tv_yuyue);
                        View view_xvxian1 = view2.findViewById(R.id.view_xvxian1);
                        if (!showDivider) {
                            view_xvxian1.setVisibility(View.INVISIBLE);
                        }
                        tv_yuyue.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A click is ignored whenever PubilcUitls.isFastClick() returns
                                // true, which stops double taps from opening two screens.
                                if (PubilcUitls.isFastClick()) {
                                    return;
                                }
                                Intent intent = new Intent(getActivity(), MakeAppointmentNewActivity.class);
                                // The value 0 and the class id are passed to
                                // MakeAppointmentNewActivity under these keys.
                                intent.putExtra("jiejiandsongji", 0);
                                intent.putExtra(ExtraKeys.IntentKeys.getClassIdKey(), classItem.getClassInfoVO().getClassId());
                                startActivity(intent);
                            }
                        });
                        binding.container.addView(view2);
                        // The hotel card loads only when the booking card was added; an exception
                        // here logs and no hotel card is shown.
                        loadHotel();
                    } catch (Exception e) {
                        // A failure while building the booking card logs here, and the hotel is
                        // then not loaded.
                        Log.e("exception", e.toString());
                    }

                }
            }

            @Override
            public void onError(Response<TripData> response) {
                if (getActivity() == null) {
                    return;
                }
                showToast(response.getException().getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

        });
    }

    private void loadHotel() {
        // The first trip with type 4 is taken as the hotel; hotelTrip was reset in
        // loadTrainLocation, so a hotel from an earlier reply cannot carry over.
        for (TripBean trip : trips) {
            if (trip.getTripType() == 4) {
                hotelTrip = trip;
                break;
            }
        }
        // With no hotel trip or empty itinerary data, no hotel card is added.
        if (hotelTrip == null) {
            return;
        }
        hotelJson = hotelTrip.getItineraryInformation();
        if (TextUtils.isEmpty(hotelJson)) {
            return;
        }
        // The card is inflated before parsing, but it is added to the container only when the JSON
        // parses into a non-null bean.
        View view_hotel = View.inflate(getActivity(), R.layout.item_trip_hotel, null);
        ImageView iv_hotel_pic = view_hotel.findViewById(R.id.iv_hotel_pic);
        TextView tv_hotel_name = view_hotel.findViewById(R.id.tv_hotel_name);
        TextView tv_hotel_address = view_hotel.findViewById(R.id.tv_hotel_address);
        LinearLayout ll_hotel_detail = view_hotel.findViewById(R.id.ll_hotel_detail);
        try {
            Gson gson = new Gson();
            HotelBean hotelBean = gson.fromJson(hotelJson, HotelBean.class);
            // A click hands the parsed hotel to HotelPermissionHelper, which may reach downloadPdf
            // or showSdcardPermissionDialog.
            ll_hotel_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PubilcUitls.isFastClick()) {
                        return;
                    }
                    HotelPermissionHelper.openHotelWithPermission(ToChengHotelFragment.this, hotelBean);
                }
            });

            // Gson returns null for JSON such as "null", and then the card is skipped.
            if (hotelBean != null) {
                tv_hotel_name.setText(hotelBean.getHotelName());
                tv_hotel_address.setText(hotelBean.getHotelLocation());
                // With no offline file the bundled default picture is shown; otherwise the file
                // path is joined to the public host.
                if (TextUtils.isEmpty(hotelBean.getOfflineFile())) {
                    loadDefaultImage(iv_hotel_pic);
                } else {
                    loadImage(iv_hotel_pic, "https://public.learning.example/" + hotelBean.getOfflineFile());
                }
                binding.container.addView(view_hotel);
            }
        } catch (Exception e) {
            // Malformed hotel JSON shows an error toast and leaves the hotel card out.
            showToast(getString(R.string.hotel_info_error));
            Log.e("exception", e.toString());
        }
    }

    public void showSdcardPermissionDialog() {
        // Public so HotelPermissionHelper can call it; the dialog is shown through the activity's
        // fragment manager under a fixed tag.
        PermissionDialogFragment dialogFragment = new PermissionDialogFragment(getActivity(), getString(R.string.permissionsdcard), getString(R.string.open_permission_sdcard), 0);
        dialogFragment.show(getActivity().getSupportFragmentManager(), "permissionDialogFragment");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData eventBusData) {
        // Only this key reloads the page; other EventBusData keys are ignored. ThreadMode.MAIN
        // delivers the event on the main thread, so views can be rebuilt here.
        if (eventBusData.getKey().equals("LaiChengRefresh")) {
            loadTrainLocation();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the registration in onActivityCreated, so later events cannot
        // rebuild a view that no longer exists.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is forwarded so the helper can go on with the hotel action once storage
        // access is granted or refused.
        HotelPermissionHelper.handleHotelPermissionResult(this, requestCode, grantResults);
    }


    /**
     * 下载pdf文件
     *
     * @param bean
     */
    public void downloadPdf(HotelBean bean) {
        // The attachment is both the path on the public host and the local file name.
        final String url = "https://public.learning.example/" + bean.getAttachment();
        // Nothing happens unless external storage is mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Files go in a HWPDF folder at the external storage root; mkdirs creates it and any
            // missing parents.
            String sdpath = Environment.getExternalStorageDirectory() + "/HWPDF/";
            File file = new File(sdpath);
            if (!file.exists()) {
                file.mkdirs();
            }

            //下载文件
            //创建保存的文件
            final File pdfFile = new File(sdpath, bean.getAttachment());
            // Canonical paths are compared, so an attachment name with ".." that resolves outside
            // HWPDF makes the method return without downloading.
            if (!isInsideFolder(file, pdfFile)) {
                return;
            }

            // An existing file is never downloaded again; the else branch opens it at once.
            if (!pdfFile.exists()) {
                // start() is issued from a new background thread; the listener callbacks report
                // progress and the result.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        //下载文件的方法
                        String targetUrl = url;
                        // The same Referer header used for images is sent with the download.
                        FileDownloader.getImpl().create(targetUrl)
                                .setPath(pdfFile.getAbsolutePath())
                                .addHeader("Referer", "https://www.learning.example/")
                                .setListener(new FileDownloadListener() {
                                    @Override
                                    public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                        // A new dialog is built on each pending call, and it is
                                        // shown only while the activity is not destroyed and the
                                        // dialog is not already showing.
                                        progressDialog = new LoadingDialog(getActivity(), ToChengHotelFragment.this.getString(R.string.pdf_downloading), true, null);
                                        if (!getActivity().isDestroyed() && progressDialog != null && !progressDialog.isShowing()) {
                                            progressDialog.show();
                                        }
                                    }

                                    @Override
                                    public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                        //当前进度soFarBytes
                                        //总长度totalBytes
                                        Log.e("hhsprogress", soFarBytes + "---" + totalBytes);
                                    }

                                    @Override
                                    public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                    }

                                    @Override
                                    public void completed(BaseDownloadTask task) {
                                        //下载完成
                                        if (getActivity() == null) {
                                            return;
                                        }
                                        // The viewer opens only while the activity is alive;
                                        // PDFShowActivity receives the attachment name and the
                                        // hotel detail title.
                                        if (!getActivity().isDestroyed()) {
                                            if (progressDialog != null && progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }
                                            Intent intent1 = new Intent(getActivity(), PDFShowActivity.class);
                                            intent1.putExtra("pdfUrl", bean.getAttachment());
                                            intent1.putExtra("pdfTitle", ToChengHotelFragment.this.getString(R.string.hotel_detail));
                                            startActivity(intent1);
                                        }
                                        // This toast also runs when the activity was destroyed
                                        // before completion while the fragment is still attached.
                                        showToast(ToChengHotelFragment.this.getString(R.string.download_success) + ToChengHotelFragment.this.getString(R.string.file_is_in) + "sdcard/HWPDF/");

                                    }

                                    @Override
                                    public void error(BaseDownloadTask task, Throwable e) {
                                        Log.e("hhsprogress", "出错了");
                                        // The dialog is dismissed on error whether or not the
                                        // activity is still present; the toast needs
                                        // getActivity().
                                        if (progressDialog != null && progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                        if (getActivity() != null) {
                                            showToast(e.getMessage());
                                        }
                                    }

                                    @Override
                                    public void blockComplete(BaseDownloadTask task) {
                                    }

                                    @Override
                                    public void warn(BaseDownloadTask task) {
                                    }

                                    @Override
                                    public void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                                    }

                                    @Override
                                    public void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {

                                    }
                                }).start();
                    }
                }).start();

            } else {
                // The saved copy is opened with the same extras the completed download uses.
                showToast(getString(R.string.file_is_exit));
                Intent intent = new Intent(getActivity(), PDFShowActivity.class);
                intent.putExtra("pdfUrl", bean.getAttachment());
                intent.putExtra("pdfTitle", getString(R.string.hotel_detail));
                startActivity(intent);
            }
        }
    }

    private void loadImage(ImageView iv_pic, String url) {
        // Images are loaded only while getActivity() is not destroyed.
        if (getActivity().isDestroyed()) {
            return;
        }
        try {
            // The Referer header goes through LazyHeaders into a GlideUrl, so Glide sends it with
            // the image request.
            LazyHeaders.Builder builder = new LazyHeaders.Builder();
            builder.addHeader("Referer", "https://www.learning.example/");
            LazyHeaders lazyHeaders = builder.build();
            GlideUrl glideUrl = new GlideUrl(url, lazyHeaders);
            // FitCenter scales the picture to fit inside the view, then RoundedCorners rounds it
            // with a 10 pixel radius; the default picture shows until loading ends.
            Glide.with(getActivity()).load(glideUrl)
                    .placeholder(R.mipmap.icon_default_course_pic)
                    .apply(new RequestOptions().transform(new FitCenter(), new RoundedCorners(10)))
                    .into(iv_pic);
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }

    }

    /**
     * Adding the separator before the prefix test stops a sibling such as HWPDFx from counting as
     * inside HWPDF, and the folder path itself never matches. For example, an attachment of
     * "../a.pdf" resolves beside HWPDF and returns false.
     */
    private static boolean isInsideFolder(File folder, File target) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return target.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            // A path that cannot be resolved is treated as outside the folder, which stops the
            // download.
            return false;
        }
    }

    private void loadDefaultImage(ImageView iv_pic) {
        if (getActivity().isDestroyed()) {
            return;
        }
        // Unlike loadImage, the bundled picture uses CenterCrop before rounding, so it fills the
        // whole view.
        Glide.with(getActivity()).load(R.mipmap.icon_default_course_pic)
                .placeholder(R.mipmap.icon_default_course_pic)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10)))
                .into(iv_pic);
    }

}
