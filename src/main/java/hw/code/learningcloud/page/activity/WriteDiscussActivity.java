/*
 * Lets the user write a discussion with a one-line title and a rich-text body that can hold images
 * picked from the gallery, then submits it. The image path runs from the image button through a
 * storage permission check (request code 7), the system picker (REQUEST_IMAGE), and
 * onActivityResult, which loads the picked file and inserts it into the editor as a base64 data
 * URI. On submit the title is escaped through Html.toHtml, the editor blocks are turned into HTML
 * by getEditorHtml, both are validated and passed through StrContentUtil.convertToChinese, and a
 * JSON body goes to the view model. The discussData observer registered in onCreate confirms,
 * posts a refresh event and finishes.
 */
package hw.code.learningcloud.page.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;

import app.databinding2.ActivityWriteDiscussBinding;
import app.viewmodel.WriteDiscussViewModel;

import app.storage.ExtraKeys;
import app.ui.util.ViewStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.BitmapUtil;
import hw.code.learningcloud.base.utils.FileUtils;
import hw.code.learningcloud.base.utils.StrContentUtil;
import hw.code.learningcloud.dialog.PermissionDialogFragment;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.discuss.WriteDiscuss;
import hw.code.learningcloud.pojo.home.EventBusBean;
import hw.code.learningcloud.view.richtextview.RichTextEditor;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class WriteDiscussActivity extends BaseActivity implements RichTextEditor.OnRtImageClickListener {

    public WriteDiscussViewModel viewModel;
    public ActivityWriteDiscussBinding binding;
    public String communicationId;
    public String articleScopeId;
    private List<String> img = new ArrayList<>();

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_write_discuss, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(WriteDiscussViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityWriteDiscussBinding) getBinding();
        binding.editor.setOnRtImageClickListener(this);
        // Both ids come from intent extras and are placed into the submit body unchanged.
        communicationId = getIntent().getStringExtra(ExtraKeys.intentKeys.getCommunicationId());
        articleScopeId = getIntent().getStringExtra(ExtraKeys.intentKeys.getArticleScopeId());

        TitleData titleData = new TitleData(getString(R.string.write_discuss), v -> finish());
        binding.setTitle(titleData);
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = binding.titleInput.getText().toString();
                // A title of only whitespace is refused, but the untrimmed text is what gets
                // converted and sent.
                if (TextUtils.isEmpty(title.trim())) {
                    Toast.makeText(WriteDiscussActivity.this, R.string.explain_your_problem_in_one_sentence, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Html.toHtml wraps the plain title in a paragraph and escapes special characters;
                // after the paragraph tags are stripped, "a<b" is sent as "a&lt;b", as escaped
                // text without block markup.
                Spannable editable = new SpannableString(title);
                title = Html.toHtml(editable).replace("<p dir=\"ltr\">", "").replace("</p>", "").replace("&nbsp;", "");
                title = StrContentUtil.convertToChinese(title);

                String html = getEditorHtml();
                // realText is used only for the emptiness check, so a body of nothing but empty
                // paragraphs and &nbsp; is refused. Images add figure markup, so an image-only
                // body passes.
                String realText = html.replace("<p dir=\"ltr\">", "").replace("</p>", "").replace("&nbsp;", "").trim();

                if (TextUtils.isEmpty(realText)) {
                    Toast.makeText(WriteDiscussActivity.this, R.string.please_input_content, Toast.LENGTH_SHORT).show();
                    return;
                }
                // These replacements run after the emptiness check and change only the submitted
                // markup: no dir attribute, &nbsp; entities and <strong> tags.
                html = html.replace(" dir=\"ltr\"", "").replace("&#160;", "&nbsp;").replace("<b>", "<strong>").replace("</b>", "</strong>");
                html = StrContentUtil.convertToChinese(html);
                // Category 0 and status 1 are constants, so every discussion sent from here
                // carries the same two values.
                HashMap map = new HashMap();
                map.put("articleScopeId", articleScopeId);
                map.put("category", 0);
                map.put("communicationId", communicationId);
                map.put("content", html);
                map.put("status", 1);
                map.put("title", title);
                final String strJson = new Gson().toJson(map);

                // The outcome arrives through the discussData observer registered by
                // submitDiscuss, not as a return value here.
                viewModel.sendDiscuss(strJson);

            }
        });

        binding.imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Image insertion first needs storage permission; the picker opens now if it is
                // already granted, otherwise after onRequestPermissionsResult sees a grant.
                requestStoragePermission();
            }
        });

        submitDiscuss();
    }

    /**
     * Used as the picker's request code and matched in onActivityResult to recognise its reply.
     */
    private static final int REQUEST_IMAGE = 3;

    public final void requestStoragePermission() {
        int checkPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (checkPermission != PackageManager.PERMISSION_GRANTED) {
            // Request code 7 must equal the case handled in onRequestPermissionsResult, which
            // opens the picker on a grant.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 7);
        } else {
            openImagePicker();
        }
    }


    public final void openImagePicker() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, REQUEST_IMAGE);
    }

    public final String getEditorHtml() {
        // Concatenates the editor blocks in order: a text block adds its inputStr as stored, an
        // image block becomes a figure element whose src is the block's imagePath, and a block
        // with neither is skipped. If buildEditData or the loop throws, the error is logged and
        // the HTML built so far is returned, which may be empty and then fails the content check.
        StringBuilder sb = new StringBuilder();
        try {
            List<RichTextEditor.EditData> editList = binding.editor.buildEditData();
            for (RichTextEditor.EditData itemData : editList) {
                if (itemData.inputStr != null) {
                    sb.append(itemData.inputStr);
                } else if (itemData.imagePath != null) {
                    String str = "<figure class=\"image\"><img src=\"" + itemData.imagePath + "\"></figure>";
                    sb.append(str);
                }
            }
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
        return sb.toString();
    }

    public final void submitDiscuss() {
        // Registered once in onCreate; the second callback receives a string and returns without
        // acting on it.
        viewModel.discussData.observe(this, new Function1<WriteDiscuss, Unit>() {
            @Override
            public Unit invoke(WriteDiscuss writeDiscuss) {
                Toast.makeText(WriteDiscussActivity.this, R.string.send_discuss_success, Toast.LENGTH_SHORT).show();
                // Carries the refresh-discuss key so any EventBus subscriber can react before this
                // screen finishes.
                EventBus.getDefault().post(new EventBusBean(EventBusBean.Type.LOGIN_SUCCESS, ExtraKeys.intentKeys.getRefreshDiscuss(), ""));
                finish();
                return null;
            }
        }, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                return null;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE) {
            //获取图片路径
            if (resultCode == RESULT_OK) {
                try {
                    // A missing result Intent makes data.getData() throw, and the catch turns
                    // that, like any failure in resolving, loading or encoding the image, into the
                    // process_crash toast.
                    Uri uri = data.getData();
                    String realPath = FileUtils.getPath(getApplicationContext(), uri);
                    Bitmap bitmap = BitmapUtil.getimage(realPath);
                    // The loaded bitmap is base64-encoded and passed to the editor as a data URI
                    // that is always labelled image/png.
                    binding.editor.insertImageBase64("data:image/png;base64," + BitmapUtil.bitmapToBase64(bitmap));

                } catch (Exception e) {
                    Log.e("exception", e.toString());
                    Toast.makeText(this, R.string.process_crash, Toast.LENGTH_SHORT).show();
                }
            } else {
                // A cancelled or failed pick is only logged, and the editor is left as it was.
                Log.i("alex", "失败");
            }
        }
    }

    @Override
    public void onRtImageClick(View view, String imagePath) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 7:
                // grantResults can be empty when the permission request is interrupted, so its
                // length is checked before reading the first entry.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openImagePicker();
                } else {
                    // On denial a dialog shows the storage-permission texts, and the picker is not
                    // opened.
                    PermissionDialogFragment fragment = new PermissionDialogFragment(this, getString(R.string.permissionsdcard), getString(R.string.open_permission_sdcard), 0);
                    fragment.show(getSupportFragmentManager(), "permissionDialogFragment");
                }
                break;
            default:
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
