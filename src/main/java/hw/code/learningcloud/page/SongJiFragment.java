/*
 * Shows and submits a trip request form for one class. onActivityCreated reads the class id from
 * the host activity, starts loadTrips, builds the picker and wires the buttons. loadTrips takes
 * the first trip of type 2; if one is found it fills and locks the form and sets hasTrip and
 * tripId. On any successful reply it then starts loadHotel and requestTrainees, whose results
 * prefill fields only while hasTrip is false. Submit validates the fields, then updates that trip
 * by PUT or creates one by POST followed by an approval call. dayOffset, startHour and startMinute
 * hold the earliest allowed time for both picker listeners.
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
import app.databinding2.FormBinding;
import app.viewmodel.TraineeViewModel;
import app.net.callback.JsonCallback;
import app.storage.ExtraKeys.IntentKeys;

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
 * Must be hosted by MakeAppointmentNewActivity: onActivityCreated, the back button and loadTrips
 * cast getActivity() to it to read sourceId, fromWebFlag and initialTab.
 */
public class SongJiFragment extends BaseFragment {
    /**
     * Supplies traineeData, which the observer in onActivityCreated uses to prefill name and
     * phone; assigned in initViewModel.
     */
    public TraineeViewModel presenter;
    public FormBinding binding;
    /**
     * Copied from the host's sourceId and sent as classId in every query and request.
     */
    public String classId;
    /**
     * Set only by loadTrips when a trip of type 2 is found. It sends submit down the update branch
     * and stops the trainee and hotel results from overwriting the form.
     */
    public boolean hasTrip;
    public TripBean trip;
    /**
     * Id of the found trip, sent as id in the update request.
     */
    public String tripId;
    /**
     * Picker columns, filled once by initTimeOptions. Hour and minute entries are laid out so each
     * index equals its clock value, which lets picker indexes be used directly as hours and
     * minutes.
     */
    public ArrayList<String> dateList=new ArrayList<>();
    public ArrayList<String> hourList=new ArrayList<>();
    public ArrayList<String> minuteList=new ArrayList<>();
    public OptionsPickerView timePicker;
    /**
     * Earliest selectable departure, stored as picker indexes (date index, hour, minute).
     * Recomputed each time the picker opens and read by both picker listeners to reject earlier
     * choices.
     */
    public int dayOffset,startHour,startMinute;
    /**
     * Set when the found trip has no pickup name yet.
     */
    public boolean pickupPending=false;

    @Override
    public ViewStore getDataBindingConfig() {
       // Binds fragment_songji with whatever presenter initViewModel has assigned by then.
       return  new ViewStore(R.layout.fragment_songji,presenter);
    }

