/*
 * Shows the signed-in user's trip details for one class as a vertical stack of inflated item views
 * in the binding's container, rebuilt from scratch on each load. loadTrips fetches the user's
 * trips for the class and keeps the first trip of type 2 in hasFlight and flightTrip. It then adds
 * a departure item plus a pickup item, or a single item whose button opens the booking screen.
 * When the pickup names a driver, addQuestionnaireItem appends a feedback entry that looks up the
 * class questionnaire and opens it in a web page. Loads run when the view is created, on
 * pull-to-refresh and on a "QuChengRefresh" event.
 */
package hw.code.learningcloud.page;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import com.google.gson.Gson;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.ui.util.ViewStore;
import app.storage.ExtraKeys;
import app.net.callback.JsonCallback;
import app.databinding2.ReturnEvaluationBinding;
import app.viewmodel.PlaceholderViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.page.activity.MakeAppointmentNewActivity;
import hw.code.learningcloud.page.activity.WebActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.TeacherInfo;
import hw.code.learningcloud.pojo.TripBean;
import hw.code.learningcloud.pojo.TripData;
import hw.code.learningcloud.pojo.VehicleBean;
import hw.code.learningcloud.pojo.WebData;
import hw.code.learningcloud.pojo.WenJuanDataBean;
import hw.code.learningcloud.pojo.home.ClassItemBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 行程查看
 */
public class ReturnEvaluationFragment extends BaseFragment {

    public PlaceholderViewModel viewModel;
    public ReturnEvaluationBinding binding;
    /**
     * Holds the last non-empty trip list from the server; a successful reply replaces the
     * reference with the response's own list rather than copying into it.
     */
    public List<TripBean> trips = new ArrayList<>();
    /**
     * Both flags are reset at the start of every loadTrips call, so a reply with no trip of type 2
     * leaves hasFlight false and flightTrip null.
     */
    public boolean hasFlight;
    public TripBean flightTrip;
    /**
     * Source of the class id and class code used in the trips request, the questionnaire search
     * and the booking intent.
     */
    public ClassItemBean classItem;

    /**
     * classItem must be non-null before loadTrips runs, since the request and every item read its
     * class info. It is also kept in the arguments, from which a page re-created by the system
     * through the no-argument constructor takes it back.
     */
    public ReturnEvaluationFragment(ClassItemBean classItem) {
        this.classItem = classItem;
        Bundle arguments = new Bundle();
        arguments.putSerializable(ExtraKeys.IntentKeys.getClassItemKey(), classItem);
        setArguments(arguments);
    }

