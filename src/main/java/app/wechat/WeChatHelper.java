/*
 * Wraps the WeChat open SDK for login, image and web-page sharing, and payment. All requests go
 * through one static IWXAPI that getApi creates and registers lazily. Every public action first
 * calls checkWeChatAvailable, which creates the API if needed. When WeChat is missing or too old
 * it shows a toast and returns false, so sendReq is reached only on a created API. Each action
 * then fills a request object and sends it without waiting for a result.
 */
package app.wechat;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.BitmapUtil;

/**
 * WeChat Tools, including login, sharing, payment
 */
public class WeChatHelper {

    /**
     * Shared across all callers and null until getApi runs; login, the share methods and pay rely
     * on checkWeChatAvailable having set it.
     */
    public static IWXAPI api;

    /**
     * WeChat authorization login
     */
    public static void login(Context context) {
        if(!checkWeChatAvailable(context)) {
            return;
        }

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";//应用授权作用域，如获取用户个人信息则填写snsapi_userinfo
        req.state = "wechat_login";
        api.sendReq(req);
    }

    /**
     * Obtain the WeChat IWXAPI interface
     */
    public static IWXAPI getApi(Context context) {
        // Created once per process, so later calls return the same instance whatever context they
        // pass. The app ID is registered right after creation.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
            api.registerApp("YOUR_WECHAT_APP_ID");
        }
        return api;
    }

    /**
     * Check if WeChat is available
     */
    public static boolean checkWeChatAvailable(Context context){
        getApi(context);
        // Installation is checked before the API level, so a failed check shows one toast only.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, R.string.install_wechat_first, Toast.LENGTH_SHORT).show();
            return false;
        }

        // minimum WeChat API level required
        if(api.getWXAppSupportAPI() < 570425345){
            Toast.makeText(context, R.string.update_wechat_first, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Share pictures
     * @param scene target WeChat scene
     */
    public static void shareImage(Context context, Bitmap bitmap, int scene){
        if(!checkWeChatAvailable(context)) {
            return;
        }
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // A 50x50 thumbnail is made before the original bitmap is recycled, so the caller's bitmap
        // must not be used after this call.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 50, 50, true);
        bitmap.recycle();
        msg.thumbData = BitmapUtil.bmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction string is the current time in milliseconds.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // scene is passed through unchanged from the caller.
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * Share web page
     * @param scene target WeChat scene
     */
    public static void shareWebpage(Context context, String url, String title, String description, Bitmap bitmap, int scene){
        if(!checkWeChatAvailable(context)) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // Same thumbnail step as shareImage: scale to 50x50, then recycle the caller's bitmap.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 50, 50, true);
        bitmap.recycle();
        msg.thumbData = BitmapUtil.bmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * Weixin Payment
     */
    public static void pay(Context context, String appid, String nonceStr, String packageValue, String partnerid, String sign, String timeStamp){
        if(!checkWeChatAvailable(context)) {
            return;
        }
        // No field is checked or signed here; every value, including sign, is passed on unchanged.
        PayReq request = new PayReq();
        request.appId = appid;
        request.partnerId = partnerid;
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        request.packageValue = packageValue;
        request.sign = sign;
        api.sendReq(request);
    }

}