    @Override
    public void initViewModel() {
        presenter=getViewModel(TraineeViewModel.class);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        binding= (FormBinding) getBinding();
        classId=((MakeAppointmentNewActivity)getActivity()).sourceId;
        // Asynchronous. loadHotel and requestTrainees are chained from its success callback, so
        // they run only once hasTrip is known.
        loadTrips();
        // initTimeOptions must fill the three lists before initTimePicker hands them to the picker
        // with setNPicker.
        initTimeOptions();
        initTimePicker();

        // Fills name and phone from the trainee record whose userId matches the stored user_id; if
        // several match, the last one wins. Skipped when a trip was found, because loadTrips
        // already filled those fields from the trip. Both callbacks return null, and errors change
        // nothing.
        presenter.traineeData.observe(getViewLifecycleOwner(), result -> {
            if(result!=null){
                if(!hasTrip){//如果已经查询到行程则不覆盖姓名等
                    if(result.getTraineeRecordVoList()!=null&&result.getTraineeRecordVoList().size()>0){
                        for(TrainnerBean bean:result.getTraineeRecordVoList()){
                            if(bean!=null&&PreferenceUtil.getString("user_id","").equals(bean.getUserId())){
                                binding.inputFour.setText(bean.getName());
                                binding.inputFive.setText(bean.getPhone());
                            }
                        }
                    }
                }
            }
            return null;
        }, errorMsg -> {
            return null;
        });

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When fromWebFlag is 1 or 2, opens MyLearningActivity on tab 1 before closing.
                // Any other value just closes the screen.
                if(((MakeAppointmentNewActivity)getActivity()).fromWebFlag==1||((MakeAppointmentNewActivity)getActivity()).fromWebFlag==2){
                    Intent intent=new Intent(getActivity(),MyLearningActivity.class);
                    intent.putExtra(IntentKeys.Companion.getTabKey(),1);
                    startActivity(intent);
                    getActivity().finish();
                }
                else
                    getActivity().finish();
            }
        });

        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in form order and stop at the first empty or invalid field with its
                // own toast, so nothing is sent until every field passes.
                String inputThree=binding.inputThree.getText().toString();
                if(TextUtils.isEmpty(inputThree)){
                    showToast(getString(R.string.appointment_tiaojian1));
                    return;
                }
                String time=binding.labelThree.getText().toString();
                // The label still holds one of its two prompt texts, so no time was accepted by
                // initTimePicker's select listener.
                if("请选择您的票面出发时间".equals(time)||"Please choose your departure time".equals(time)){
                    showToast(getString(R.string.appointment_tiaojian2));
                    return;
                }
                // Turns the label text back into a timestamp. 'YYYY年MM月DD日 HH点mm分' becomes
                // 'YYYY-MM-DD HH:mm:', and the appended 00 completes the seconds, giving
                // 'YYYY-MM-DD HH:mm:00'; the space between date and time is kept.
                String departureReturnDate=time.replace("年","-").replace("月","-").replace("日","").replace("点",":").replace("分",":")+"00";
                String startdatetime =departureReturnDate;

                String inputOne=binding.inputOne.getText().toString();
                if(TextUtils.isEmpty(inputOne)){
                    showToast(getString(R.string.shangche_didian));
                    return;
                }

                String inputTwo=binding.inputTwo.getText().toString();
                if(TextUtils.isEmpty(inputTwo)){
                    showToast(getString(R.string.input_qianwang_jichang));
                    return;
                }
                String name=binding.inputFour.getText().toString();
                if(TextUtils.isEmpty(name)){
                    showToast(getString(R.string.appointment_tiaojian4));
                    return;
                }
                String phone=binding.inputFive.getText().toString();
                if(TextUtils.isEmpty(phone)){
                    showToast(getString(R.string.appointment_tiaojian5));
                    return;
                }
                if(!PubilcUitls.phoneValidation2(phone)){
                    showToast(getString(R.string.phone_number_not_right));
                    return;
                }
                //如果已经提交过预约则重新提交
                if(hasTrip){
                    // Update path: the request body is a JSON array holding one object that
                    // carries tripId plus every form value, so the whole record is sent, not only
                    // the changed fields.
                    JSONArray array=new JSONArray();
                    JSONObject object=new JSONObject();
                    // A JSONException from put is only logged, and the object is still sent with
                    // whatever fields were added before the failure.
                    try {
                        object.put("id",tripId);
                        object.put("delFlag",0);
                        object.put("ext2",1);
                        object.put("isDisable",0);
                        object.put("classId",classId);
                        object.put("tripType",2);
                        object.put("tripNo","123456");
                        object.put("flightNumber",inputThree);
                        object.put("departureReturnDate",startdatetime);
                        object.put("departureLocation",inputOne);
                        object.put("destination",inputTwo);
                        object.put("name",name);
                        object.put("phone",phone);
                        object.put("pickupFlag",1);
                        object.put("userId", PreferenceUtil.getString("user_id",""));

                    }catch (Exception e){
                        Log.e("exception",e.toString());
                    }
                    array.put(object);
                    // On status 1 it posts the QuChengRefresh event and swaps panelFour for
                    // panelOne, the same outcome as the create path, but it makes no
                    // approveInvitation call.
                    OkGo.<String>put("https://api.training.example/api_gateway/tms/tms_msa/v0.1/trips")
                            .upJson(array.toString())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    try {
                                        JSONObject oj = new JSONObject(response.body());
                                        int status = oj.optInt("status");
                                        String msg=oj.optString("msg");
                                        // Only status 1 counts as success, and any other value
                                        // shows the failure toast. A body that is not JSON or a
                                        // failed request shows it too.
                                        if(status==1) {
                                            EventBusData data=new EventBusData<String>("QuChengRefresh","");
                                            EventBus.getDefault().post(data);
                                            binding.panelFour.setVisibility(View.GONE);
                                            binding.panelOne.setVisibility(View.VISIBLE);
                                        }
                                        else {
                                            SongJiFragment.this.showToast(SongJiFragment.this.getString(R.string.appointment_failed));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        SongJiFragment.this.showToast(SongJiFragment.this.getString(R.string.appointment_failed));
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    SongJiFragment.this.showToast(SongJiFragment.this.getString(R.string.appointment_failed));
                                }
                            });
                    return;
                }
                //第一次提交预约
                HashMap<String,Object> hasMap=new HashMap<>();
                // Create path: the same form values as the update, but without id, delFlag, ext2,
                // isDisable or pickupFlag, and sent as a single JSON object rather than an array.
                hasMap.put("classId",classId);
                hasMap.put("tripType",2);
                hasMap.put("tripNo","123456");
                hasMap.put("flightNumber",inputThree);
                hasMap.put("departureReturnDate",startdatetime);
                hasMap.put("departureLocation",inputOne);
                hasMap.put("destination",inputTwo);
                hasMap.put("name",name);
                hasMap.put("phone",phone);
                hasMap.put("userId",PreferenceUtil.getString("user_id",""));
                // Gson serialises the map, so key order in the JSON follows HashMap iteration, not
                // the order of the put calls.
                String jsonObject=new Gson().toJson(hasMap);
                OkGo.<String>post("https://api.training.example/api_gateway/tms/tms_msa/v0.1/trips/commands/trainee")
                        .upJson(jsonObject)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    JSONObject oj = new JSONObject(response.body());
                                    int status = oj.optInt("status");
                                    String msg=oj.optString("msg");
                                    // Only status 1 continues. The refresh event is posted, the
                                    // panels are swapped and a follow-up approval is sent.
                                    if(status==1){
                                        EventBusData data=new EventBusData<String>("QuChengRefresh","");
                                        EventBus.getDefault().post(data);
                                        binding.panelFour.setVisibility(View.GONE);
                                        binding.panelOne.setVisibility(View.VISIBLE);
                                        // The approval request goes out after the panels have
                                        // changed, and its result is only logged: a failed
                                        // approval shows no toast and does not undo the created
                                        // trip.
                                        JSONArray array=new JSONArray();
                                        JSONObject object=new JSONObject();
                                        try {
                                            object.put("userId",PreferenceUtil.getString("user_id",""));
                                            object.put("classId",classId);
                                            object.put("taskStatus",7);
                                        }catch (Exception e){
                                            Log.e("exception",e.toString());
                                        }
                                        array.put(object);
                                        OkGo.<String>put("https://api.training.example/api_gateway/tms/tms_msa/v0.1/invitations/commands/approveInvitation")
                                                .upJson(array.toString())
                                                .execute(new StringCallback() {
                                                    @Override
                                                    public void onSuccess(Response<String> response) {
                                                        try {
                                                            JSONObject oj = new JSONObject(response.body());
                                                            int status = oj.optInt("status");
                                                            boolean result=oj.optBoolean("data");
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
                                    }
                                    else{
                                        SongJiFragment.this.showToast(SongJiFragment.this.getString(R.string.appointment_failed));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    SongJiFragment.this.showToast(SongJiFragment.this.getString(R.string.appointment_failed));
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                SongJiFragment.this.showToast(SongJiFragment.this.getString(R.string.appointment_failed));
                            }
                        });
            }
        });

        // Opens the departure picker after hiding the keyboard. The earliest allowed time is
        // recomputed from the current clock, because time has passed since initTimePicker ran.
        binding.rowThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏键盘
                View view = getActivity().getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                timePicker.show();
                // Earliest time is now plus 30 minutes. minute is always 30..89 here, so a value
                // of 60 or more rolls into the next hour. For example, 14:10 gives 14:40, and
                // 14:45 gives 75, so 15:15. 23:40 gives 00:10 with dayLocation 1, the next date
                // index.
                Calendar calendar = Calendar.getInstance();
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE)+30;
                int dayLocation=0;
                if(hour==23){
                    if(minute<30||minute>=60){
                        if(minute>=60&&minute<90){
                            minute=minute-60;
                            hour=0;
                            dayLocation=1;
                        }
                        else{
                            minute=0;
                        }
                    }
                }
                else if(minute<30||minute>=60){
                    if(minute>=60&&minute<90){
                        minute=minute-60;
                        hour=hour+1;
                    }
                    else{
                        minute=0;
                    }
                }
                // Stored so that both picker listeners compare against this new earliest time
                // instead of the one set when the picker was built.
                dayOffset=dayLocation;
                startHour=hour;
                startMinute=minute;
                timePicker.setSelectOptions(dayLocation,hour,minute);
            }
        });
    }

    /**
     * Queries up to 1000 trips on page 1 for the stored user and this class and takes the first
     * one with tripType 2; later matches are ignored.
     */
    public final void loadTrips() {
        HttpParams params=new HttpParams();
        params.put("pageSize",1000,new boolean[0]);
        params.put("curPage",1,new boolean[0]);
        params.put("userId",PreferenceUtil.getString("user_id",""),new boolean[0]);
        params.put("classId",classId,new boolean[0]);
        OkGo.<TripData>get("https://api.training.example/api_gateway/tms/tms_msa/v0.1/trips")
                .params(params)
                .execute(new JsonCallback<TripData>(TripData.class) {
                    @Override
                    public void onError(Response<TripData> response) {
                        // Only shows the error message. loadHotel and requestTrainees are not
                        // started on this path, so the form gets no hotel or trainee prefill.
                        SongJiFragment.this.showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<TripData> response) {
                        if(response!=null&&response.body()!=null){
                            TripData data=response.body();
                            if(data.getList()!=null&&data.getList().size()>0){
                                for(TripBean bean:data.getList()){
                                    if(bean.getTripType()==2){
                                        hasTrip=true;
                                        trip=bean;
                                        tripId=trip.getId();
                                        break;
                                    }
                                }
                            }
                        }
                        // With a trip found, the form is filled from it, every input is disabled
                        // and the submit button is styled as already submitted.
                        if(hasTrip&&trip!=null){
                            binding.inputThree.setText(trip.getFlightNumber());
                            // Expects 'YYYY-MM-DD HH:mm...' and rebuilds the picker's label
                            // format, so 'YYYY-MM-DD HH:mm:ss' becomes 'YYYY年MM月DD日 HH点mm分', which
                            // submit converts back. A null value or a missing part throws and is
                            // only logged, leaving the label as it was. Text without a space is
                            // skipped.
                            String timeText=trip.getDepartureReturnDate();
                            try{
                                String[] timeParts=timeText.split(" ");
                                if(timeParts.length>1){
                                    String datetext=timeParts[0];
                                    String timetext=timeParts[1];
                                    String year=datetext.split("-")[0];
                                    String month=datetext.split("-")[1];
                                    String day=datetext.split("-")[2];
                                    String hour=timetext.split(":")[0];
                                    String minute=timetext.split(":")[1];

                                    binding.labelThree.setText(year+"年"+month+"月"+day+"日 "+hour+"点"+minute+"分");
                                }
                            }
                            catch (Exception e){
                                Log.e("exception",e.toString());
                            }

                            binding.inputTwo.setText(trip.getDestination());
                            binding.inputFour.setText(trip.getName());
                            binding.inputFive.setText(trip.getPhone());
                            binding.inputOne.setText(trip.getDepartureLocation());
                            String pickName=trip.getPickupName();
                            binding.inputThree.setEnabled(false);
                            binding.labelThree.setEnabled(false);
                            binding.inputOne.setEnabled(false);
                            binding.inputTwo.setEnabled(false);
                            binding.inputFour.setEnabled(false);
                            binding.inputFive.setEnabled(false);
                            binding.rowThree.setEnabled(false);
                            binding.labelThree.setTextColor(Color.parseColor("#999999"));
                            binding.submitButton.setBackgroundResource(R.drawable.shape_hasappointment_button);
                            binding.submitButton.setText(R.string.has_commit);
                            binding.submitButton.setTextColor(Color.parseColor("#999999"));
                            binding.submitButton.setEnabled(false);
                            // A non-empty pickup name hides submit and shows the pickup rows.
                            // labelFour gets the name and phone, and labelOne and labelTwo get the
                            // vehicle details.
                            if(!TextUtils.isEmpty(pickName)){
                                binding.submitButton.setVisibility(View.GONE);
                                binding.panelThree.setVisibility(View.VISIBLE);
                                binding.rowTwo.setVisibility(View.VISIBLE);
                                binding.rowOne.setVisibility(View.VISIBLE);
                                binding.rowFour.setVisibility(View.VISIBLE);
                                String pickUpTool=trip.getPickupVehicle();
                                String pickupName=trip.getPickupName();
                                binding.labelFour.setText(pickupName+"  "+trip.getPickupPhone());
                                String vehicle="";
                                String type="";
                                String color="";
                                // pickupVehicle holds JSON for VehicleBean. A parse error is
                                // logged and leaves the vehicle labels with their previous text.
                                if(!TextUtils.isEmpty(pickUpTool)){
                                    try{
                                        VehicleBean bean=new Gson().fromJson(pickUpTool,VehicleBean.class);
                                        vehicle=bean.getVehicle();
                                        type=bean.getType();
                                        color=bean.getColor();
                                        binding.labelOne.setText(vehicle);
                                        binding.labelTwo.setText(color+" "+type);
                                    }
                                    catch (Exception e){
                                        Log.e("exception",e.toString());
                                    }
                                }
                            }
                            else{
                                // No pickup name yet: marks pickupPending and shows panelTwo. The
                                // host is asked to show its confirm button only when its
                                // initialTab is 1.
                                pickupPending=true;
                                MakeAppointmentNewActivity host=(MakeAppointmentNewActivity)SongJiFragment.this.getActivity();
                                if(host!=null&&host.initialTab==1)
                                  host.showConfirmButton();

                                binding.panelTwo.setVisibility(View.VISIBLE);
                            }

                        }
                        // Chained here, after hasTrip is settled, so the hotel and trainee
                        // callbacks know whether to leave the trip's values in place. This runs
                        // whether or not a trip was found.
                        loadHotel();
                        requestTrainees();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Builds today's date in the pattern 'yyyy年MM月dd日' and passes it to TimeUtils.getWeekDayList.
     * Each returned Long is formatted back into dateList with the same pattern, so the number of
     * selectable dates is whatever that call returns. The lists are appended to, never cleared, so
     * this must run only once per fragment instance.
     */
    public final void initTimeOptions() {
        Calendar calendar = Calendar.getInstance();
        int year=calendar.get(Calendar.YEAR);
        int month_=calendar.get(Calendar.MONTH);
        int day=calendar.get(Calendar.DAY_OF_MONTH);
        String startDateStr=year+"年";
        if(month_<10){

            startDateStr+="0"+(month_+1);
        }
        else{
            startDateStr+=(month_+1);
        }
        startDateStr+="月";
        if(day<10){
            startDateStr+="0"+day;
        }
        else{
            startDateStr+=day;
        }
        startDateStr+="日";
        String pattern="yyyy年MM月dd日";
        List<Long> dateArry=TimeUtils.getWeekDayList(startDateStr,pattern);
        for(int i=0;i<dateArry.size();i++){
            dateList.add(TimeUtils.formatDate(dateArry.get(i),pattern));
        }
        // 24 hour labels '00点'..'23点' and 60 minute labels '00分'..'59分', zero-padded below 10, so
        // each list index equals its clock value.
        for(int i=0;i<24;i++){
            if(i<10){
                hourList.add("0"+i+"点");
            }
            else{
                hourList.add(i+"点");
            }
        }
        for(int i=0;i<60;i++){
            if(i<10){
                minuteList.add("0"+i+"分");
            }
            else{
                minuteList.add(i+"分");
            }
        }
    }

    /**
     * Runs the same trips query as loadTrips, but looks for the first trip of type 4, whose
     * itinerary JSON is parsed as HotelBean. Its hotel name prefills inputOne only when no trip
     * was found. Only onSuccess is overridden here.
     */
    public final void loadHotel() {
        HttpParams params=new HttpParams();
        params.put("pageSize",1000,new boolean[0]);
        params.put("curPage",1,new boolean[0]);
        params.put("userId",PreferenceUtil.getString("user_id",""),new boolean[0]);
        params.put("classId",classId,new boolean[0]);
        OkGo.<TripData>get("https://api.training.example/api_gateway/tms/tms_msa/v0.1/trips")
                .params(params)
               .execute(new JsonCallback<TripData>(TripData.class) {
                   @Override
                   public void onSuccess(Response<TripData> response) {
                       if(response!=null&&response.body()!=null){
                           TripData data=response.body();
                           if(data.getList()!=null&&data.getList().size()>0){
                               for(TripBean bean:data.getList()){
                                   if(bean.getTripType()==4){
                                       try{
                                          String itineraryStr=bean.getItineraryInformation();
                                          if(!TextUtils.isEmpty(itineraryStr)){
                                              HotelBean hotel=new Gson().fromJson(itineraryStr,HotelBean.class);
                                              String name=hotel.getHotelName();
                                              if(!hasTrip){//如果已有行程则不覆盖住宿信息
                                                  binding.inputOne.setText(name);
                                              }
                                          }
                                       }
                                       catch (Exception e){
                                           Log.e("exception",e.toString());
                                       }

                                       // Stops at the first type-4 trip even if its itinerary was
                                       // empty or failed to parse.
                                       break;
                                   }
                               }

                           }
                       }
                   }
               });
    }

    /**
     * Builds the three-column picker over dateList, hourList and minuteList, relying on
     * initTimeOptions having already filled them.
     */
    public final void initTimePicker() {
        OptionsPickerBuilder builder=new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                timePicker.dismiss();
                //所选时间不能早于最早可选时间
                if(((options1*24*60)+(options2*60)+options3)>=(dayOffset*24*60+startHour*60+startMinute)){
                    // The label format written here is the one submit parses and the one loadTrips
                    // recreates from a stored trip.
                    binding.labelThree.setText(dateList.get(options1)+" "+hourList.get(options2)+""+minuteList.get(options3));
                    binding.labelThree.setTextColor(Color.parseColor("#333333"));
                }
                else{
                    Toast.makeText(SongJiFragment.this.getActivity(), R.string.appointment_tiaojian7, Toast.LENGTH_LONG).show();
                }

            }
        });
        builder.setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                // While the wheels scroll, any position earlier than the earliest time shows a
                // toast and snaps the wheels back to that earliest time.
                if(dayOffset*24*60+startHour*60+startMinute>(options1*24*60+options2*60+options3)){
                    Toast.makeText(SongJiFragment.this.getActivity(), R.string.appointment_tiaojian7, Toast.LENGTH_LONG).show();
                    timePicker.setSelectOptions(dayOffset,startHour,startMinute);
                }
            }
        });
        builder.setItemVisibleCount(5);
        timePicker=builder.build();
        //传数据
        timePicker.setNPicker(dateList,hourList,minuteList);
        //传一个默认的
        Calendar calendar = Calendar.getInstance();
        // Same earliest-time rule as the rowThree click (now plus 30 minutes), giving the initial
        // selection. The click recomputes it each time the picker opens.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE)+30;
        int dayLocation=0;
        if(hour==23){
            if(minute<30||minute>=60){
                if(minute>=60&&minute<90){
                    minute=minute-60;
                    hour=0;
                    dayLocation=1;
                }
                else{
                    minute=0;
                }
            }
        }
        else if(minute<30||minute>=60){
            if(minute>=60&&minute<90){
                minute=minute-60;
                hour=hour+1;
            }
            else{
                minute=0;
            }
        }
        dayOffset=dayLocation;
        startHour=hour;
        startMinute=minute;
        timePicker.setSelectOptions(dayOffset,startHour,startMinute);
    }

    /**
     * The result arrives through presenter.traineeData, observed in onActivityCreated.
     */
    public final void requestTrainees() {
        presenter.loadTrainees(classId,PreferenceUtil.getString("user_id",""));
    }

    /**
     * Public counterpart to the lock in loadTrips: re-enables every field it disabled and restyles
     * submit as a resubmit button. hasTrip stays true, so the next submit takes the update path
     * with the stored tripId. Visibility is not touched, so a submit button hidden because of a
     * pickup name stays hidden.
     */
    public void enableResubmit(){
        binding.inputThree.setEnabled(true);
        binding.labelThree.setEnabled(true);
        binding.inputOne.setEnabled(true);
        binding.inputTwo.setEnabled(true);
        binding.inputFour.setEnabled(true);
        binding.inputFive.setEnabled(true);
        binding.rowThree.setEnabled(true);
        binding.labelThree.setTextColor(Color.parseColor("#333333"));
        binding.submitButton.setBackgroundResource(R.drawable.shape_appointment_button);
        binding.submitButton.setText(R.string.resubmit);
        binding.submitButton.setTextColor(Color.parseColor("#FFFFFF"));
        binding.submitButton.setEnabled(true);
    }
}
