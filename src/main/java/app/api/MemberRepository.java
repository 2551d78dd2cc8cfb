/*
 * Handles membership calls: listing goods, reading and activating a user's VIP status, and listing
 * activation records, all asynchronous through OkGo with results posted to a caller's
 * ResultLiveData. The two list calls rely on JsonCallback for typed bodies, while the VIP calls
 * receive raw strings and unpack a status, data and msg envelope themselves with org.json, then
 * map data into MemberData with Gson. Each MemberData the VIP calls post has its vip flag set here
 * from the reply's shape, overriding anything Gson filled in. No state is kept between calls.
 */
package app.api;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.lzy.okgo.model.HttpParams;

import hw.code.learningcloud.pojo.GoodsVoData;
import hw.code.learningcloud.pojo.HasActiveCourseBeanList;
import hw.code.learningcloud.pojo.MemberData;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.livedata.ResultLiveData;
import app.net.callback.JsonCallback;
import app.net.callback.LoadingStringCallback;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class MemberRepository {

    /**
     * Single eagerly created instance returned by getInstance.
     */
    public static final MemberRepository instance = new MemberRepository();

    public static MemberRepository getInstance() {
        return instance;
    }

    /** 获取商品列表*/

    public void fetchGoods(HttpParams params, ResultLiveData<GoodsVoData> liveData) {
        OkGo.<GoodsVoData>get("https://api.eduhub.example/api_gateway/mscms_msa/v0.1/goods")
                .params(params)
                .execute(new JsonCallback<GoodsVoData>(GoodsVoData.class) {
                    @Override
                    public void onError(Response<GoodsVoData> response) {
                        // The inherited onError(response) runs first. A null message is replaced by
                        // the exception's description.
                        super.onError(response);
                        liveData.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                    }

                    @Override
                    public void onSuccess(Response<GoodsVoData> response) {
                        // A null body on success posts nothing.
                        if (response != null && response.body() != null) {
                            liveData.postData(response.body());
                        }
                    }
                });
    }

    /**
     * 获取当前用户的vip状态信息
     *
     * @param uid
     * @param liveData 返回值
     */
    public void fetchVipStatus(String uid, ResultLiveData<MemberData> liveData) {
        String url = "https://api.eduhub.example/api_gateway/mscms_msa/v0.1/vipusers/" + uid;
        OkGo.<String>get(url)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // A null body posts nothing.
                        if (response.body() != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                int status = jsonObject.optInt("status");
                                String data = jsonObject.optString("data");
                                // Three outcomes, none of them an error: status 1 with empty data
                                // gives a non-VIP MemberData, status 1 with data gives the parsed
                                // data marked VIP, and any other status gives a non-VIP
                                // MemberData; e.g. {"status":1,"data":""} and {"status":2} both
                                // post vip=false.
                                if (status == 1) {
                                    MemberData memberData;
                                    if (TextUtils.isEmpty(data)) {
                                        memberData = new MemberData();
                                        memberData.setVip(false);
                                        liveData.postData(memberData);
                                    } else {
                                        // data holds the inner object's JSON text as returned by
                                        // optString, which Gson then parses into MemberData.
                                        memberData = new Gson().fromJson(data, MemberData.class);
                                        memberData.setVip(true);
                                        liveData.postData(memberData);
                                    }
                                } else {
                                    MemberData memberData = new MemberData();
                                    memberData.setVip(false);
                                    liveData.postData(memberData);
                                }
                            } catch (JSONException e) {
                                // Malformed JSON is logged and posted as the error.
                                Log.e("exception", e.toString());
                                liveData.postError(e.toString());
                            }

                        }
                    }
                });
    }

    /**
     * 激活会员
     */
    public void activateVip(Activity activity, String requestBody, ResultLiveData<MemberData> liveData) {
        // requestBody is sent as the JSON body of a POST; the callback is constructed with the
        // given Activity.
        OkGo.<String>post("https://api.eduhub.example/api_gateway/mscms_msa/v1.0/vipusers").upJson(requestBody)
                .execute(new LoadingStringCallback(activity) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.body() != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                int status = jsonObject.optInt("status");
                                String data = jsonObject.optString("data");
                                String msg = jsonObject.optString("msg");
                                // Unlike fetchVipStatus, a status other than 1 is a failure here
                                // and the server's msg becomes the error text; on success msg is
                                // copied into the MemberData so observers can show it.
                                if (status == 1) {
                                    MemberData memberData = new Gson().fromJson(data, MemberData.class);
                                    memberData.setVip(true);
                                    memberData.setMsg(msg);
                                    liveData.postData(memberData);
                                } else {
                                    liveData.postError(msg);
                                }
                            } catch (JSONException e) {
                                Log.e("exception", e.toString());
                                liveData.postError(e.toString());
                            }

                        }
                    }
                });
    }

    /** 获取当前用户激活码列表*/

    public void fetchActivationRecords(HttpParams params, ResultLiveData<HasActiveCourseBeanList> liveData) {
        // Caller params are sent as query parameters; the log calls in both callbacks write only
        // fixed strings.
        OkGo.<HasActiveCourseBeanList>get("https://api.eduhub.example/api_gateway/mscms_msa/v0.1/activationrecords")
                .params(params)
                .execute(new JsonCallback<HasActiveCourseBeanList>(HasActiveCourseBeanList.class) {
                    @Override
                    public void onError(Response<HasActiveCourseBeanList> response) {
                        super.onError(response);
                        Log.e("hhstest","noteList1");
                        // A null message is replaced by the exception's description.
                        liveData.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                    }

                    @Override
                    public void onSuccess(Response<HasActiveCourseBeanList> response) {
                        Log.e("hhstestNew","noteList");
                        if (response != null && response.body() != null) {
                            liveData.postData(response.body());
                        }
                    }
                });
    }

}
