/*
 * Collects a feedback category, free text, an optional contact and up to four pictures, then
 * submits them through chained asynchronous HTTP callbacks. A picked picture is checked for size
 * and extension, an upload link is requested for a new random key, the file is PUT there, and a
 * download link for that key is fetched and stored in picList next to the key. Submitting follows
 * the same pattern: a link is fetched for a text object, an HTML body with the escaped text and
 * one image tag per stored key is PUT there, and a JSON record naming the text key, category and
 * contact is POSTed. Each callback holds the one that created it, and the chain reaches the
 * activity's shared fields through those references: picList, picIndex, suggestType, agreed and
 * progressDialog. Submitting does nothing until the agreement toggle has set agreed.
 */
package hw.code.learningcloud.page.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.net.callback.LoadingStringCallback;
import app.ui.util.ViewStore;
import app.databinding2.ActivitySuggestFeedbackBinding;
import app.learning.core.widget.LoadingDialog;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.FileUtils;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.base.utils.ToolUtils;
import hw.code.learningcloud.dialog.PermissionDialogFragment;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.SuggestPicBean;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.sso.UserData;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Relies on BaseActivity for getBinding and showToast, which are used here and by every nested
 * callback.
 */
public class SuggestFeedbackActivity extends BaseActivity {

    /**
     * Assigned once in onCreate; every listener and network callback reaches the views through
     * this field.
     */
    public ActivitySuggestFeedbackBinding binding;
    // selected feedback category (0-2)
    public int suggestType = 0;
    /**
     * Changed only by the ivAgree toggle, which also enables or disables btnSubmit to match;
     * SubmitClickListener returns at once while it is false.
     */
    public boolean agreed=false;
    // picture slot (1-4) the next picked image is shown in
    public int picIndex = 0;
    /**
     * A new dialog is created on each submit click; whichever step ends the submit chain dismisses
     * it, after checking that the activity is not destroyed and the dialog is showing.
     */
    public LoadingDialog progressDialog;
    /**
     * Pictures uploaded so far. Each entry holds the object key (uuid), which is embedded in the
     * submitted HTML, and the download link (localUrl), which is used for display. Deleting
     * removes by index, so later entries shift one place left.
     */
    public List<SuggestPicBean> picList = new ArrayList<>();


