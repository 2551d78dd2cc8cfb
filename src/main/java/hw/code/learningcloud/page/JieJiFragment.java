/*
 * Runs a pickup-request form for one class. onActivityCreated reads classId from the host, starts
 * the asynchronous trip lookup and builds the time picker. When a type-1 trip exists, the lookup
 * fills and locks the form, then starts loadHotel and joinClass; their prefills check hasTrip, so
 * it must be settled first. The picker offers dates, hours and minutes and refuses anything
 * earlier than thirty minutes from now, which dayOffset, hour and minute track. Submit validates
 * each field, then updates tripId by PUT or creates a trip by POST followed by an approval
 * request, and success replaces the form.
 */
package hw.code.learningcloud.page;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.lzy.okgo.model.HttpParams;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import app.ui.util.ViewStore;
import app.net.callback.JsonCallback;
import app.databinding2.TransferFormBase;
import app.viewmodel.TraineeViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.base.utils.TimeUtils;
import hw.code.learningcloud.page.activity.MakeAppointmentNewActivity;
import hw.code.learningcloud.page.activity.MyLearningActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.HotelBean;
import hw.code.learningcloud.pojo.TrainnerBean;
import hw.code.learningcloud.pojo.TripBean;
import hw.code.learningcloud.pojo.TripData;
import hw.code.learningcloud.pojo.VehicleBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import org.greenrobot.eventbus.EventBus;

/**
 * Pickup form for a class's trip with tripType 1. If a trip of that type already exists it is
 * shown read-only; otherwise the form can be filled in and submitted as a new trip. classId comes
 * from the host MakeAppointmentNewActivity, and the fragment casts getActivity() to that type.
 */
public class JieJiFragment extends BaseFragment {
    /**
     * Only loadTrips sets this, to true, when it finds a type-1 trip, and nothing here resets it.
     * It chooses between the update and create paths on submit. It also stops loadHotel and the
     * trainee observer from overwriting destination, name and phone.
     */
    public boolean hasTrip = false;
    /**
     * Id of the found type-1 trip, sent as id in the update request.
     */
    public String tripId;
    /**
     * Copied from the host activity's sourceId in onActivityCreated before any request is made,
     * and sent with every trip, trainee and approval call.
     */
    public String classId;
    public TransferFormBase binding;
    public TraineeViewModel viewModel;
    /**
     * The first type-1 trip in the list response; its fields fill the form and the pickup details.
     */
    public TripBean trip;

    /**
     * Wheel labels for the picker. The hours and minutes lists hold one label per value starting
     * at zero, so a wheel index equals the hour or minute it shows. For dates, the limit below
     * treats the index as a day offset from the first entry.
     */
    public ArrayList<String>dates=new ArrayList<>();
    public ArrayList<String>hours=new ArrayList<>();
    public ArrayList<String>minutes=new ArrayList<>();
    /**
     * Built once by initTimePicker and reused; the arrival-time row shows it, and both picker
     * listeners read the limit fields below.
     */
    public OptionsPickerView picker;
    /**
     * Earliest allowed selection, as picker indices: dayOffset is 0 for the first date and 1 for
     * the next, and hour and minute are wheel indices. It is recomputed as now plus thirty minutes
     * in initTimePicker and again each time the picker opens.
     */
    public int dayOffset;
    public int hour,minute;
    /**
     * Set true when an existing trip has no pickup person yet, at the same moment
     * pickupPendingLayout is shown.
     */
    public boolean pickupPending=false;
    @Override
    public ViewStore getDataBindingConfig() {
        // Binds fragment_jieji to whatever viewModel holds at the moment this is called.
        return new ViewStore(R.layout.fragment_jieji,viewModel);
    }

    @Override
    public void initViewModel() {
        // Supplies the view model whose traineeData the fragment observes and whose loadTrainees
        // joinClass calls.
        viewModel = getViewModel(TraineeViewModel.class);
    }

