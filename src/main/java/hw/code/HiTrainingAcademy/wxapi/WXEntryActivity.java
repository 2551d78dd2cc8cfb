/*
 * Each path through this screen ends in finish, so it never stays open. Only a sign-in code
 * travels on: it is posted as JSON to the backend, and the parsed reply picks between an EventBus
 * event and the binding screen.
 */
package hw.code.HiTrainingAcademy.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.wechat.WeChatHelper;
import hw.code.learningcloud.page.activity.WeChatBindActivity;
import hw.code.learningcloud.pojo.BaseBean;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.WeChatLoginBean;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Where the WeChat app hands back its answers: the open SDK sends them to the app's
 * wxapi.WXEntryActivity. A granted sign-in (state "wechat_login", sent by WeChatHelper.login) is
 * exchanged at the backend: a bound WeChat account comes back with its tokens and logs in, an
 * unbound one goes to WeChatBindActivity. Any other answer just closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent when WeChat reuses this screen.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // A false result means the intent was not handled, so the screen closes here instead of
        // waiting.
        if (!WeChatHelper.getApi(this).handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Stops on a failed or cancelled answer, on any answer that is not a sign-in, or on a
        // state other than the one WeChatHelper.login sends; a share answer with ERR_OK, for
        // example, still just finishes.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK || !(resp instanceof SendAuth.Resp)
                || !"wechat_login".equals(((SendAuth.Resp) resp).state)) {
            finish();
            return;
        }
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("code", ((SendAuth.Resp) resp).code);
        PostRequest request = OkGo.post("https://api.training.example/api_gateway/uams_msa/v0.1/accounts/commands/wechatlogin");
        // The body is {"code": ...}, holding the one-time code WeChat returned.
        request.upJson(new Gson().toJson(requestMap));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Type type = new TypeToken<BaseBean<WeChatLoginBean>>() {
                    }.getType();
                    BaseBean<WeChatLoginBean> baseBean = new Gson().fromJson(response.body(), type);
                    // A status other than 1 ends with no screen and no event; a null body or null
                    // data throws and is caught below, also ending in finish.
                    if (baseBean.getStatus() == 1) {
                        WeChatLoginBean bean = baseBean.getData();
                        if (bean.getTokenVo() != null) {
                            // Listeners for "WeChatLoginSuccess" receive the whole bean, its
                            // tokens included.
                            EventBus.getDefault().post(new EventBusData("WeChatLoginSuccess", bean));
                        } else {
                            startActivity(new Intent(WXEntryActivity.this, WeChatBindActivity.class)
                                    .putExtra("wechatLoginBean", bean));
                        }
                    }
                } catch (Exception e) {
                    Log.e("exception", e.toString());
                }
                // Runs after a success, a status other than 1 and a parse error alike, so the
                // screen closes once the reply is handled.
                finish();
            }

            @Override
            public void onError(Response<String> response) {
                // A network or server error just closes, with no message to the user.
                finish();
            }
        });
    }
}
