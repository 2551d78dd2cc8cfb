/*
 * Drives the message list. convert sets each row's title, time, read colour and content preview,
 * and installs a click handler that opens the message according to its classification code and
 * then marks it read. Ordinary content is previewed inline. When the content is a storage key, the
 * preview is written later by LinkCallback and ContentCallback into the same holder. The click
 * paths chain OkGo requests whose callbacks run after convert returns and capture the bean rather
 * than a position. getContext must be an Activity, and for several branches a
 * MyMessageSubActivity, because of the casts in the click handler.
 */
package app.learning.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.lzy.okgo.request.PostRequest;

import com.lzy.okgo.model.Response;

import app.net.callback.JsonCallback;
import app.storage.ExtraKeys;
import app.learning.core.widget.LoadingDialog;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.base.utils.StrContentUtil;
import hw.code.learningcloud.base.utils.TimeUtils;
import hw.code.learningcloud.base.utils.UuidUtil;
import hw.code.learningcloud.page.activity.DriverInfoActivity;
import hw.code.learningcloud.page.activity.MessageDetailActivity;
import hw.code.learningcloud.page.activity.MyMessageSubActivity;
import hw.code.learningcloud.page.activity.WebActivity;
import hw.code.learningcloud.pojo.InvitationInfoDetailsVO;
import hw.code.learningcloud.pojo.MessageBean;
import hw.code.learningcloud.pojo.MessageReadbean;
import hw.code.learningcloud.pojo.OuterClassInfoBean;
import hw.code.learningcloud.pojo.WebData;
import hw.code.learningcloud.pojo.WenJuanBean;
import hw.code.learningcloud.pojo.WenJuanDataBean;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseDataBindingHolder> {

    /**
     * A new dialog is stored here on each tap of a feedback message; the later request callbacks
     * dismiss whichever dialog the field holds when they run.
     */
    public LoadingDialog loadingDialog;

    public MessageAdapter() {
        super(R.layout.item_my_message_sub);
    }


    @Override
    public void convert(BaseDataBindingHolder baseDataBindingHolder, final MessageBean bean) {
        baseDataBindingHolder.setText(R.id.tv_title, bean.getTitle());
        // Read state 1 gets the highlight colour and is the state the click handler treats as
        // unread; a successful read call sets it to 2, which falls into the grey branch.
        if (bean.getIsreaded() == 1) {
            baseDataBindingHolder.setTextColor(R.id.tv_ljck, Color.parseColor("#ff4c4c"));
        } else {
            baseDataBindingHolder.setTextColor(R.id.tv_ljck, Color.parseColor("#999999"));
        }
        // TextUtils.isEmpty also covers null, and clearing the view stops a recycled row from
        // keeping the previous item's time.
        if (TextUtils.isEmpty(bean.getReceivedTime()))
            baseDataBindingHolder.setText(R.id.tv_time, "");
        else
            baseDataBindingHolder.setText(R.id.tv_time, TimeUtils.getTimeFormatText(bean.getReceivedTime()));
        // Classification 5 shows its title as the preview because its content holds a class id
        // used in the click URL. The next branch treats the content as a storage key when it
        // starts with notice or letter, is a valid UUID, has classification 10, or is
        // classification 1 from source mscms. For such rows tv_content is written only when
        // ContentCallback runs.
        if (bean.getClassification() == 5) {
            baseDataBindingHolder.setText(R.id.tv_content, bean.getTitle());
        } else if (bean.getContent().startsWith("notice") || bean.getContent().startsWith("letter") || bean.getClassification() == 10 ||
                (UuidUtil.isValidUUID(bean.getContent())) || (bean.getClassification() == 1 && "mscms".equals(bean.getSourceId()))) {
            // the content is only a storage key; resolve it to a download link first
            OkGo.get("https://api.learning.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/download/getlinkbykey?bucketName=gtsls-tms-bjprod&objectKey=" + bean.getContent())
                    .execute(new LinkCallback(this, baseDataBindingHolder));
        } else {
            // The inline preview uses the same three cases as ContentCallback, except that plain
            // text is shown unchanged rather than having <br/> turned into commas.
            if (bean.getContent().startsWith("<figure")) {
                baseDataBindingHolder.setText(R.id.tv_content, "[图片]");
            } else if (bean.getContent().startsWith("<p>") || bean.getContent().startsWith("<span") || bean.getContent().startsWith("<p")) {
                String newString = StrContentUtil.getFirstString4(bean.getContent());
                Log.e("first", newString);
                baseDataBindingHolder.setText(R.id.tv_content, Html.fromHtml(newString));
            } else {
                baseDataBindingHolder.setText(R.id.tv_content, bean.getContent());
            }
        }
        // convert installs a fresh listener each time, so a recycled holder's click acts on the
        // bean bound to it most recently.
        baseDataBindingHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("jin", "sub");
                // Classification 4 is an invitation: its details are fetched to get the class id,
                // the invitation page opens in WebActivity, and the invitation is approved if the
                // row was in state 1.
                if (bean.getClassification() == 4) {
                    // The read state is captured before any request runs because the read call at
                    // the end of onClick may set the bean to 2 before this callback fires.
                    final boolean wasUnread = bean.getIsreaded() == 1;
                    OkGo.get("https://api.learning.example/api_gateway/tms/tms_msa/v0.1/invitations//" + bean.getSourceId())
                            .execute(new JsonCallback<InvitationInfoDetailsVO>(InvitationInfoDetailsVO.class) {
                                @Override
                                public void onError(Response<InvitationInfoDetailsVO> response) {
                                    Toast.makeText(getContext(), response.getException().getMessage(), Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onSuccess(Response<InvitationInfoDetailsVO> response) {
                                    // If the body is missing, no page opens, but an approval is
                                    // still sent when wasUnread holds, carrying an empty class id.
                                    String classId = "";
                                    if (response != null && response.body() != null) {
                                        classId = response.body().getClassId();
                                        // The t parameter is the current time in milliseconds, so
                                        // each open produces a different URL.
                                        String url = "https://portal.learning.example/#/tenant/Invitation?sourceId=" + bean.getSourceId() + "&from=app&lang="
                                                + PubilcUitls.getLang2() + "&t=" + System.currentTimeMillis();
                                        WebData data = new WebData();
                                        data.setUrl(url);
                                        data.setTitle(bean.getTitle());
                                        Intent intent = new Intent(getContext(), WebActivity.class);
                                        // Besides the WebData, WebActivity receives an invitation
                                        // flag of 1 and the class id.
                                        intent.putExtra("isfromYqh", 1);
                                        intent.putExtra(ExtraKeys.IntentKeys.getClassIdKey(), classId);
                                        intent.putExtra(ExtraKeys.IntentKeys.getWebDataKey(), data);
                                        getContext().startActivity(intent);
                                    }
                                    // Approval is sent only if the message was unread when tapped. Its
                                    // result is only logged and never changes the row.
                                    if (wasUnread) {
                                        // The approval body is a one-element JSON array holding
                                        // the user id from preferences, the class id and task
                                        // status 2.
                                        JSONArray array = new JSONArray();
                                        JSONObject object = new JSONObject();
                                        try {
                                            object.put("userId", PreferenceUtil.getString("user_id", ""));
                                            object.put("classId", classId);
                                            object.put("taskStatus", 2);
                                        } catch (Exception e) {
                                            // A failure here is only logged; the object is still
                                            // added to the array and sent with whatever fields
                                            // were set.
                                            Log.e("exception", e.toString());
                                        }
                                        array.put(object);
                                        OkGo.put("https://api.learning.example/api_gateway/tms/tms_msa/v0.1/invitations/commands/approveInvitation")
                                                .upJson(array.toString())
                                                .execute(new StringCallback() {
                                                    @Override
                                                    public void onSuccess(Response<String> response) {
                                                        try {
                                                            JSONObject jsonObject = new JSONObject(response.body());
                                                            int status = jsonObject.optInt("status");
                                                            jsonObject.optBoolean("data");
                                                            if (status == 1) {
                                                                Log.e("approve", "success");
                                                            } else {
                                                                Log.e("approve", "failed");
                                                            }
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }

                                                    }
                                                });
                                    }
                                }
                            });
                } else if (bean.getClassification() == 5) {
                    // Classification 5 opens the tour route page, using the message content as
                    // classId and the source id as id.
                    String url = "https://portal.learning.example/#/tenant/TourRoute?classId=" + bean.getContent() + "&id=" + bean.getSourceId() + "&from=app&lang=" + PubilcUitls.getLang2() + "&t=" + System.currentTimeMillis();
                    WebData data = new WebData();
                    data.setUrl(url);
                    data.setTitle(bean.getTitle());
                    Intent intent = new Intent(getContext(), WebActivity.class);
                    intent.putExtra(ExtraKeys.IntentKeys.getWebDataKey(), data);
                    getContext().startActivity(intent);
                } else if (bean.getClassification() == 3) {
                    // Classification 3 branches on fixed title strings. One title opens
                    // DriverInfoActivity with the trip id, received time and content as separate
                    // extras. Every other title opens MessageDetailActivity with the whole bean.
                    if ("司机安排通知".equals(bean.getTitle())) {
                        Intent intent = new Intent(getContext(), DriverInfoActivity.class);
                        intent.putExtra("tripId", bean.getSourceId());
                        intent.putExtra("receivedTime", bean.getReceivedTime());
                        intent.putExtra("messageContent", bean.getContent());
                        ((Activity) getContext()).startActivity(intent);
                    } else if ("旅游路线行程安排".equals(bean.getTitle())) {
                        Intent intent = new Intent(getContext(), MessageDetailActivity.class);
                        intent.putExtra(ExtraKeys.IntentKeys.getMessageKey(), bean);
                        ((MyMessageSubActivity) getContext()).startActivity(intent);
                    } else {
                        Intent intent = new Intent(getContext(), MessageDetailActivity.class);
                        intent.putExtra(ExtraKeys.IntentKeys.getMessageKey(), bean);
                        ((MyMessageSubActivity) getContext()).startActivity(intent);
                    }
                } else if (bean.getClassification() == 6) {
                    // Classification 6 with this fixed title runs a chain: show a loading dialog,
                    // fetch the outer class, search the questionnaire by the class code, then open
                    // the feedback page. Any other title opens the plain detail screen.
                    if ("请您完成培训反馈和评价，谢谢".equals(bean.getTitle())) {
                        // A fresh dialog is made on each tap and is shown only while the activity
                        // is alive and the dialog is not already showing.
                        loadingDialog = new LoadingDialog(getContext(),
                                getContext().getString(R.string.loading), true, null);
                        if (!((Activity) getContext()).isDestroyed() && loadingDialog != null && !loadingDialog.isShowing()) {
                            loadingDialog.show();
                        }
                        OkGo.get("https://api.learning.example/api_gateway/tms/tms_msa/v0.1/outnetclasses/" + bean.getSourceId())
                                .execute(new JsonCallback<OuterClassInfoBean>(OuterClassInfoBean.class) {
                                    @Override
                                    public void onError(Response<OuterClassInfoBean> response) {
                                        // Each failure path dismisses the dialog before the toast
                                        // so it does not stay on screen.
                                        if (!((Activity) getContext()).isDestroyed() && loadingDialog != null && loadingDialog.isShowing()) {
                                            loadingDialog.dismiss();
                                        }
                                        Toast.makeText(getContext(), "" + response.getException().getMessage(), Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onSuccess(Response<OuterClassInfoBean> response) {
                                        // bean1 is the class record: its code forms the search
                                        // keyword, and its class id goes into the feedback URL.
                                        OuterClassInfoBean bean1 = response.body();
                                        HashMap<String, String> searchParam = new HashMap<>();
                                        // Keyword example: class code C01 becomes
                                        // classEvaluation_C01, which Gson writes as
                                        // {"keyWord":"classEvaluation_C01"}.
                                        searchParam.put("keyWord", "classEvaluation_" + bean1.getClassCode());
                                        Gson gson = new Gson();
                                        String json = gson.toJson(searchParam);
                                        // Only the first page of up to 10 matches is requested,
                                        // and only the first match is used below.
                                        PostRequest request = OkGo.post("https://api.learning.example/api_gateway/eams_msa/v0.1/questionnaire/commands/menu_search?pageNum=1&pageSize=10");
                                        request.upJson(json)
                                                .execute(new JsonCallback<WenJuanDataBean>(WenJuanDataBean.class) {
                                                    @Override
                                                    public void onError(Response<WenJuanDataBean> response) {
                                                        // Unlike the outer callback, this one runs
                                                        // JsonCallback's own error handling before its own.
                                                        super.onError(response);
                                                        if (!((Activity) getContext()).isDestroyed() && loadingDialog != null && loadingDialog.isShowing()) {
                                                            loadingDialog.dismiss();
                                                        }
                                                        Toast.makeText(getContext(), "" + response.getException().getMessage(), Toast.LENGTH_SHORT).show();
                                                    }

                                                    @Override
                                                    public void onSuccess(Response<WenJuanDataBean> response) {
                                                        // The dialog closes on every successful response,
                                                        // before the result is checked, so it is gone
                                                        // whether or not a questionnaire is found.
                                                        if (!((Activity) getContext()).isDestroyed() && loadingDialog != null && loadingDialog.isShowing()) {
                                                            loadingDialog.dismiss();
                                                        }
                                                        if (response != null && response.body() != null) {
                                                            WenJuanDataBean dataBean = response.body();
                                                            if (dataBean.getList() != null && dataBean.getList().size() > 0) {
                                                                // The first match's id becomes the id parameter of
                                                                // the feedback URL.
                                                                String id = dataBean.getList().get(0).getId();
                                                                WebData data = new WebData();
                                                                data.setUrl("https://portal.learning.example/#/tenant/TrainingFeedback?id=" + id + "&classId=" + bean1.getClassId() + "&from=app&lang=" + PubilcUitls.getLang2() + "&t=" + System.currentTimeMillis());
                                                                data.setTitle(getContext().getString(R.string.message_detail));
                                                                Intent intent = new Intent(getContext(), WebActivity.class);
                                                                intent.putExtra(ExtraKeys.IntentKeys.getWebDataKey(), data);
                                                                getContext().startActivity(intent);
                                                            } else {
                                                                // With no match, the user sees a toast, and the
                                                                // feedback page still opens with an empty id and the
                                                                // class id.
                                                                Toast.makeText(getContext(), getContext().getString(R.string.no_questionnaire_at_present), Toast.LENGTH_SHORT).show();
                                                                WebData data = new WebData();
                                                                data.setUrl("https://portal.learning.example/#/tenant/TrainingFeedback?id=&classId=" + bean1.getClassId() + "&from=app&lang=" + PubilcUitls.getLang2() + "&t=" + System.currentTimeMillis());
                                                                data.setTitle(getContext().getString(R.string.message_detail));
                                                                Intent intent = new Intent(getContext(), WebActivity.class);
                                                                intent.putExtra(ExtraKeys.IntentKeys.getWebDataKey(), data);
                                                                getContext().startActivity(intent);
                                                            }

                                                        }
                                                    }
                                                });

                                    }
                                });
                    } else {
                        // Classification 6 messages with other titles open the plain detail screen
                        // with the whole bean as an extra.
                        Intent intent = new Intent(getContext(), MessageDetailActivity.class);
                        intent.putExtra(ExtraKeys.IntentKeys.getMessageKey(), bean);
                        ((MyMessageSubActivity) getContext()).startActivity(intent);
                    }
                } else {
                    // Classifications not handled above open the same detail screen with the whole
                    // bean.
                    Intent intent = new Intent(getContext(), MessageDetailActivity.class);
                    intent.putExtra(ExtraKeys.IntentKeys.getMessageKey(), bean);
                    ((MyMessageSubActivity) getContext()).startActivity(intent);
                }
                // Marking read runs after the open action for every classification, in parallel
                // with any request started above, and only when the row is in state 1.
                if (bean.getIsreaded() == 1) {
                    // The user id stored in preferences becomes the user segment of the read URL.
                    String token = PreferenceUtil.getString("user_id", "");
                    // The notice and user are identified by the URL alone; the body is a freshly
                    // created MessageReadbean serialized by Gson.
                    MessageReadbean readbean = new MessageReadbean();
                    Gson gson = new Gson();
                    String json = gson.toJson(readbean);
                    OkGo.put("https://api.learning.example/api_gateway/aggregate/aggregate_msa/v1.0/notices/" + bean.getId() + "/user/" + token + "/commands/readed")
                            .upJson(json)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response.body());
                                        int status = jsonObject.optInt("status");
                                        boolean ifSuccess = jsonObject.optBoolean("data");
                                        // The row changes only when the status is 1 and data is
                                        // true; any other reply leaves it in state 1 with no
                                        // message.
                                        if (status == 1 && ifSuccess) {
                                            bean.setIsreaded(2);
                                            // The position is looked up again because the list may
                                            // have changed since the tap; getItemPosition returns
                                            // -1 for a bean no longer in the list.
                                            int index = getItemPosition(bean);
                                            Log.e("position", "" + index);
                                            notifyItemChanged(index);
                                            Toast.makeText(getContext(), R.string.message_has_read, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
            }
        });

    }

}
