/*
 * Shows one exam plan, whose id comes from the "examPlanId" intent extra. onCreate fetches the
 * plan detail as JSON and fills the title and two text fields from it. If ext9 names a content
 * file, it downloads that file and rebuilds it in the rich editor as a run of text and image views
 * in document order. The loaded plan is kept in examPlan, which the detail button needs; until the
 * fetch succeeds, taps do nothing. The detail button opens a web self-assessment page for the same
 * plan and closes this screen.
 */
package hw.code.learningcloud.page.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import app.databinding2.RichTextDetailBinding;

import app.net.callback.JsonCallback;

import app.ui.util.ViewStore;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.base.utils.StrContentUtil;
import hw.code.learningcloud.pojo.ExamPlan4BaseVOBean;
import hw.code.learningcloud.pojo.WebData;

import app.storage.ExtraKeys;

import java.util.ArrayList;
import java.util.List;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class IndexCePingActivity extends BaseActivity {

    /**
     * Replaced by the split content each time the content file arrives.
     */
    public List<String> sections = new ArrayList<>();
    public RichTextDetailBinding binding;
    public String examPlanId;
    public ExamPlan4BaseVOBean examPlan;

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_index_ceping, null);
    }

    @Override
    public void initViewModel() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (RichTextDetailBinding) getBinding();
        examPlanId = getIntent().getStringExtra("examPlanId");
        OkGo.get("https://api.learning.example/api_gateway/eams_msa/v0.1/exam_plans/" + examPlanId + "/commands/detail").execute(new JsonCallback<ExamPlan4BaseVOBean>(ExamPlan4BaseVOBean.class) {
            @Override
            public void onError(Response<ExamPlan4BaseVOBean> response) {
                // Shows the request exception's message as a toast and leaves examPlan null.
                showToast(response.getException().getMessage());
            }

            @Override
            public void onSuccess(Response<ExamPlan4BaseVOBean> response) {
                if (response != null && response.body() != null) {
                    examPlan = response.body();
                    binding.titleView.setText(examPlan.getName());
                    if (TextUtils.isEmpty(examPlan.getExt3())) {
                        binding.ext3View.setText("");
                    } else {
                        // Html.fromHtml(...).toString() keeps only the text, so tags and styling
                        // are dropped.
                        binding.ext3View.setText(Html.fromHtml(examPlan.getExt3()).toString());
                    }
                    if (TextUtils.isEmpty(examPlan.getExt4())) {
                        binding.ext4View.setText("");
                    } else {
                        binding.ext4View.setText(Html.fromHtml(examPlan.getExt4()).toString());
                    }
                    if (!TextUtils.isEmpty(examPlan.getExt9())) {
                        // ext9 is a path appended to a fixed host; the file body comes back as one
                        // String.
                        ObsHttp.getInstance().url("https://public-cn.learning.example/" + examPlan.getExt9()).method("GET").connect(new ObsHttp.CallBack<String>() {
                            @Override
                            public void onSuccess(String result) {

                                // The download can finish after the screen is closed; skipping
                                // then avoids touching views of a destroyed activity.
                                if (!isDestroyed()) {
                                    // The pattern "\\n" is a backslash followed by n, so the
                                    // literal two-character sequence is removed, not real line
                                    // breaks, before the text is cut at image tags.
                                    sections = StrContentUtil.cutStringByImgTag2(result.replace("\\n", ""));
                                    for (String str : sections) {

                                        // A segment counts as an image only if it has both "<img"
                                        // and "src=". getImgBase64Data pulls out its source, which
                                        // is loaded as a URL when it starts with "http" and as
                                        // Base64 data otherwise. Every view is added at
                                        // getLastIndex, which keeps segments in order.
                                        if (str.contains("<img") && str.contains("src=")) {
                                            String imageUrl = StrContentUtil.getImgBase64Data(str);
                                            //图片链接地址
                                            if (imageUrl.startsWith("http")) {
                                                binding.richEditor.addImageViewAtIndexUrl(binding.richEditor.getLastIndex(), imageUrl, IndexCePingActivity.this);
                                            } else {
                                                binding.richEditor.addImageViewAtIndexBase64(binding.richEditor.getLastIndex(), imageUrl, IndexCePingActivity.this);
                                            }
                                        } else {
                                            binding.richEditor.addTextViewAtIndex(binding.richEditor.getLastIndex(), str);
                                        }
                                    }
                                }

                            }

                            @Override
                            public void onError(int error) {

                            }
                        });
                    }
                }
            }
        });
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // examPlan is null until the detail request succeeds.
                if (examPlan == null) {
                    return;
                }

                WebData webData = new WebData();
                // The t parameter is the current time in milliseconds, so each tap builds a
                // different address.
                String jiqiao = "https://cn.learning.example/#/tenant/CompanySelfAssessment?examPlanId=" + examPlanId + "&type=0&from=app&lang=" + PubilcUitls.getLang2() + "&t=" + System.currentTimeMillis();
                webData.setUrl(jiqiao);
                webData.setTitle(getString(R.string.ziwopinggu));
                Intent intent = new Intent(IndexCePingActivity.this, WebActivity.class);
                intent.putExtra(ExtraKeys.IntentKeys.pageTypeKey(), 1);
                intent.putExtra(ExtraKeys.IntentKeys.sceneKey(), examPlan.getScene());
                intent.putExtra(ExtraKeys.IntentKeys.webDataKey(), webData);
                intent.putExtra(ExtraKeys.IntentKeys.examPlanKey(), examPlan);
                intent.putExtra(ExtraKeys.IntentKeys.urlKey(), "https://cn.learning.example/#/tenant/CompanySelfAssessment?examPlanId=" + examPlanId + "&type=0&from=app&lang=" + PubilcUitls.getLang2() + "&t=" + System.currentTimeMillis());
                intent.putExtra(ExtraKeys.IntentKeys.pageModeKey(), 3);
                startActivity(intent);
                // This screen is closed once the web page starts.
                finish();
            }
        });
    }
}