    @Override
    public void initData() {

    }

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_suggest_feedback, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivitySuggestFeedbackBinding) getBinding();

        // The title's back action hides the soft keyboard before finishing, so the input method is
        // not left attached to a closing window.
        TitleData titleData = new TitleData(getString(R.string.suggestion_feedback), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                finish();
            }
        });
        binding.setTitleData(titleData);

        // The three category tabs work like a radio group. Each click stores its index in
        // suggestType and restyles all three tabs: the chosen one gets the highlight background
        // and text color, and the others get the neutral ones. suggestType is later sent as ext1.
        binding.tvTypeFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suggestType = 0;
                binding.tvTypeFirst.setBackgroundResource(R.drawable.shape_suggest_red_bg);
                binding.tvTypeSecond.setBackgroundResource(R.drawable.shape_suggest_white_bg);
                binding.tvTypeThird.setBackgroundResource(R.drawable.shape_suggest_white_bg);
                binding.tvTypeFirst.setTextColor(Color.parseColor("#FF4C4C"));
                binding.tvTypeSecond.setTextColor(Color.parseColor("#333333"));
                binding.tvTypeThird.setTextColor(Color.parseColor("#333333"));
            }
        });
        // Same pattern as the first tab, selecting index 1.
        binding.tvTypeSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suggestType = 1;
                binding.tvTypeFirst.setBackgroundResource(R.drawable.shape_suggest_white_bg);
                binding.tvTypeSecond.setBackgroundResource(R.drawable.shape_suggest_red_bg);
                binding.tvTypeThird.setBackgroundResource(R.drawable.shape_suggest_white_bg);
                binding.tvTypeFirst.setTextColor(Color.parseColor("#333333"));
                binding.tvTypeSecond.setTextColor(Color.parseColor("#FF4C4C"));
                binding.tvTypeThird.setTextColor(Color.parseColor("#333333"));
            }
        });
        // Same pattern, selecting index 2.
        binding.tvTypeThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suggestType = 2;
                binding.tvTypeFirst.setBackgroundResource(R.drawable.shape_suggest_white_bg);
                binding.tvTypeSecond.setBackgroundResource(R.drawable.shape_suggest_white_bg);
                binding.tvTypeThird.setBackgroundResource(R.drawable.shape_suggest_red_bg);
                binding.tvTypeFirst.setTextColor(Color.parseColor("#333333"));
                binding.tvTypeSecond.setTextColor(Color.parseColor("#333333"));
                binding.tvTypeThird.setTextColor(Color.parseColor("#FF4C4C"));
            }
        });

        // Flips agreed and keeps four things in step with it: the check icon, the label color, the
        // submit button's background and whether the button is enabled. While agreed is false the
        // label shows the highlight color.
        binding.ivAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agreed) {
                    agreed = false;
                    binding.ivAgree.setImageResource(R.mipmap.icon_suggest_uncheck);
                    binding.tvAgree.setTextColor(Color.parseColor("#FF4C4C"));
                    binding.btnSubmit.setBackgroundResource(R.drawable.shape_suggest_commit_bg);
                    binding.btnSubmit.setEnabled(false);
                } else {
                    agreed = true;
                    binding.ivAgree.setImageResource(R.mipmap.icon_suggest_check);
                    binding.tvAgree.setTextColor(Color.parseColor("#333333"));
                    binding.btnSubmit.setBackgroundResource(R.drawable.shape_btn_upgrade);
                    binding.btnSubmit.setEnabled(true);
                }
            }
        });


        // Only afterTextChanged does any work: after each edit it writes the current character
        // count into tvCount.
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.tvCount.setText(s.toString().length() + "/");
            }
        });

        // Submit is handled by a static listener that keeps this activity. Every later step of the
        // submit chain reaches the activity through that listener.
        binding.btnSubmit.setOnClickListener(new SubmitClickListener(this));

        // Each picture slot does one of two things. If the list already has an entry at that
        // position, the slot opens that picture full screen. Otherwise it records its slot number
        // in picIndex and starts picking. Example: with two pictures stored, tapping slot 1 shows
        // picList[0], and tapping slot 3 sets picIndex to 3 and asks for a picture.
        binding.ivPic1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(picList.size()>0){
                    String picUrl = picList.get(0).getLocalUrl();
                    Intent intent = new Intent(SuggestFeedbackActivity.this,PICShowActivity.class);
                    // The stored download link is passed with type "url", so the viewer receives a
                    // remote address rather than a local path.
                    intent.putExtra("picUrl",picUrl);
                    intent.putExtra("type","url");
                    startActivity(intent);
                }else {
                    picIndex = 1;
                    checkPermissionAndPick();
                }

            }
        });

        // Slot 2 shows picList[1] when the list holds at least two entries; otherwise it picks
        // into slot 2.
        binding.ivPic2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(picList.size()>1){
                    String picUrl = picList.get(1).getLocalUrl();
                    Intent intent = new Intent(SuggestFeedbackActivity.this,PICShowActivity.class);
                    intent.putExtra("picUrl",picUrl);
                    intent.putExtra("type","url");
                    startActivity(intent);
                }else {
                    picIndex = 2;
                    checkPermissionAndPick();
                }

            }
        });

        // Slot 3 follows the same rule with index 2.
        binding.ivPic3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(picList.size()>2){
                    String picUrl = picList.get(2).getLocalUrl();
                    Intent intent = new Intent(SuggestFeedbackActivity.this,PICShowActivity.class);
                    intent.putExtra("picUrl",picUrl);
                    intent.putExtra("type","url");
                    startActivity(intent);
                }else {
                    picIndex = 3;
                    checkPermissionAndPick();
                }

            }
        });

        // Slot 4 follows the same rule with index 3.
        binding.ivPic4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(picList.size()>3){
                    String picUrl = picList.get(3).getLocalUrl();
                    Intent intent = new Intent(SuggestFeedbackActivity.this,PICShowActivity.class);
                    intent.putExtra("picUrl",picUrl);
                    intent.putExtra("type","url");
                    startActivity(intent);
                }else {
                    picIndex = 4;
                    checkPermissionAndPick();
                }
            }
        });

        // Each delete icon removes the entry at its position, if one exists, and then redraws
        // every slot. Example: deleting slot 1 of three pictures moves the old second and third
        // pictures into slots 1 and 2 and shows slot 3 empty.
        binding.ivDelete1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(picList.size()>0){
                    picList.remove(0);
                }
                updatePicViews(picList);
            }
        });

        // Removes index 1 when present; later entries shift left before the redraw.
        binding.ivDelete2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(picList.size()>1){
                    picList.remove(1);
                }
                updatePicViews(picList);
            }
        });

        // Removes index 2 when present, then redraws.
        binding.ivDelete3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(picList.size()>2){
                    picList.remove(2);
                }
                updatePicViews(picList);
            }
        });

        // Removes index 3 when present, then redraws.
        binding.ivDelete4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(picList.size()>3){
                    picList.remove(3);
                }
                updatePicViews(picList);
            }
        });

        // Posts the turn_to_shouye_index event on the default EventBus, then closes this screen.
        binding.btnBackHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventBusData("turn_to_shouye_index", ""));
                finish();
            }
        });

    }

    /**
     * Rebuilds all four slots from the list. It first hides every slot and delete icon and resets
     * every image to the placeholder. It then shows one filled slot with a delete icon for each
     * picture, plus the next empty slot. Example: with size 2, slots 1–2 are filled with delete
     * icons and slot 3 is visible and empty. Any size of three or more reaches the last branch,
     * which fills slots 1–3 and shows slot 4.
     */
    public final void updatePicViews(List<SuggestPicBean> picList) {
        // Slots are hidden with INVISIBLE, not GONE, so they keep their place in the row; the
        // delete icons use GONE.
        binding.layoutPic1.setVisibility(View.INVISIBLE);
        binding.layoutPic2.setVisibility(View.INVISIBLE);
        binding.layoutPic3.setVisibility(View.INVISIBLE);
        binding.layoutPic4.setVisibility(View.INVISIBLE);

        binding.ivDelete1.setVisibility(View.GONE);
        binding.ivDelete2.setVisibility(View.GONE);
        binding.ivDelete3.setVisibility(View.GONE);
        binding.ivDelete4.setVisibility(View.GONE);

        // Resetting to the placeholder keeps a slot freed by a deletion from still showing the
        // removed picture.
        binding.ivPic1.setImageResource(R.mipmap.icon_pic_bg);
        binding.ivPic2.setImageResource(R.mipmap.icon_pic_bg);
        binding.ivPic3.setImageResource(R.mipmap.icon_pic_bg);
        binding.ivPic4.setImageResource(R.mipmap.icon_pic_bg);

        // An empty list shows only slot 1, empty and without a delete icon, ready for picking.
        if (picList.size() == 0) {
            binding.layoutPic1.setVisibility(View.VISIBLE);
        } else if (picList.size() == 1) {
            binding.layoutPic1.setVisibility(View.VISIBLE);
            binding.ivDelete1.setVisibility(View.VISIBLE);
            SuggestPicBean pic1 = picList.get(0);
            // Glide loads the download link and shows the placeholder until the image arrives.
            Glide.with(this)
                    .load(pic1.getLocalUrl())
                    .placeholder(R.mipmap.icon_pic_bg)
                    .into(binding.ivPic1);
            binding.layoutPic2.setVisibility(View.VISIBLE);
        } else if (picList.size() == 2) {
            binding.layoutPic1.setVisibility(View.VISIBLE);
            binding.ivDelete1.setVisibility(View.VISIBLE);
            SuggestPicBean pic1 = picList.get(0);
            Glide.with(this)
                    .load(pic1.getLocalUrl())
                    .placeholder(R.mipmap.icon_pic_bg)
                    .into(binding.ivPic1);
            binding.layoutPic2.setVisibility(View.VISIBLE);
            binding.ivDelete2.setVisibility(View.VISIBLE);
            SuggestPicBean pic2 = picList.get(1);
            Glide.with(this)
                    .load(pic2.getLocalUrl())
                    .placeholder(R.mipmap.icon_pic_bg)
                    .into(binding.ivPic2);
            binding.layoutPic3.setVisibility(View.VISIBLE);
        } else {
            binding.layoutPic1.setVisibility(View.VISIBLE);
            binding.ivDelete1.setVisibility(View.VISIBLE);
            SuggestPicBean pic1 = picList.get(0);
            Glide.with(this)
                    .load(pic1.getLocalUrl())
                    .placeholder(R.mipmap.icon_pic_bg)
                    .into(binding.ivPic1);
            binding.layoutPic2.setVisibility(View.VISIBLE);
            binding.ivDelete2.setVisibility(View.VISIBLE);
            SuggestPicBean pic2 = picList.get(1);
            Glide.with(this)
                    .load(pic2.getLocalUrl())
                    .placeholder(R.mipmap.icon_pic_bg)
                    .into(binding.ivPic2);
            binding.layoutPic3.setVisibility(View.VISIBLE);
            binding.ivDelete3.setVisibility(View.VISIBLE);
            SuggestPicBean pic3 = picList.get(2);
            Glide.with(this)
                    .load(pic3.getLocalUrl())
                    .placeholder(R.mipmap.icon_pic_bg)
                    .into(binding.ivPic3);
            binding.layoutPic4.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Hides the soft keyboard only when one of the two text fields has focus, using that field's
     * window token. If neither field is focused, nothing happens.
     */
    public final void hideKeyboard() {
        if(binding.etContent.hasFocus()){
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.etContent.getWindowToken(), 0);
        }else if(binding.etContact.hasFocus()){
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.etContact.getWindowToken(), 0);
        }

    }

    /**
     * When storage access is not yet granted, this asks for it with request code 7, and
     * onRequestPermissionsResult opens the picker after the user answers. When access is already
     * granted, the picker opens at once.
     */
    public final void checkPermissionAndPick() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 7);
        } else {
            openPicker();
        }
    }

    /**
     * Opens the system picker for any image type, with request code 3, which onActivityResult
     * matches.
     */
    public final void openPicker() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 3);
    }

    /**
     * Checks the picked image and starts its upload. It resolves the returned URI to a file path,
     * rejects files larger than 8 MiB and names without an accepted image suffix, then requests an
     * upload link for a new random key. Any exception in these steps, such as a null result
     * intent, is logged and reported with the process_crash toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                try {
                    Uri uri = data.getData();
                    String path = FileUtils.getPath(getApplicationContext(), uri);
                    final File file = new File(path);

                    long fileLength = file.length();
                    // 8 * 1024 * 1024 = 8,388,608 bytes, so a file of exactly that size passes.
                    // File.length() returns 0 for a path it cannot read, and 0 also passes this
                    // check.
                    if(fileLength > 8* 1024 * 1024){
                        showToast(getString(R.string.not_bigger_pic));
                        return;
                    }

                    String fileName = file.getName();
                    // Only the lower-cased suffix of the name is checked: "PHOTO.JPG" passes, and
                    // so does any name that merely ends in those letters.
                    String lowerCaseFileName = fileName.toLowerCase();
                    if(!lowerCaseFileName.endsWith("jpg")&&!lowerCaseFileName.endsWith("jpeg")&&!lowerCaseFileName.endsWith("png")&&!lowerCaseFileName.endsWith("gif")){
                        showToast(getString(R.string.only_support_format));
                        return;
                    }

                    // A random UUID with its dashes removed is 32 hex characters. It names the
                    // object in the store, and it later becomes the picture's uuid in the
                    // submitted HTML.
                    String key = (UUID.randomUUID()).toString().replace("-", "");
                    HttpParams params = new HttpParams();
                    params.put("key", key);
                    params.put("bucketName", "gtsls-public-bjprod");
                    // The content type is guessed from the file name; ImageUploadCallback guesses
                    // it again the same way for the PUT body and its Content-Type header.
                    params.put("contentType", HttpUtils.guessMimeType(file.getName()).toString());

                    // The link arrives asynchronously in ImageUploadCallback, which receives this
                    // activity, the file and the key so it can continue the upload.
                    OkGo.<String>get("https://api.learning.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/upload/getLink")
                            .params(params)
                            .execute(new ImageUploadCallback(this, file, key));
                } catch (Exception e) {
                    Log.e("exception", e.toString());
                    Toast.makeText(this, R.string.process_crash, Toast.LENGTH_SHORT).show();
                }

            } else {
                // Cancelling the picker lands here; picList and the slots stay unchanged.
                Log.i("dev", "失败");
            }
        }


    }

    /**
     * Handles the storage request made in checkPermissionAndPick. If access is granted, the picker
     * opens. If it is denied, PermissionDialogFragment is shown with the sdcard permission
     * strings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 7) {
            // 0 is PackageManager.PERMISSION_GRANTED. An empty grantResults array, which Android
            // delivers when a request is interrupted, is treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                openPicker();
            } else {
                new PermissionDialogFragment(this, getString(R.string.permissionsdcard), getString(R.string.open_permission_sdcard), 0).show(getSupportFragmentManager(), "permissionDialogFragment");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Validates the form and starts the submit chain, in this order: the agreement gate, a fresh
     * progress dialog, a non-empty content check, a format check on the optional contact, and then
     * a request for an upload link for the text object. Each validation failure dismisses the
     * dialog this click just showed before returning.
     */
    public static class SubmitClickListener implements View.OnClickListener {

        /**
         * Every later callback in the submit chain reaches the activity through this field.
         */
        private final SuggestFeedbackActivity activity;

        public SubmitClickListener(SuggestFeedbackActivity suggestFeedbackActivity) {
            this.activity = suggestFeedbackActivity;
        }

        @Override
        public void onClick(View v) {
            // Returns silently while agreement is off, before any dialog is shown.
            if (!activity.agreed) {
                return;
            }

            // A new dialog replaces the reference to any earlier one on each click, so later
            // dismissals act on the newest dialog.
            activity.progressDialog = new LoadingDialog(activity, activity.getString(R.string.Submitting), true, null);
            if (!activity.isDestroyed() && activity.progressDialog != null && !activity.progressDialog.isShowing()) {
                activity.progressDialog.show();
            }

            // Content is trimmed first, so text made only of whitespace counts as empty.
            String content = activity.binding.etContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                activity.showToast(activity.getString(R.string.content_not_null));

                if (!activity.isDestroyed() && activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                return;
            }

            String contactInfo = activity.binding.etContact.getText().toString().trim();
            // Contact is optional. A non-empty value must pass at least one of the two checks,
            // email or phone, or the submit stops here.
            if (!TextUtils.isEmpty(contactInfo)) {
                if (!ToolUtils.isEmail(contactInfo) && !PubilcUitls.phoneValidation2(contactInfo)) {
                    activity.showToast(activity.getString(R.string.phone_and_email_format_wrong));
                    if (!activity.isDestroyed() && activity.progressDialog != null && activity.progressDialog.isShowing()) {
                        activity.progressDialog.dismiss();
                    }
                    return;
                }
            }


            // A new key for each submit names the text object. SubmitPutCallback sends it as
            // trainingPurpose, which ties the posted record to the stored HTML body.
            String key = (UUID.randomUUID()).toString().replace("-", "");
            HttpParams params = new HttpParams();
            params.put("key", key);
            params.put("bucketName", "gtsls-public-bjprod");
            params.put("contentType", "text/plain;charset=utf-8");
            // SubmitKeyCallback receives the link together with the trimmed content and the key;
            // the dialog stays open until a later step ends the chain.
            OkGo.<String>get("https://api.learning.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/upload/getLink")
                    .params(params)
                    .execute(new SubmitKeyCallback(this, content, key));
        }
    }

    /**
     * Receives the upload link for the text object. On status 1 it builds the HTML body and PUTs
     * it to the link in "data". On any other status, on unparsable JSON, or on a failed request, it
     * closes the progress dialog, so the submit can be retried.
     */
    public static class SubmitKeyCallback extends StringCallback {

        private final String content;
        private final String key;
        /**
         * Gives the callback access to the activity's picList, its dialog and its toasts.
         */
        private final SubmitClickListener listener;

        public SubmitKeyCallback(SubmitClickListener suggestListener, String suggestContent, String pickKey) {
            this.listener = suggestListener;
            this.content = suggestContent;
            this.key = pickKey;
        }

        @Override
        public void onSuccess(Response<String> response) {
            try {
                // A body that is not JSON throws JSONException and takes the catch path, which
                // dismisses the dialog.
                JSONObject jsonObject = new JSONObject(response.body());
                // optInt returns 0 when status is missing, so a missing status is treated as a
                // failure; optString returns "" for a missing msg or data.
                int responseCode = jsonObject.optInt("status");
                String msg = jsonObject.optString("msg");
                String putUrl = jsonObject.optString("data");

                if (responseCode == 1) {
                    StringBuilder stringBuilder = new StringBuilder();
                    // The text is HTML-escaped, so characters such as < and & appear as text:
                    // "a<b" becomes "a&lt;b". Each picture then adds a figure whose img src is the
                    // public host followed by the picture's key, in picList order.
                    stringBuilder.append("<p>"+TextUtils.htmlEncode(content)+"</p>");
                    for(SuggestPicBean pic:listener.activity.picList){
                        stringBuilder.append("<figure class=\"image\"><img src=\"");
                        stringBuilder.append("https://public-cn.learning.example/"+pic.getUuid()+"\"");
                        stringBuilder.append("></figure>");
                    }


                    // Writes the notoken preference just before the PUT, as ImageUploadCallback
                    // also does before its own PUT.
                    PreferenceUtil.commitString("notoken", "123");
                    // Uploads the HTML as a string body to the returned link. SubmitPutCallback
                    // continues the chain and passes the activity to its base class.
                    OkGo.<String>put(putUrl)
                            .upString(stringBuilder.toString())
                            .execute(new SubmitPutCallback(this, listener.activity));
                } else {
                    // A status other than 1 ends the chain: the dialog is dismissed and the
                    // server's msg is shown.
                    if (!listener.activity.isDestroyed() && listener.activity.progressDialog != null && listener.activity.progressDialog.isShowing()) {
                        listener.activity.progressDialog.dismiss();
                    }
                    listener.activity.showToast(msg);
                }
            } catch (JSONException e) {
                if (!listener.activity.isDestroyed() && listener.activity.progressDialog != null && listener.activity.progressDialog.isShowing()) {
                    listener.activity.progressDialog.dismiss();
                }
                e.printStackTrace();
                listener.activity.showToast(listener.activity.getString(R.string.get_data_error));
            }
        }

        @Override
        public void onError(Response<String> response) {
            // The base class handles the error first; the dialog is then closed so the user can
            // submit again.
            super.onError(response);
            if (!listener.activity.isDestroyed() && listener.activity.progressDialog != null && listener.activity.progressDialog.isShowing()) {
                listener.activity.progressDialog.dismiss();
            }
            listener.activity.showToast(listener.activity.getString(R.string.get_data_error));
        }
    }

    public static class SubmitPutCallback extends LoadingStringCallback {

        private final SubmitKeyCallback keyCallback;

        public SubmitPutCallback(SubmitKeyCallback callback, Activity activity) {
            super(activity);
            this.keyCallback = callback;
        }

        @Override
        public void onSuccess(Response<String> response) {
            Map<String, String> map = new HashMap<>();
            // The contact is read again from the field at this moment, so any edit made while
            // earlier requests were running is what gets sent.
            String contactInfo = keyCallback.listener.activity.binding.etContact.getText().toString().trim();
            if (!TextUtils.isEmpty(contactInfo)) {
                // Anything that fails the email check is stored as phone, with no second phone
                // check here.
                if (ToolUtils.isEmail(contactInfo)) {
                    map.put("email", contactInfo);
                } else {
                    map.put("phone", contactInfo);
                }
            }else {
                if (PreferenceUtil.getBoolean("is_login", false)) {
                    // The cached UserInfo object is read only when the is_login preference is
                    // true.
                    UserData userInfo = (UserData) ACache.get(keyCallback.listener.activity).getAsObject("UserInfo");
                    map.put("email", userInfo.getEmail());
                }else{
                    map.put("email", "");
                }
            }
            // The text object's key is wrapped in square brackets: key "abc" becomes "[abc]".
            map.put("trainingPurpose", "[" + keyCallback.key + "]");
            // The category index is sent as the string "0", "1" or "2".
            map.put("ext1", "" + keyCallback.listener.activity.suggestType);
            map.put("type", "5");

            // Gson turns the Map<String, String> into a flat JSON object of string fields.
            Gson gson = new Gson();
            String json = gson.toJson(map);

            // SubmitResultCallback receives this callback so it can walk back through the chain to
            // the activity.
            OkGo.<String>post("https://api.learning.example/api_gateway/mscms_msa/v1.0/cooperation_requests")
                    .upJson(json)
                    .execute(new SubmitResultCallback(this));
        }
    }

    /**
     * Ends the submit chain. Status 1 dismisses the dialog, shows commit_success and replaces the
     * form with the success layout. Any other status shows the server's msg, and bad JSON or a
     * failed request show get_data_error. In those cases the form stays in place for another try.
     */
    public static class SubmitResultCallback extends StringCallback {

        private final SubmitPutCallback putCallback;

        public SubmitResultCallback(SubmitPutCallback callback) {
            this.putCallback = callback;
        }

        @Override
        public void onSuccess(Response<String> response) {
            if (response.body() != null) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int responseCode = jsonObject.optInt("status");
                    String msg = jsonObject.optString("msg");

                    // Only status 1 counts as success; optInt gives 0 when status is absent.
                    if (responseCode == 1) {
                        if (!putCallback.keyCallback.listener.activity.isDestroyed() && putCallback.keyCallback.listener.activity.progressDialog != null && putCallback.keyCallback.listener.activity.progressDialog.isShowing()) {
                            putCallback.keyCallback.listener.activity.progressDialog.dismiss();
                        }
                        putCallback.keyCallback.listener.activity.showToast(putCallback.keyCallback.listener.activity.getString(R.string.commit_success));

                        // Hiding the form and showing layoutSuccess is the only place the screen
                        // changes to the finished state.
                        putCallback.keyCallback.listener.activity.binding.layoutForm.setVisibility(View.GONE);
                        putCallback.keyCallback.listener.activity.binding.layoutSuccess.setVisibility(View.VISIBLE);

                    } else {
                        if (!putCallback.keyCallback.listener.activity.isDestroyed() && putCallback.keyCallback.listener.activity.progressDialog != null && putCallback.keyCallback.listener.activity.progressDialog.isShowing()) {
                            putCallback.keyCallback.listener.activity.progressDialog.dismiss();
                        }
                        putCallback.keyCallback.listener.activity.showToast(msg);
                    }
                } catch (JSONException e) {
                    if (!putCallback.keyCallback.listener.activity.isDestroyed() && putCallback.keyCallback.listener.activity.progressDialog != null && putCallback.keyCallback.listener.activity.progressDialog.isShowing()) {
                        putCallback.keyCallback.listener.activity.progressDialog.dismiss();
                    }
                    e.printStackTrace();
                    putCallback.keyCallback.listener.activity.showToast(putCallback.keyCallback.listener.activity.getString(R.string.get_data_error));
                }
            }
        }

        @Override
        public void onError(Response<String> response) {
            // The base class handles the error first; the dialog is then closed and get_data_error
            // is shown, with the form left as it was.
            super.onError(response);
            if (!putCallback.keyCallback.listener.activity.isDestroyed() && putCallback.keyCallback.listener.activity.progressDialog != null && putCallback.keyCallback.listener.activity.progressDialog.isShowing()) {
                putCallback.keyCallback.listener.activity.progressDialog.dismiss();
            }
            putCallback.keyCallback.listener.activity.showToast(putCallback.keyCallback.listener.activity.getString(R.string.get_data_error));
        }
    }

    /**
     * Receives the upload link for a picked picture. On status 1 it PUTs the file bytes to that
     * link. A failure status shows the server message. A JSON error or a failed request drops the
     * pick and shows get_data_error.
     */
    public static class ImageUploadCallback extends StringCallback {

        /**
         * Used for the toasts and passed on to ImagePutCallback.
         */
        private final SuggestFeedbackActivity activity;
        private final File file;
        /**
         * Reused by ImagePutCallback to request the download link, and by ImageLinkCallback as the
         * picture's uuid.
         */
        private final String key;

        public ImageUploadCallback(SuggestFeedbackActivity activity, File file, String key) {
            this.activity = activity;
            this.file = file;
            this.key = key;
        }

        @Override
        public void onSuccess(Response<String> response) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                int responseCode = jsonObject.optInt("status");
                String msg = jsonObject.optString("msg");
                String putUrl = jsonObject.optString("data");

                if (responseCode == 1) {
                    // The MIME type is guessed from the file name again, matching the contentType
                    // the link was requested with; it serves as both the body type and the
                    // Content-Type header.
                    MediaType mtLoadP6 = HttpUtils.guessMimeType(file.getName());
                    // OkHttp's file body reads the file contents when the request is sent, not
                    // when the body is created.
                    final RequestBody body = RequestBody.create(mtLoadP6, file);
                    PreferenceUtil.commitString("notoken", "123");
                    // After the PUT succeeds, ImagePutCallback continues the chain and passes the
                    // activity to its base class.
                    OkGo.<String>put(putUrl)
                            .headers("Content-Type", mtLoadP6.toString())
                            .upRequestBody(body)
                            .execute(new ImagePutCallback(this, activity));
                } else {
                    // A status other than 1 shows the server's msg; picList and the slots stay
                    // unchanged.
                    activity.showToast(msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                activity.showToast(activity.getString(R.string.get_data_error));
            }

        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // The base class handles the error first; then get_data_error is shown and no picture
            // is added.
            activity.showToast(activity.getString(R.string.get_data_error));
        }


    }

    /**
     * Runs after the file PUT succeeds and asks for a download link for the same key in the same
     * bucket. The key is placed straight into the query string; that works without encoding
     * because it holds only hex characters.
     */
    public static class ImagePutCallback extends LoadingStringCallback {

        private final ImageUploadCallback uploadCallback;

        public ImagePutCallback(ImageUploadCallback callback, Activity activity) {
            super(activity);
            this.uploadCallback = callback;
        }

        @Override
        public void onSuccess(Response<String> response) {

            // ImageLinkCallback receives this callback and reaches the key and the activity
            // through uploadCallback.
            OkGo.<String>get("https://api.learning.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/download/getlinkbykey?bucketName=gtsls-public-bjprod&objectKey=" + uploadCallback.key)
                    .execute(new ImageLinkCallback(this));
        }
    }

    /**
     * Final step of a picture upload. On status 1 it appends a SuggestPicBean with the key and the
     * download link to picList, draws the image in the slot picIndex names, and updates slot and
     * delete-icon visibility for the new list size. On any other status it shows msg when the body
     * has one.
     */
    public static class ImageLinkCallback extends StringCallback {

        private final ImagePutCallback putCallback;

        public ImageLinkCallback(ImagePutCallback callback) {
            this.putCallback = callback;
        }

        @Override
        public void onSuccess(Response<String> response) {
            if (response.body() != null) {
                // Stops if the activity was destroyed while the requests were running, so no views
                // of a closed screen are touched.
                if (putCallback.uploadCallback.activity.isDestroyed()) {
                    return;
                }
                try {
                    JSONObject resjsonObject = new JSONObject(response.body());
                    int resStatus = resjsonObject.optInt("status");

                    if (resStatus == 1) {
                        // getString throws when data is missing. The catch below then logs the
                        // error, and no bean is added, because the add comes after this line.
                        String data = resjsonObject.getString("data");
                        SuggestPicBean bean = new SuggestPicBean();
                        bean.setHasPic(true);
                        bean.setUuid(putCallback.uploadCallback.key);
                        bean.setLocalUrl(data);
                        // The bean is appended at the end of the list, while the image goes to the
                        // slot in picIndex. Both name the same position when picIndex equals the
                        // new size. Example: with one picture stored, tapping slot 2 sets picIndex
                        // to 2, and after the add the size is 2 and the image lands in slot 2.
                        putCallback.uploadCallback.activity.picList.add(bean);

                        // picIndex is read now, when the upload finishes, not when the pick
                        // started.
                        if(putCallback.uploadCallback.activity.picIndex==1){
                            Glide.with(putCallback.uploadCallback.activity)
                                    .load(data)
                                    .placeholder(R.mipmap.icon_pic_bg)
                                    .into(putCallback.uploadCallback.activity.binding.ivPic1);
                        }else if(putCallback.uploadCallback.activity.picIndex==2){
                            Glide.with(putCallback.uploadCallback.activity)
                                    .load(data)
                                    .placeholder(R.mipmap.icon_pic_bg)
                                    .into(putCallback.uploadCallback.activity.binding.ivPic2);
                        }else if(putCallback.uploadCallback.activity.picIndex==3){
                            Glide.with(putCallback.uploadCallback.activity)
                                    .load(data)
                                    .placeholder(R.mipmap.icon_pic_bg)
                                    .into(putCallback.uploadCallback.activity.binding.ivPic3);
                        }else if(putCallback.uploadCallback.activity.picIndex==4){
                            Glide.with(putCallback.uploadCallback.activity)
                                    .load(data)
                                    .placeholder(R.mipmap.icon_pic_bg)
                                    .into(putCallback.uploadCallback.activity.binding.ivPic4);
                        }

                        // Visibility follows the new size: slots 1 through size get delete icons,
                        // and slots up to size + 1 become visible. Example: size 2 shows slots
                        // 1–3, with delete icons on slots 1 and 2. Nothing in this block hides an
                        // icon; hiding is done only by updatePicViews.
                        if(putCallback.uploadCallback.activity.picList.size()==0){
                            putCallback.uploadCallback.activity.binding.layoutPic1.setVisibility(View.VISIBLE);
                            putCallback.uploadCallback.activity.binding.layoutPic2.setVisibility(View.INVISIBLE);
                            putCallback.uploadCallback.activity.binding.layoutPic3.setVisibility(View.INVISIBLE);
                            putCallback.uploadCallback.activity.binding.layoutPic4.setVisibility(View.INVISIBLE);
                        }else if(putCallback.uploadCallback.activity.picList.size()==1){
                            putCallback.uploadCallback.activity.binding.ivDelete1.setVisibility(View.VISIBLE);
                            putCallback.uploadCallback.activity.binding.layoutPic1.setVisibility(View.VISIBLE);
                            putCallback.uploadCallback.activity.binding.layoutPic2.setVisibility(View.VISIBLE);
                            putCallback.uploadCallback.activity.binding.layoutPic3.setVisibility(View.INVISIBLE);
                            putCallback.uploadCallback.activity.binding.layoutPic4.setVisibility(View.INVISIBLE);
                        }else if(putCallback.uploadCallback.activity.picList.size()==2){
                            putCallback.uploadCallback.activity.binding.ivDelete1.setVisibility(View.VISIBLE);
                            putCallback.uploadCallback.activity.binding.ivDelete2.setVisibility(View.VISIBLE);
                            putCallback.uploadCallback.activity.binding.layoutPic1.setVisibility(View.VISIBLE);
                            putCallback.uploadCallback.activity.binding.layoutPic2.setVisibility(View.VISIBLE);
                            putCallback.uploadCallback.activity.binding.layoutPic3.setVisibility(View.VISIBLE);
                            putCallback.uploadCallback.activity.binding.layoutPic4.setVisibility(View.INVISIBLE);
                        }else if(putCallback.uploadCallback.activity.picList.size()==3){
                            putCallback.uploadCallback.activity.binding.ivDelete1.setVisibility(View.VISIBLE);
                            putCallback.uploadCallback.activity.binding.ivDelete2.setVisibility(View.VISIBLE);
                            putCallback.uploadCallback.activity.binding.ivDelete3.setVisibility(View.VISIBLE);
                            putCallback.uploadCallback.activity.binding.layoutPic1.setVisibility(View.VISIBLE);
                            putCallback.uploadCallback.activity.binding.layoutPic2.setVisibility(View.VISIBLE);
                            putCallback.uploadCallback.activity.binding.layoutPic3.setVisibility(View.VISIBLE);
                            // At size 3 all four slots are visible, and slot 4 is the empty one
                            // left for picking.
                            putCallback.uploadCallback.activity.binding.layoutPic4.setVisibility(View.VISIBLE);
                        }else {
                            putCallback.uploadCallback.activity.binding.ivDelete1.setVisibility(View.VISIBLE);
                            putCallback.uploadCallback.activity.binding.ivDelete2.setVisibility(View.VISIBLE);
                            putCallback.uploadCallback.activity.binding.ivDelete3.setVisibility(View.VISIBLE);
                            putCallback.uploadCallback.activity.binding.ivDelete4.setVisibility(View.VISIBLE);
                            putCallback.uploadCallback.activity.binding.layoutPic1.setVisibility(View.VISIBLE);
                            putCallback.uploadCallback.activity.binding.layoutPic2.setVisibility(View.VISIBLE);
                            putCallback.uploadCallback.activity.binding.layoutPic3.setVisibility(View.VISIBLE);
                            putCallback.uploadCallback.activity.binding.layoutPic4.setVisibility(View.VISIBLE);
                        }

                    } else if (resjsonObject.has("msg")) {
                        String error = resjsonObject.getString("msg");
                        putCallback.uploadCallback.activity.showToast(error);
                    }

                } catch (Exception e) {
                    // Any other error, including malformed JSON, is only logged; picList and the
                    // slots stay as they were.
                    Log.e("exception", e.toString());
                }
            }
        }
    }



}
