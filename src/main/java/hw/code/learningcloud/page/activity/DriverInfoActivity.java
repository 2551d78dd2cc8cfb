/*
 * Shows the details of one arranged airport or station transfer. These are the signed-in user's
 * display name, a remark taken from a stored message file, and the trip's flight, date, vehicle,
 * route, driver and receptionist. onCreate reads the trip id, received time and message object key
 * from the launching intent. It then starts three independent requests, and each callback fills
 * its own views, so the order in which they arrive does not matter. The trip request starts a
 * further request for the class's receptionist once the matching trip is found. Parse failures are
 * logged and leave the affected views untouched.
 */
package hw.code.learningcloud.page.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.lzy.okgo.model.HttpParams;

import app.net.callback.JsonCallback;
import app.ui.util.ViewStore;
import app.databinding2.ActivityPickupDetailBinding;

import com.google.gson.Gson;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.pojo.OuterClassInfoBean;
import hw.code.learningcloud.pojo.RealNameBean;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.TmsCommonInfoVo;
import hw.code.learningcloud.pojo.TripBean;
import hw.code.learningcloud.pojo.TripData;
import hw.code.learningcloud.pojo.VehicleBean;
import hw.code.learningcloud.pojo.sso.UserData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class DriverInfoActivity extends BaseActivity {

    private ActivityPickupDetailBinding binding;
    /**
     * Replaced wholesale by the list from the trip response and used only to search for tripId.
     */
    private List<TripBean> trips = new ArrayList<>();
    /**
     * Taken from the "tripId" extra and compared with TripBean.getId(). When it is null or empty,
     * no trip is selected and no trip details are shown.
     */
    private String tripId = "";
    /**
     * Stays null until a listed trip matches tripId. The trip, vehicle, route, driver and
     * receptionist views are filled only once it is set.
     */
    private TripBean trip;
    /**
     * Expected to hold a "year-month-day" part before its first space. Only that date part is
     * displayed.
     */
    private String receivedTime;
    /**
     * Used as the object key of the stored message file whose remark is displayed. It is appended
     * to the link request as is.
     */
    private String messageContent = "";

    @Override
    public void initViewModel() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityPickupDetailBinding) getBinding();
        TitleData titleData = new TitleData(getString(R.string.message_detail), v -> finish());
        binding.setTitleData(titleData);
        // These extras are read by the callbacks started below, so they must be assigned before
        // the requests go out.
        tripId = getIntent().getStringExtra("tripId");
        receivedTime = getIntent().getStringExtra("receivedTime");
        messageContent = getIntent().getStringExtra("messageContent");
        // Looks the user up by the stored user id. With no stored "user_id", the path simply ends
        // after "users/".
        OkGo.<RealNameBean>get("https://api.training.example/api_gateway/uams_msa/v0.1/users/" + PreferenceUtil.getString("user_id", ""))
                .execute(new JsonCallback<RealNameBean>(RealNameBean.class) {
            @Override
            public void onError(Response<RealNameBean> response) {
                showToast(response.getException().getMessage());
            }

            @Override
            public void onSuccess(Response<RealNameBean> response) {
                if (response != null && response.body() != null) {
                    RealNameBean detailData = response.body();
                    String realName = detailData.getRealName();
                    // An empty real name falls back to the nickname cached under "UserInfo". If
                    // the cache or that entry is missing, the name view keeps its current text.
                    if (TextUtils.isEmpty(realName)) {
                        ACache mCache = ACache.get(DriverInfoActivity.this);
                        if (mCache != null) {
                            UserData userData = (UserData) mCache.getAsObject("UserInfo");
                            if (userData != null) {
                                String name = userData.getNickname();
                                binding.userName.setText(name);
                            }
                        }
                    } else {
                        try {
                            // realName holds a JSON object with optional "zh" and "en" entries.
                            // For example, {"zh":"A","en":"B"} shows "A" when the app language is
                            // "zh" and "B" otherwise. A missing entry shows an empty name, and a
                            // value that is not JSON ends in the catch below.
                            JSONObject jsonObject = new JSONObject(realName);
                            boolean hasCn = jsonObject.has("zh");
                            String cnName = "";
                            if (hasCn) {
                                cnName = jsonObject.getString("zh");
                            }
                            boolean hasEn = jsonObject.has("en");
                            String enName = "";
                            if (hasEn) {
                                enName = jsonObject.getString("en");
                            }
                            if (PubilcUitls.getLang().equals("zh")) {
                                binding.userName.setText(cnName);
                            } else {
                                binding.userName.setText(enName);
                            }
                        } catch (Exception e) {
                            Log.e("exception",e.toString());
                        }
                    }
                }
            }
        });

        // Asks for a download link to the message file. The JSON reply is used only when its
        // status is 1, in which case "data" holds the link.
        OkGo.<String>get("https://api.training.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/download/getlinkbykey" + "?"
                + "bucketName=gtsls-tms-bjprod&objectKey=" + messageContent)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.body() != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                int status = jsonObject.optInt("status");
                                String downloadUrl = jsonObject.optString("data");
                                String msg = jsonObject.optString("msg");
                                if (status == 1) {
                                    // Fetches the file from the returned link. Its text is used
                                    // only if it contains the remark label.
                                    ObsHttp.getInstance().url(downloadUrl).method("GET").connect(new ObsHttp.CallBack<String>() {
                                        @Override
                                        public void onSuccess(String content) {
                                            try {
                                                if (!TextUtils.isEmpty(content) && content.contains("备注：")) {
                                                    // Paragraph tags are removed before the search so
                                                    // they never appear in the remark.
                                                    String withoutOpenTags = content.replace("<p>", "");
                                                    String text = withoutOpenTags.replace("</p>", "");
                                                    // Text after the last remark label
                                                    int index = text.lastIndexOf("备注：");
                                                    // The label is three characters long, so index+3
                                                    // starts right after it. For example,
                                                    // "<p>Hello</p><p>备注：Gate 3</p>" becomes
                                                    // "Hello备注：Gate 3", the label is found at index 5,
                                                    // and substring(8) gives "Gate 3".
                                                    String remark = text.substring(index+3);
                                                    binding.remarkText.setText(remark);
                                                }
                                            } catch (Exception e) {
                                                Log.e("exception", e.toString());
                                            }
                                        }

                                        @Override
                                        public void onError(int code) {
                                        }
                                    });
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
        // Trip loading runs alongside the two requests above instead of waiting for them.
        loadTripData();
    }

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_driveinfo, null);
    }

    /**
     * Fetches the user's trips as a single page of up to 1000 entries and looks for the one whose
     * id equals tripId. Trips outside that page are never searched.
     */
    private void loadTripData() {
        HttpParams params = new HttpParams();
        params.put("pageSize", 1000);
        params.put("curPage", 1);
        params.put("userId", PreferenceUtil.getString("user_id", ""));
        OkGo.<TripData>get("https://api.training.example/api_gateway/tms/tms_msa/v0.1/trips").params(params).execute(new JsonCallback<TripData>(TripData.class) {
            @Override
            public void onError(Response<TripData> response) {
                showToast(response.getException().getMessage());
            }

            @Override
            public void onSuccess(Response<TripData> response) {
                if (response != null && response.body() != null) {
                    TripData data = response.body();
                    if (data.getList() != null && data.getList().size() > 0) {
                        trips = data.getList();
                        for (TripBean tripBean : trips) {
                            // The first match wins and the loop stops there. Trip type 1 gets the
                            // pickup greeting and type 2 the drop-off greeting; any other type
                            // leaves tipText as it was.
                            if (!TextUtils.isEmpty(tripId) && tripId.equals(tripBean.getId())) {
                                trip = tripBean;
                                if (trip.getTripType() == 1) {
                                    binding.tipText.setText("您好，您预定的接机/接站服务已为您安排好，司机信息如下：");
                                } else if (trip.getTripType() == 2) {
                                    binding.tipText.setText("您好，您预定的送机/送站服务已为您安排好，司机信息如下：");
                                }
                                break;
                            }
                        }
                    }
                }

                // Runs even when the body or list was missing. In that case trip is still null and
                // nothing below is shown.
                if (trip != null) {
                    binding.flightNumber.setText(getString(R.string.flightnumber) + trip.getFlightNumber());
                    if (trip.getDepartureReturnDate() != null) {
                        // Dashes become dots and the last three characters are cut off. Replacing
                        // keeps the length unchanged, so a value shaped "YYYY-MM-DD HH:mm:ss"
                        // displays as "YYYY.MM.DD HH:mm".
                        binding.departureDate.setText(trip.getDepartureReturnDate().replace("-", ".").substring(0, trip.getDepartureReturnDate().length() - 3));
                    }
                    String pickupCar = trip.getPickupVehicle();
                    if (!TextUtils.isEmpty(pickupCar)) {
                        try {
                            Gson gson = new Gson();
                            // pickupVehicle is itself a JSON string, parsed here into VehicleBean.
                            // Its vehicle goes on one line and "color type" on the next; malformed
                            // JSON is logged and both views stay unchanged.
                            VehicleBean vehicle = gson.fromJson(pickupCar, VehicleBean.class);
                            binding.vehicleText.setText(vehicle.getVehicle());
                            binding.vehicleDetail.setText(vehicle.getColor() + " " + vehicle.getType());
                        } catch (Exception e) {
                            Log.e("exception",e.toString());
                        }
                    }
                    String departureLocation = trip.getDepartureLocation();
                    String destination = trip.getDestination();
                    // Each end of the route is set on its own, so a missing one leaves only its
                    // own view unchanged.
                    if (!TextUtils.isEmpty(destination)) {
                        binding.destinationText.setText(destination);
                    }
                    if (!TextUtils.isEmpty(departureLocation)) {
                        binding.departureText.setText(departureLocation);
                    }
                    String pickupName = trip.getPickupName();
                    String pickupPhone = trip.getPickupPhone();
                    binding.driverText.setText(getString(R.string.driver) + pickupName + " " + pickupPhone);
                    if (!TextUtils.isEmpty(receivedTime)) {
                        try {
                            // Keeps the part before the first space and splits it on "-". For
                            // example, "Y-M-D hh:mm" shows as Y, the year label, M, the month
                            // label, D and the day label. Fewer than three dash parts throws, and
                            // the error is logged.
                            String receivedTemp = receivedTime.split(" ")[0];
                            String year = receivedTemp.split("-")[0];
                            String month = receivedTemp.split("-")[1];
                            String day = receivedTemp.split("-")[2];
                            binding.pickupDate.setText(year + getString(R.string.year) + month + getString(R.string.month) + day + getString(R.string.day));
                        } catch (Exception e) {
                            Log.e("exception",e.toString());
                        }
                    }

                    // Requests the receptionist by the matched trip's class id. It is started only
                    // after the trip has been found.
                    OkGo.<OuterClassInfoBean>get("https://api.training.example/api_gateway/tms/tms_msa/v0.1/outnetclasses/" + trip.getClassId()).execute(new JsonCallback<OuterClassInfoBean>(OuterClassInfoBean.class) {
                        @Override
                        public void onError(Response<OuterClassInfoBean> response) {
                            showToast(response.getException().getMessage());
                        }

                        @Override
                        public void onSuccess(Response<OuterClassInfoBean> response) {
                            if (response != null && response.body() != null) {
                                OuterClassInfoBean outerClassInfoBean = response.body();
                                try {
                                    // A missing receptionist record throws when accessed. The
                                    // error is logged and the receptionist view stays unchanged.
                                    TmsCommonInfoVo receptionistInfo = outerClassInfoBean.getReceptionistInfo();
                                    binding.receptionistText.setText(getString(R.string.fu_teacher) + receptionistInfo.getNameCn() + " " + receptionistInfo.getPhone());
                                } catch (Exception e) {
                                    Log.e("exception",e.toString());
                                }
                            }
                        }
                    });

                }
            }
        });
    }
}