    /**
     * Used when the system re-creates the page; classItem is then null until onActivityCreated
     * reads it back from the arguments.
     */
    public ReturnEvaluationFragment() {
    }

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.fragment_qucheng, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(PlaceholderViewModel.class);
    }


    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        binding =((ReturnEvaluationBinding)getBinding());
        // Only fills classItem when the constructor did not, so the instance passed in directly
        // wins over the serialized copy.
        if (classItem == null && getArguments() != null) {
            classItem = (ClassItemBean) getArguments().getSerializable(ExtraKeys.IntentKeys.getClassItemKey());
        }
        // Registration here is paired with unregister(this) in onDestroyView, as the pager may make
        // this page's view again while the fragment lives on.
        EventBus.getDefault().register(this);
        loadTrips();
        // Only pull-to-refresh can fire, so in practice onLoadMore does not run.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadTrips();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadTrips();
                // The refresh indicator stops as soon as the request is sent, not when the reply
                // arrives.
                refreshLayout.finishRefresh();

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData eventBusEntivity) {
        // Any other event key is ignored.
        if(eventBusEntivity.getKey().equals("QuChengRefresh")){
            loadTrips();
        }

    }




    //添加问卷
    public final void addQuestionnaireItem(){
        // Inflated with no parent, so the layout's own root parameters decide its size once it is
        // added to the container.
        View fuban = View.inflate(getActivity(), R.layout.item_trip_chufayuyue, null);
        TextView tv_achieve_back = fuban.findViewById(R.id.tv_achieve_back);

        tv_achieve_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps within the guard's window are dropped, so one tap sends at most
                // one search request.
                if(PubilcUitls.isFastClick()){
                    return;
                }
                Map map = new HashMap();
                // The questionnaire is found by a keyword built from the class code, for example
                // class code C1 gives "classEvaluation_C1"; only the first page of up to ten
                // matches is asked for.
                map.put("keyWord","classEvaluation_"+classItem.getClassInfoVO().getClassCode());
                String json = new Gson().toJson(map);
                PostRequest<WenJuanDataBean> wenJuanDataBeanPostRequest = OkGo.<WenJuanDataBean>post("https://api.training.example/api_gateway/eams_msa/v0.1/questionnaire/commands/menu_search?pageNum=1&pageSize=10")
                        .upJson(json);

                wenJuanDataBeanPostRequest.execute(new JsonCallback<WenJuanDataBean>(WenJuanDataBean.class) {
                    @Override
                    public void onError(Response<WenJuanDataBean> response) {
                        super.onError(response);
                        showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<WenJuanDataBean> response) {
                        if (response != null && response.body() != null) {
                            WenJuanDataBean data = response.body();
                            if (data.getList() != null && data.getList().size() > 0) {
                                // Only the first matching questionnaire is used, whatever order
                                // the server returns.
                                String id = data.getList().get(0).getId();
                                WebData webData = new WebData();
                                webData.setUrl("https://portal.training.example/#/tenant/TrainingFeedback?id="+
                                        id+"&classId="+classItem.getClassInfoVO().getClassId()+"&from=app&lang="+
                                        PubilcUitls.getLang2()+"&t="+System.currentTimeMillis());
                                webData.setTitle(ReturnEvaluationFragment.this.getString(R.string.message_detail));
                                Intent intent = new Intent(ReturnEvaluationFragment.this.getActivity(), WebActivity.class);
                                intent.putExtra(ExtraKeys.IntentKeys.getWebDataKey(), webData);
                                ReturnEvaluationFragment.this.startActivity(intent);
                            } else {
                                // Even with no match the feedback page still opens, just with an
                                // empty id parameter, after the toast is shown.
                                showToast(ReturnEvaluationFragment.this.getString(R.string.no_questionnaire_at_present));
                                WebData webData = new WebData();
                                webData.setUrl("https://portal.training.example/#/tenant/TrainingFeedback?id="+
                                        "&classId="+classItem.getClassInfoVO().getClassId()+"&from=app&lang="+PubilcUitls.getLang2()+
                                        "&t="+System.currentTimeMillis());
                                webData.setTitle(ReturnEvaluationFragment.this.getString(R.string.message_detail));
                                Intent intent = new Intent(ReturnEvaluationFragment.this.getActivity(), WebActivity.class);
                                intent.putExtra(ExtraKeys.IntentKeys.getWebDataKey(), webData);
                                ReturnEvaluationFragment.this.startActivity(intent);
                            }

                        }
                    }
                });
            }
        });


        // Appended after whatever is already in the container, so it ends up below the pickup item
        // added just before the call.
        binding.tripContainer.addView(fuban);

    }


    public final void loadTrips() {
        // When getActivity() is null nothing happens at all: the old items are not cleared and no request is
        // sent.
        if (getActivity() != null) {
            // The reset runs before the request so repeated loads do not stack old items under new
            // ones.
            binding.tripContainer.removeAllViews();
            trips.clear();
            hasFlight = false;
            flightTrip = null;
            HttpParams params = new HttpParams();
            // Asks for one page of up to 1000 trips, which in effect fetches the whole list in one
            // call.
            params.put("pageSize", 1000);
            params.put("curPage", 1);
            // Falls back to an empty user id when none is stored.
            params.put("userId", PreferenceUtil.getString("user_id", ""));
            params.put("classId", classItem.getClassInfoVO().getClassId());
            GetRequest<TripData> request = OkGo.<TripData>get("https://api.training.example/api_gateway/tms/tms_msa/v0.1/trips").
                            params(params);
            request.execute(new JsonCallback<TripData>(TripData.class) {
                @Override
                public void onError(Response<TripData> response) {
                    // On failure, the message from the response is shown and the container keeps
                    // whatever the reset left, which is nothing. A reply that comes after the page
                    // left its screen is dropped, here and in onSuccess.
                    if (getActivity() == null) {
                        return;
                    }
                    showToast(response.getException().getMessage());
                }

                @Override
                public void onSuccess(Response<TripData> response) {
                    if (getActivity() == null) {
                        return;
                    }
                    if (response != null && response.body() != null) {
                        TripData data = response.body();
                        // A null or empty list leaves trips, hasFlight and flightTrip as the reset
                        // set them, so the not-booked item is shown.
                        if (data.getList() != null && data.getList().size() > 0) {
                            trips = data.getList();
                            for (TripBean tripBean : trips) {
                                // Stops at the first trip of type 2; later ones, if any, are not
                                // shown.
                                if (tripBean.getTripType() == 2) {
                                    hasFlight = true;
                                    flightTrip = tripBean;
                                    break;
                                }
                            }

                        }
                    }
                    if (hasFlight) {
                        View flight_number = View.inflate(ReturnEvaluationFragment.this.getActivity(), R.layout.item_trip_flight_number, null);
                        // Hides the item's leading connector, since this is the first item in the
                        // container.
                        flight_number.findViewById(R.id.view_xvxian1).setVisibility(View.INVISIBLE);
                        TextView tv_flight_number = flight_number.findViewById(R.id.tv_flight_number);
                        TextView tv_arrive_time = flight_number.findViewById(R.id.tv_arrive_time);
                        TextView tv_airport = flight_number.findViewById(R.id.tv_airport);

                        tv_airport.setText(ReturnEvaluationFragment.this.getString(R.string.boarding_place) + flightTrip.getDestination());
                        tv_flight_number.setText( ReturnEvaluationFragment.this.getString(R.string.flightnumber) + flightTrip.getFlightNumber());
                        if(!TextUtils.isEmpty(flightTrip.getDepartureReturnDate())){

                            // Each hyphen becomes a dot, one character for one, so the length is
                            // unchanged and cutting at length minus 3 drops the last three
                            // characters; a value of 19 characters keeps its first 16.
                            tv_arrive_time.setText(ReturnEvaluationFragment.this.getString(R.string.ticket_departure_time)+ flightTrip.getDepartureReturnDate().replace("-", ".").substring(0, flightTrip.getDepartureReturnDate().length()-3));
                        }
                        binding.tripContainer.addView(flight_number);
                        // With no driver name only the short pickup item is added and no
                        // questionnaire entry follows.
                        if (TextUtils.isEmpty(flightTrip.getPickupName())) {
                            View fuban = View.inflate(ReturnEvaluationFragment.this.getActivity(), R.layout.item_trip_jieji2, null);

                            ((TextView) (fuban.findViewById(R.id.tv_jiesong))).setText(R.string.songji);
                            binding.tripContainer.addView(fuban);
                        } else {
                            View fuban = View.inflate(ReturnEvaluationFragment.this.getActivity(), R.layout.item_trip_jieji1, null);

                            ImageView iv_siji_headimg = fuban.findViewById(R.id.iv_siji_headimg);
                            TextView tv_paizhao = fuban.findViewById(R.id.tv_paizhao);
                            TextView tv_chexing = fuban.findViewById(R.id.tv_chexing);
                            ((TextView) (fuban.findViewById(R.id.tv_jiesong))).setText(R.string.songji);


                            TextView tv_from_start = fuban.findViewById(R.id.tv_from_start);
                            TextView tv_to_end = fuban.findViewById(R.id.tv_to_end);
                            TextView tv_siji_name = fuban.findViewById(R.id.tv_siji_name);
                            TextView tv_siji_phone = fuban.findViewById(R.id.tv_siji_phone);
                            TextView tv_fuban_name = fuban.findViewById(R.id.tv_fuban_name);
                            TextView tv_fuban_phone = fuban.findViewById(R.id.tv_fuban_phone);
                            String pickupDate = flightTrip.getPickupDate();
                            String pickupLocation = flightTrip.getPickupLocation();
                            String pickupName = flightTrip.getPickupName();
                            String pickupPhone = flightTrip.getPickupPhone();
                            String pickupVehicle = flightTrip.getPickupVehicle();
                            String destination = flightTrip.getDestination();
                            String departureLocation = flightTrip.getDepartureLocation();
                            // The receptionist comes from the class, not from the trip, so these
                            // two fields are filled even when the trip has no vehicle or phone.
                            TeacherInfo receptionistInfo = classItem.getClassInfoVO().getReceptionistInfo();
                            if(receptionistInfo!=null) {
                                tv_fuban_name.setText("" + receptionistInfo.getNameCn());
                                // An empty phone shows the not-yet text instead of a blank.
                                if(TextUtils.isEmpty(receptionistInfo.getPhone())){
                                    tv_fuban_phone.setText(ReturnEvaluationFragment.this.getString(R.string.not_yet));

                                }else {

                                    tv_fuban_phone.setText("" + receptionistInfo.getPhone());
                                }
                            }
                            // The vehicle is stored as a JSON string; if parsing throws, the error
                            // is logged and the plate and type views keep their layout defaults.
                            if (!TextUtils.isEmpty(pickupVehicle)) {
                                try {
                                    VehicleBean vehicleBean = new Gson().fromJson(pickupVehicle, VehicleBean.class);
                                    tv_paizhao.setText(vehicleBean.getVehicle());
                                    tv_chexing.setText(vehicleBean.getColor()+" "+vehicleBean.getType());
                                } catch (Exception e) {
                                    Log.e("exception",e.toString());
                                }
                            }
                            // Each driver and route field is set only when non-empty; otherwise
                            // the view keeps its text from the layout.
                            if(!TextUtils.isEmpty(pickupPhone)){
                                tv_siji_phone.setText(pickupPhone);
                            }

                            if (!TextUtils.isEmpty(pickupName)) {
                                tv_siji_name.setText(pickupName);
                            }
                            if (!TextUtils.isEmpty(destination)) {
                                tv_to_end.setText(destination);
                            }
                            if (!TextUtils.isEmpty(departureLocation)) {
                                tv_from_start.setText(departureLocation);
                            }
                            binding.tripContainer.addView(fuban);
                            // The questionnaire entry is added only in this branch, after the
                            // detailed pickup item.
                            addQuestionnaireItem();
                        }

                    } else {
                        // The inflate and setup are wrapped so a failure here is logged and the
                        // container is simply left empty.
                        try {
                            View chufaweiyuyue = View.inflate(ReturnEvaluationFragment.this.getActivity(), R.layout.item_trip_chufaweiyuyue, null);
                            TextView tv_yuyue = chufaweiyuyue.findViewById(R.id.tv_yuyue);
                            // Hides the leading connector because this is the only item shown.
                            chufaweiyuyue.findViewById(R.id.view_xvxian1).setVisibility(View.INVISIBLE);
                            tv_yuyue.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Same fast-click guard as the questionnaire entry, so one tap
                                    // opens one booking screen.
                                    if(PubilcUitls.isFastClick()){
                                        return;
                                    }
                                    Intent intent = new Intent(ReturnEvaluationFragment.this.getActivity(), MakeAppointmentNewActivity.class);
                                    // The booking screen gets the class id plus an integer extra
                                    // of 1 under "jiejiandsongji".
                                    intent.putExtra(ExtraKeys.IntentKeys.getClassIdKey(), classItem.getClassInfoVO().getClassId());
                                    intent.putExtra("jiejiandsongji",1);
                                    ReturnEvaluationFragment.this.startActivity(intent);
                                }
                            });
                            binding.tripContainer.addView(chufaweiyuyue);
                        } catch (Exception e) {
                            Log.e("exception",e.toString());
                        }
                    }

                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

            });
        }
    }
}