    /**
     * 再次提交
     */
    public void enableResubmit(){
        // Reverses the read-only state that loadTrips applies for an existing trip. It re-enables
        // each input and the time row, restores the dark text colour and the active button style,
        // and relabels the button. hasTrip stays true, so the next submit takes the update path
        // for tripId.
        binding.flightNumberEdit.setEnabled(true);
        binding.arrivalTimeText.setEnabled(true);
        binding.departureLocationEdit.setEnabled(true);
        binding.destinationEdit.setEnabled(true);
        binding.nameEdit.setEnabled(true);
        binding.phoneEdit.setEnabled(true);
        binding.arrivalTimeLayout.setEnabled(true);
        binding.arrivalTimeText.setTextColor(Color.parseColor("#333333"));
        binding.submitButton.setBackgroundResource(R.drawable.shape_appointment_button);
        binding.submitButton.setText(R.string.resubmit);
        binding.submitButton.setTextColor(Color.parseColor("#FFFFFF"));
        binding.submitButton.setEnabled(true);
    }

    /**
     * 根据班级查询已有的交通行程
     */
    public final void loadTrips() {
        // Requests up to 1000 trips on page 1 for the stored user and this class in a single call;
        // only the first one with tripType 1 is used.
        HttpParams params = new HttpParams();
        params.put("pageSize", 1000);
        params.put("curPage", 1);
        params.put("userId", PreferenceUtil.getString("user_id",""));
        params.put("classId",classId);
        // The request is asynchronous, so loadTrips returns before hasTrip is known; everything
        // that depends on the result runs from onSuccess below.
        OkGo.get("https://api.training.example/api_gateway/tms/tms_msa/v0.1/trips")
                .params(params)
                .execute(new JsonCallback<TripData>(TripData.class) {

                    @Override
                    public void onError(Response<TripData> response) {
                        // On failure only a toast with the exception message appears. loadHotel
                        // and joinClass are not called, so the form gets no hotel or trainee
                        // prefill.
                        JieJiFragment.this.showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<TripData> response) {

                        // Each null check falls through rather than returning, so loadHotel and
                        // joinClass still run when the body or list is empty. The loop stops at
                        // the first trip whose type is 1.
                        TripData data;
                        if (response != null) {
                            if (response.body() != null) {
                                data = response.body();
                                if(data.getList()!=null&&data.getList().size()>0){
                                    for(TripBean bean:data.getList()){
                                        if(bean.getTripType()==1){
                                            hasTrip=true;
                                            tripId=bean.getId();
                                            trip=bean;
                                            break;
                                        }
                                    }
                                }

                            }
                        }

                        //加载已有本次班级的交通行程数据
                        if(hasTrip&&trip!=null){
                            binding.flightNumberEdit.setText(trip.getFlightNumber());
                            String departureTime = trip.getDepartureReturnDate();
                            try{
                                // departureReturnDate is split on the space, then on "-" and ":",
                                // to rebuild the picker's label format. "yyyy-MM-dd HH:mm:ss"
                                // shows as "yyyy年MM月dd日 HH点mm分", and the seconds are dropped. A
                                // value without a space leaves the prompt text, and a null date or
                                // a too-short part throws and is only logged. The local dates,
                                // hours, hour and minute shadow the picker fields, which stay
                                // unchanged.
                                String[] times=departureTime.split(" ");
                                if(times.length>1){
                                    String date=times[0];
                                    String time=times[1];
                                    String[] dates=date.split("-");
                                    String[] hours=time.split(":");
                                    String year=dates[0];
                                    String month=dates[1];
                                    String day=dates[2];
                                    String hour=hours[0];
                                    String minute=hours[1];
                                    binding.arrivalTimeText.setText(year+"年"+month+"月"+day+"日 "+hour+"点"+minute+"分");
                                }
                            }catch (Exception e){
                                Log.e("exception",e.toString());
                            }
                            binding.destinationEdit.setText(trip.getDestination());
                            binding.nameEdit.setText(trip.getName());
                            binding.phoneEdit.setText(trip.getPhone());
                            binding.departureLocationEdit.setText(trip.getDepartureLocation());
                            // The pickup name decides which panel shows: a non-empty name means a
                            // pickup has been assigned.
                            String pickupCar=trip.getPickupName();
                            //已有行程时，将条件输入框全部设置为不可编辑状态
                            binding.flightNumberEdit.setEnabled(false);
                            binding.arrivalTimeText.setEnabled(false);
                            binding.departureLocationEdit.setEnabled(false);
                            binding.destinationEdit.setEnabled(false);
                            binding.nameEdit.setEnabled(false);
                            binding.phoneEdit.setEnabled(false);
                            binding.arrivalTimeLayout.setEnabled(false);
                            binding.arrivalTimeText.setTextColor(Color.parseColor("#999999"));
                            binding.submitButton.setBackgroundResource(R.drawable.shape_hasappointment_button);
                            binding.submitButton.setText(R.string.has_commit);
                            binding.submitButton.setTextColor(Color.parseColor("#999999"));
                            binding.submitButton.setEnabled(false);

                            // With a pickup assigned, the disabled submit button is hidden and
                            // four pickup rows appear. One shows the person's name and phone
                            // together; the others show vehicle details.
                            if(!TextUtils.isEmpty(pickupCar)){
                                binding.submitButton.setVisibility(View.GONE);
                                binding.pickupInfoLayout.setVisibility(View.VISIBLE);
                                binding.pickupPersonLayout.setVisibility(View.VISIBLE);
                                binding.pickupVehicleLayout.setVisibility(View.VISIBLE);
                                binding.pickupVehicleTypeLayout.setVisibility(View.VISIBLE);
                                String pickupVehicle=trip.getPickupVehicle();
                                String pickupPerson=trip.getPickupName();
                                binding.pickupPersonText.setText(pickupPerson+"  "+trip.getPickupPhone());
                                if(!TextUtils.isEmpty(pickupVehicle)){
                                    try{
                                        Gson gson=new Gson();
                                        // pickupVehicle holds JSON that is parsed into
                                        // VehicleBean. The vehicle goes to one row, and colour
                                        // plus type to the other. Malformed JSON is only logged
                                        // and leaves both rows unchanged.
                                        VehicleBean vehicleBean=gson.fromJson(pickupVehicle,VehicleBean.class);
                                        binding.vehicleText.setText(vehicleBean.getVehicle());
                                        binding.vehicleTypeText.setText(vehicleBean.getColor()+" "+vehicleBean.getType());
                                    }catch (Exception e){
                                        Log.e("exception",e.toString());
                                    }
                                }
                            }else {//接机人员尚未分配
                                // Without a pickup person the pending panel shows instead, and the
                                // submit button stays visible but disabled. The activity null
                                // check below covers a response that arrives after the fragment
                                // has left its activity.
                                pickupPending=true;
                                // showConfirmButton is only called when the activity was opened on tab 0.
                                if(JieJiFragment.this.getActivity()!=null&&((MakeAppointmentNewActivity)JieJiFragment.this.getActivity()).initialTab==0){
                                    ((MakeAppointmentNewActivity)JieJiFragment.this.getActivity()).showConfirmButton();
                                }
                                binding.pickupPendingLayout.setVisibility(View.VISIBLE);
                            }

                        }
                        // These run only after the lookup because loadHotel and the trainee
                        // observer fed by joinClass read hasTrip, which is final only once this
                        // callback has set it.
                        loadHotel();
                        joinClass();

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * 初始化时间选择器
     */
    public final void initTimeOptions(){
        // Builds today's date as "yyyy年MM月dd日" by hand. Calendar.MONTH counts from 0, so month<9
        // pads months one to nine; for example index 2 becomes "03". Days below 10 also get a
        // leading zero.
        Calendar cal=Calendar.getInstance();
        int year=cal.get(Calendar.YEAR);
        int month=cal.get(Calendar.MONTH);
        int day=cal.get(Calendar.DAY_OF_MONTH);
        String dateString=year+"年";
        if(month<9){
            dateString+="0"+(month+1);
        }else{
            dateString+=""+(month+1);
        }
        dateString+="月";
        if(day<10){
            dateString+="0"+day;
        }else{
            dateString+=""+day;
        }
        dateString+="日";
        // TimeUtils.getWeekDayList turns that date into a list of timestamps. Each is formatted
        // back with the same pattern into dates, so the date labels match what submit converts.
        List<Long> ls=TimeUtils.getWeekDayList(dateString,"yyyy年MM月dd日");
        for(int i=0;i<ls.size();i++){
            String dt= TimeUtils.formatDate(ls.get(i),"yyyy年MM月dd日");
            dates.add(dt);
        }
        //小时
        for(int i=0;i<24;i++){
            // Hour labels run from "00点" to "23点" and minute labels from "00分" to "59分". The zero
            // padding gives the submitted time two-digit fields.
            if(i<10){
                hours.add("0"+i+"点");
            }else{
                hours.add(i+"点");
            }

        }
        //分钟
        for(int i=0;i<60;i++){
            if(i<10){
                minutes.add("0"+i+"分");
            }else{
                minutes.add(i+"分");
            }
        }
    }

    /**
     * 获取住宿信息 type=4
     */
    public final void loadHotel() {
        // Repeats the trip list request to find the first tripType 4 entry, whose
        // itineraryInformation JSON parses to HotelBean. Its hotel name prefills destination only
        // when no pickup trip was found. The loop stops at that entry even when its JSON is empty
        // or fails to parse.
        HttpParams params = new HttpParams();
        params.put("pageSize", 1000);
        params.put("curPage", 1);
        params.put("userId", PreferenceUtil.getString("user_id",""));
        params.put("classId",classId);
        OkGo.get("https://api.training.example/api_gateway/tms/tms_msa/v0.1/trips")
                .params(params)
                .execute(new JsonCallback<TripData>(TripData.class) {

                    @Override
                    public void onSuccess(Response<TripData> response) {

                        TripData data;
                        if (response != null) {
                            if (response.body() != null) {
                                data = response.body();
                                if(data.getList()!=null&&data.getList().size()>0){
                                    for(TripBean bean:data.getList()){
                                        if(bean.getTripType()==4){
                                            try{
                                                Gson gson=new Gson();
                                                String itinerary=bean.getItineraryInformation();
                                                if(!TextUtils.isEmpty(itinerary)){
                                                    HotelBean hotelBean=gson.fromJson(itinerary,HotelBean.class);
                                                    //未添加交通行程的情况下才填入酒店名称
                                                    if(!hasTrip){
                                                        binding.destinationEdit.setText(hotelBean.getHotelName());
                                                    }
                                                }
                                            }catch (Exception e){
                                                Log.e("exception",e.toString());
                                            }
                                            break;
                                        }
                                    }
                                }

                            }
                        }


                    }
                });
    }

    /**
     * 初始化滚轮选择框
     */
    public final void initTimePicker(){
        // On confirm the picker closes first, and then the choice is checked against the limit.
        OptionsPickerBuilder pickerBuilder=new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                picker.dismiss();
                // Packs the three indices into one number so a single comparison orders them by
                // day, then hour, then minute. The hour is below 24 and the minute below 60, so
                // neither spills into the next place. Example: day 0 at 14:05 gives 1405, and day
                // 1 at 00:20 gives 10020, which compares as later.
                int currentOption=options1*10000+options2*100+options3;
                int limitOption=dayOffset*10000+hour*100+minute;
                // An accepted choice becomes the label, a date followed by text such as " 14点05分",
                // which submit converts back. An earlier one only shows a toast and keeps the
                // previous text.
                if(currentOption>=limitOption){
                    binding.arrivalTimeText.setText(dates.get(options1)+" "+hours.get(options2)+""+minutes.get(options3));
                    binding.arrivalTimeText.setTextColor(Color.parseColor("#333333"));
                }else{
                    Toast.makeText(JieJiFragment.this.getActivity(),R.string.appointment_tiaojian7,Toast.LENGTH_LONG).show();
                }
            }
        });
        // While the wheels scroll, any position before the limit shows the toast and snaps back to
        // the limit, so the confirm check above acts as a second guard.
        pickerBuilder.setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                int currentOption=options1*10000+options2*100+options3;
                int limitOption=dayOffset*10000+hour*100+minute;
                if(currentOption<limitOption){
                    Toast.makeText(JieJiFragment.this.getActivity(),R.string.appointment_tiaojian7,Toast.LENGTH_LONG).show();
                    picker.setSelectOptions(dayOffset,hour,minute);
                }
            }
        });
        pickerBuilder.setItemVisibleCount(5);
        picker=pickerBuilder.build();
        // setNPicker gives three independent wheels, so every hour and minute is offered for every
        // date, and the lower limit has to be enforced by the listeners above.
        picker.setNPicker(dates,hours,minutes);

        Calendar cal=Calendar.getInstance();
        int hour0=cal.get(Calendar.HOUR_OF_DAY);
        int minute0=cal.get(Calendar.MINUTE);
        int currentDay=0;

        // Adding 30 to the current minute gives the earliest allowed time. Below 60 the hour
        // stays: 10:15 gives 10:45. From 60 up, 60 is subtracted and the hour rises: 10:45 gives
        // 11:15. At hour 23 the hour wraps to 0 and the day index to 1: 23:50 gives 00:20 on the
        // next date.
        minute0+=30;
        if(hour0==23){
            if(minute0>=30&&minute0<60){
                //不变

            }else if(minute0>=60&&minute0<90){
                minute0=minute0-60;
                hour0=0;
                currentDay=1;
            }else{
                minute0=0;
            }
        }else{
            if(minute0>=30&&minute0<60){
                //不变

            }else if(minute0>=60&&minute0<90){
                minute0=minute0-60;
                hour0+=1;
            }else{
                minute0=0;
            }
        }
        // Stores the limit where both listeners read it and preselects it. This works only because
        // hour and minute indices equal their values.
        dayOffset=currentDay;
        hour=hour0;
        minute=minute0;
        picker.setSelectOptions(dayOffset,hour,minute);

    }
    /**
     * 加入班级
     */
    public final void joinClass(){
        // Starts the trainee query. Its result arrives through the traineeData observer registered
        // in onActivityCreated, not through a return value.
        viewModel.loadTrainees(classId,PreferenceUtil.getString("user_id",""));
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The binding has to be set before loadTrips, whose callbacks write into it.
        binding = (TransferFormBase) getBinding();
        // The cast requires the host to be MakeAppointmentNewActivity. classId has to be set here
        // because loadTrips, and later joinClass, send it.
        classId=((MakeAppointmentNewActivity)getActivity()).sourceId;
        loadTrips();
        // initTimeOptions must fill the lists before initTimePicker hands them to the picker and
        // selects indices in them. Meanwhile the loadTrips request is still pending.
        initTimeOptions();
        initTimePicker();


        // Fills name and phone from the trainee record whose userId matches the stored user, but
        // only when no trip was found; if several records match, the last one wins. Errors are
        // ignored.
        viewModel.traineeData.observe(getViewLifecycleOwner(),data -> {
            if(data!=null){
                if(!hasTrip){
                    if(data.getTraineeRecordVoList()!=null&&data.getTraineeRecordVoList().size()>0){
                        for(TrainnerBean bean:data.getTraineeRecordVoList()){
                            if(bean!=null&&PreferenceUtil.getString("user_id","").equals(bean.getUserId())){
                                binding.nameEdit.setText(bean.getName());
                                binding.phoneEdit.setText(bean.getPhone());
                            }
                        }
                    }
                }
            }
            return null;
        }, errorInfo -> {

            return null;
        });


        //返回
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防止快速点击
                if (PubilcUitls.isFastClick()) {
                    return;
                }
                // A fromWebFlag of 1 or 2 opens MyLearningActivity before finishing the host; any
                // other value only finishes it.
                int showType=((MakeAppointmentNewActivity)getActivity()).fromWebFlag;

                if(showType==1||showType==2){
                    startActivity(new Intent(getActivity(), MyLearningActivity.class));
                    getActivity().finish();
                }else {
                    getActivity().finish();
                }
            }
        });

        // 提交
        binding.submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 防止快速点击
                if (PubilcUitls.isFastClick()) {
                    return;
                }
                // Fields are checked in form order, and the first empty or invalid one stops
                // submission with its own toast.
                String flightNumber=binding.flightNumberEdit.getText().toString();
                if(TextUtils.isEmpty(flightNumber)){
                    showToast(getString(R.string.appointment_tiaojian1));
                    return;
                }
                String departureTime=binding.arrivalTimeText.getText().toString();
                // A time that was never picked still shows the prompt, compared here against its
                // Chinese and English wording. Any other text is taken to be a picker label.
                if("请选择您的票面到达时间".equals(departureTime)||"Please select your arrival time".equals(departureTime)){
                    showToast(getString(R.string.appointment_tiaojian2));
                    return;
                }
                // Turns the label back into the server format. "yyyy年MM月dd日 HH点mm分" becomes
                // "yyyy-MM-dd HH:mm:" and then gets "00" appended; for example "08点30分" becomes
                // "08:30:00". This reverses the display built in loadTrips.
                departureTime=departureTime.replace("年","-").replace("月","-").replace("日","").replace("点",":").replace("分",":")+"00";
                String departurePlace=binding.departureLocationEdit.getText().toString();
                if(TextUtils.isEmpty(departurePlace)){
                    showToast(getString(R.string.appointment_tiaojian3));
                    return;
                }

                String destination=binding.destinationEdit.getText().toString();
                if(TextUtils.isEmpty(destination)){
                    showToast(getString(R.string.input_hotel_name));
                    return;
                }

                String name=binding.nameEdit.getText().toString();
                if(TextUtils.isEmpty(name)){
                    showToast(getString(R.string.appointment_tiaojian4));
                    return;
                }

                String phone=binding.phoneEdit.getText().toString();
                if(TextUtils.isEmpty(phone)){
                    showToast(getString(R.string.appointment_tiaojian5));
                    return;
                }
                // phoneValidation2 runs only after the emptiness check, so an empty phone gets the
                // input prompt rather than the format error.
                if(!PubilcUitls.phoneValidation2(phone)){
                    showToast(getString(R.string.phone_number_not_right));
                    return;
                }
                //已添加交通行程
                if(hasTrip){
                    // The update path sends, by PUT, a one-element JSON array holding the trip id,
                    // the same field values as a new trip, and the fixed flags shown.
                    JSONArray array = new JSONArray();
                    JSONObject jsonObject = new JSONObject();
                    try{
                        jsonObject.put("id",tripId);
                        jsonObject.put("delFlag",0);
                        jsonObject.put("ext2",1);
                        jsonObject.put("isDisable",0);
                        jsonObject.put("classId",classId);
                        jsonObject.put("tripType",1);
                        jsonObject.put("tripNo","123456");
                        jsonObject.put("flightNumber",flightNumber);
                        jsonObject.put("departureReturnDate",departureTime);
                        jsonObject.put("departureLocation",departurePlace);
                        jsonObject.put("destination",destination);
                        jsonObject.put("name",name);
                        jsonObject.put("phone",phone);
                        jsonObject.put("pickupFlag",1);
                        jsonObject.put("userId",PreferenceUtil.getString("user_id",""));

                    }catch (Exception e){
                        Log.e("exception",e.toString());
                    }
                    array.put(jsonObject);
                    OkGo.put("https://api.training.example/api_gateway/tms/tms_msa/v0.1/trips")
                            .upJson(array.toString())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    try{
                                        JSONObject json = new JSONObject(response.body());
                                        int status = json.optInt("status");
                                        String msg=json.optString("msg");
                                        // Only status 1 counts as success. Any other status shows
                                        // appointment_failed. An unparseable body or a failed
                                        // request shows it too, and the form stays visible.
                                        if(status==1){
                                            //发送来程刷新事件
                                            EventBusData eventBusData = new EventBusData("LaiChengRefresh","");
                                            // Posts LaiChengRefresh to any EventBus subscribers,
                                            // then swaps the form for the success panel.
                                            EventBus.getDefault().post(eventBusData);
                                            binding.formLayout.setVisibility(View.GONE);
                                            binding.successLayout.setVisibility(View.VISIBLE);

                                        }else{
                                            JieJiFragment.this.showToast(JieJiFragment.this.getString(R.string.appointment_failed));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        JieJiFragment.this.showToast(JieJiFragment.this.getString(R.string.appointment_failed));
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    // A failed request shows the same toast as a rejected status.
                                    JieJiFragment.this.showToast(JieJiFragment.this.getString(R.string.appointment_failed));
                                }
                            });


                }else{//新增交通行程
                    // The create path sends a plain JSON object by POST, with no id, no status
                    // flags and no pickupFlag.
                    HashMap<String,Object>params=new HashMap<>();
                    params.put("classId",classId);
                    params.put("tripType",1);
                    params.put("tripNo","123456");
                    params.put("flightNumber",flightNumber);
                    params.put("departureReturnDate",departureTime);
                    params.put("departureLocation",departurePlace);
                    params.put("destination",destination);
                    params.put("name",name);
                    params.put("phone",phone);
                    params.put("userId",PreferenceUtil.getString("user_id",""));
                    Gson gson=new Gson();
                    String requestData = gson.toJson(params);
                    OkGo.post("https://api.training.example/api_gateway/tms/tms_msa/v0.1/trips/commands/trainee")
                            .upJson(requestData).execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try{
                                JSONObject json = new JSONObject(response.body());
                                int status = json.optInt("status");
                                String msg=json.optString("msg");
                                // Handles success the same way as the update path, and then a
                                // second request follows.
                                if(status==1){
                                    //发送来程刷新事件
                                    EventBusData eventBusData = new EventBusData("LaiChengRefresh","");
                                    EventBus.getDefault().post(eventBusData);
                                    binding.formLayout.setVisibility(View.GONE);
                                    binding.successLayout.setVisibility(View.VISIBLE);
                                    //设置审批通过
                                    JSONArray array=new JSONArray();
                                    JSONObject jsonObject=new JSONObject();
                                    try {
                                        jsonObject.put("userId",PreferenceUtil.getString("user_id",""));
                                        jsonObject.put("classId",classId);
                                        jsonObject.put("taskStatus",3);
                                    }catch (Exception e){
                                        Log.e("exception",e.toString());
                                    }
                                    array.put(jsonObject);
                                    OkGo.put("https://api.training.example/api_gateway/tms/tms_msa/v0.1/invitations/commands/approveInvitation")
                                            .upJson(array.toString())
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onSuccess(Response<String> response) {
                                                    try {
                                                        JSONObject json = new JSONObject(response.body());
                                                        int status = json.optInt("status");
                                                        boolean data=json.optBoolean("data");
                                                        if(status==1){
                                                            Log.e("approve","success");
                                                        }else{
                                                            Log.e("approve","failed");
                                                        }
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }




                                                }
                                            });
                                }else{
                                    // A status other than 1, an unparseable body or a failed
                                    // request keeps the form, shows appointment_failed and sends
                                    // no approval request.
                                    JieJiFragment.this.showToast(JieJiFragment.this.getString(R.string.appointment_failed));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                JieJiFragment.this.showToast(JieJiFragment.this.getString(R.string.appointment_failed));
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            JieJiFragment.this.showToast(JieJiFragment.this.getString(R.string.appointment_failed));
                        }
                    });


                }

            }
        });

        // 修改时间
        binding.arrivalTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防止快速点击
                if (PubilcUitls.isFastClick()) {
                    return;
                }
                // The keyboard can be closed only through a focused view's window token; when no
                // view has focus, this step is skipped.
                View view = getActivity().getCurrentFocus();
                if (view!= null) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // The limit is recomputed at every opening with the same thirty-minute rule as
                // initTimePicker, so it moves forward as time passes. The wheels then jump to it,
                // which replaces the position of any earlier choice, while the shown label stays
                // as it was.
                picker.show();
                Calendar cal=Calendar.getInstance();
                int hour0=cal.get(Calendar.HOUR_OF_DAY);
                int minute0=cal.get(Calendar.MINUTE);
                int currentDay=0;

                minute0+=30;
                if(hour0==23){
                    if(minute0>=30&&minute0<60){
                        //不变

                    }else if(minute0>=60&&minute0<90){
                        minute0=minute0-60;
                        hour0=0;
                        currentDay=1;
                    }else{
                        minute0=0;
                    }
                }else{
                    if(minute0>=30&&minute0<60){
                        //不变

                    }else if(minute0>=60&&minute0<90){
                        minute0=minute0-60;
                        hour0+=1;
                    }else{
                        minute0=0;
                    }
                }
                dayOffset=currentDay;
                hour=hour0;
                minute=minute0;
                picker.setSelectOptions(dayOffset,hour,minute);

            }
        });
    }

}
