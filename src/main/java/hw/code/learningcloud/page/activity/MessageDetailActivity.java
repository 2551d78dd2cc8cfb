/*
 * Shows one message's body as a vertical run of text and image views in a rich text view. onCreate
 * sets the title bar, reads the serialized MessageBean extra and calls showContent. For some
 * message kinds the content is a storage key: showContent asks a link service for a download URL
 * and then fetches the HTML body from it. Otherwise the content itself is the body. Both paths
 * split the body at img tags and append each piece in order.
 */
package hw.code.learningcloud.page.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.lzy.okgo.callback.StringCallback;

import app.databinding2.ActivityMessageDetailBinding;
import app.viewmodel.PlaceholderViewModel;

import app.storage.ExtraKeys;
import app.ui.util.ViewStore;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.base.utils.StrContentUtil;
import hw.code.learningcloud.base.utils.UuidUtil;
import hw.code.learningcloud.pojo.MessageBean;
import hw.code.learningcloud.pojo.TitleData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 消息描述详情界面
 */
public class MessageDetailActivity extends BaseActivity {


    public PlaceholderViewModel viewModel;
    public ActivityMessageDetailBinding binding;
    /**
     * Set from the intent in onCreate before showContent reads it; showContent expects it and its
     * content to be present.
     */
    public MessageBean message;
    /**
     * Holds the pieces of the last split body; each render replaces it rather than appending to
     * it.
     */
    public List<String> contents = new ArrayList<>();

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_message_detail, viewModel);
    }


    @Override
    public void initViewModel() {
        viewModel = getViewModel(PlaceholderViewModel.class);
      }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityMessageDetailBinding) getBinding();
        TitleData titleData = new TitleData(getString(R.string.message_detail), v -> finish());
        binding.setTitleData(titleData);
        message = (MessageBean) getIntent().getSerializableExtra(ExtraKeys.IntentKeys.getMessageKey());
        showContent();
    }

    public final void showContent() {
        String content = message.getContent();
        // Any one of these makes content be treated as an object key, not as the body: a "notice"
        // or "letter" prefix, classification 10, content that parses as a UUID, or classification
        // 1 from source "mscms".
        if (content.startsWith("notice") || content.startsWith("letter")||message.getClassification()==10|| UuidUtil.isValidUUID(message.getContent())||(message.getClassification()==1&&"mscms".equals(message.getSourceId()))) {
            OkGo.get("https://api.learning.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/download/getlinkbykey?bucketName=gtsls-tms-bjprod&objectKey="+content).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    if (response.body() != null) {
                        try {
                            JSONObject jsonObject=new JSONObject(response.body());
                            // optInt gives 0 when status is missing, so such a reply is handled
                            // like any status other than 1 and no views are added.
                            int status =jsonObject.optInt("status");
                            String url=jsonObject.optString("data");
                            jsonObject.optString("msg");
                            if(status==1){
                                // Only with status 1 is data taken as the body URL and fetched
                                // with a GET; the callback gets the raw body text.
                                ObsHttp.getInstance().url(url).method("GET").connect(new ObsHttp.CallBack<String>() {
                                    @Override
                                    public void onSuccess(String result) {

                                        // The two-character sequence backslash-n is removed before
                                        // splitting, so a body "a\nb" written with an escaped
                                        // newline becomes "ab".
                                        contents= StrContentUtil.cutStringByImgTag2(result.replace("\\n", ""));
                                        for (String content : contents) {
                                            // A piece counts as an image only when it has both an
                                            // img tag and a src attribute; anything else is added
                                            // as text, markup included.
                                            if (content.contains("<img")&&content.contains("src=")) {
                                                // 获取图片的base64数据
                                                String imgBase64Data = StrContentUtil.getImgBase64Data(content);
                                                if (imgBase64Data.startsWith("http")) {// 图片url

                                                    // Each view is added at getLastIndex, the current
                                                    // end, so pieces keep their order from the body.
                                                    binding.richTextView.addImageViewAtIndexUrl(binding.richTextView.getLastIndex(), imgBase64Data, MessageDetailActivity.this);
                                                } else {
                                                    // base64图片数据
                                                    // 执行在tv中插入图像
                                                    binding.richTextView.addImageViewAtIndexBase64(binding.richTextView.getLastIndex(), imgBase64Data, MessageDetailActivity.this);
                                                }
                                            } else {
                                                binding.richTextView.addTextViewAtIndex(binding.richTextView.getLastIndex(), content);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(int responseCode) {

                                    }
                                });
                            }
                        } catch (JSONException e) {
                            // A body that is not valid JSON only prints the stack trace, and no
                            // views are added.
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else {
            // Empty content adds no views at all.
            if (!TextUtils.isEmpty(content)) {
                contents = StrContentUtil.cutStringByImgTag2(content.replace("\\n", ""));
                for (String part : contents) {
                    if (part.contains("<img")&&part.contains("src=")) {
                        // 获取图片的base64数据
                        String imgBase64Data = StrContentUtil.getImgBase64Data(part);
                        if (imgBase64Data.startsWith("http")) {// 图片url
                            binding.richTextView.addImageViewAtIndexUrl(binding.richTextView.getLastIndex(), imgBase64Data, this);
                        } else {
                            // base64图片数据
                            // 执行在tv中插入图像
                            binding.richTextView.addImageViewAtIndexBase64(binding.richTextView.getLastIndex(), imgBase64Data, this);
                        }
                    } else {
                        binding.richTextView.addTextViewAtIndex(binding.richTextView.getLastIndex(), part);
                    }
                }
            }
        }
    }
}
