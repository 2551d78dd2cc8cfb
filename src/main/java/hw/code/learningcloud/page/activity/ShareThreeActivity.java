/*
 * Builds a shareable card for a course, an assessment or a solution, chosen by the integer
 * "shareType" intent extra, and fills only that kind's section of the layout. Each branch reads
 * its data from intent extras and draws a QR code for the item's link with the app icon in the
 * middle. A course card also resolves its category label from cached JSON and fetches its
 * objective HTML in the background. The save button hands off to a storage-permission helper,
 * while the two share buttons capture the scroll view as a bitmap and pass it to
 * WeChatHelper.shareImage. All view access goes through the shared binding field, which onCreate
 * sets before anything else touches it.
 */
package hw.code.learningcloud.page.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import app.ui.util.ViewStore;
import app.storage.ExtraKeys;
import app.databinding2.ActivityShareThreeBinding;
import app.activity.callbacks.ShareThreePermissions;
import app.viewmodel.PlaceholderViewModel;
import app.wechat.WeChatHelper;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.base.utils.QrCodeUtil;
import hw.code.learningcloud.base.utils.ScreenUtils;
import hw.code.learningcloud.dialog.PermissionDialogFragment;
import hw.code.learningcloud.pojo.CourseCategoryDetailBean;
import hw.code.learningcloud.pojo.CourseCategoryTypeBean;
import hw.code.learningcloud.pojo.ExamPlan4BaseVOBean;
import hw.code.learningcloud.pojo.HighSolutionBean;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import org.json.JSONObject;

/**
 * 分享给好友 （课程、测评、方案）
 */
public class ShareThreeActivity extends BaseActivity {
    /**
     * Set in onCreate by casting the base class binding, so it is null until onCreate has run;
     * listeners and callbacks read it afterwards.
     */
    public ActivityShareThreeBinding binding;
    /**
     * 1 is a course, 2 an assessment and 3 a solution; a missing extra gives 0, which fills no
     * section and only wires the buttons.
     */
    public int shareType;
    /**
     * Filled only when shareType is 1 and stays null otherwise.
     */
    public ClassAndTrainBean classBean;
    /**
     * Filled only when shareType is 2.
     */
    public ExamPlan4BaseVOBean examPlan;
    /**
     * Only the assessment branch reads this; it is the text encoded into the QR code.
     */
    public String examShareUrl;
    /**
     * Only the solution branch reads this, from the "fanganUrl" extra, for its QR code.
     */
    public String solutionUrl;
    /**
     * Assigned in initViewModel; whatever it holds when getDataBindingConfig runs is what
     * ViewStore receives.
     */
    public PlaceholderViewModel viewModel;
    /**
     * 保存分享图片到相册
     */
    public void saveScreenshot() {
        // When external storage is not mounted the method returns without any toast, so the user
        // sees nothing happen.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        // The millisecond count becomes the file name, so 1234567890123 gives 1234567890123.png.
        Long currentTime = System.currentTimeMillis();
        String dirName = Environment.getExternalStorageDirectory() + "/LearnImage/";
        // 生成文件夹
        File file = new File(dirName);
        if (!file.exists()) {
            file.mkdirs();
        }
        // 生成文件
        File bmFile = new File(dirName, currentTime + ".png");
        // 往文件当中写入数据
        ScreenUtils.getScrollViewBitmap(binding.scrollView,bmFile.getAbsolutePath());
        // insertImage copies the PNG into the system image store as a new entry, which lets the
        // staging file be deleted below.
        try {
            MediaStore.Images.Media.insertImage(this.getContentResolver(),
                    bmFile.getAbsolutePath(), bmFile.getName(), null);
        } catch (FileNotFoundException e) {
            // A missing file is logged, and no broadcast or success toast follows.
            Log.e("exception",e.toString());
            // Returning here skips the delete, the scan broadcast and the success toast.
            return;
        }
        // The PNG in the LearnImage folder is only a staging copy and is removed once the image
        // store holds its own copy.
        if(bmFile.exists()){
            bmFile.delete();
        }
        // 通知图库更新
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(bmFile)));
        // Reached only after insertImage returned without throwing.
        showToast(getString(R.string.download_success_file_in_photo_album));
    }

    /**
     * The two strings are the dialog's title and message; the tag lets the fragment manager find
     * the dialog again.
     */
    public void showPermissionDialog(){
        PermissionDialogFragment permissionDialogFragment = new PermissionDialogFragment(ShareThreeActivity.this,getString(R.string.permissionsdcard),getString(R.string.open_permission_sdcard),0);
        permissionDialogFragment.show(this.getSupportFragmentManager(),"permissionDialogFragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast relies on the base class having inflated activity_share_three, the layout that
        // getDataBindingConfig returns.
        binding = (ActivityShareThreeBinding) getBinding();
        // The back action in the title bar just closes the screen.
        TitleData titleData = new TitleData(getString(R.string.Share), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.setTitleData(titleData);
        shareType = getIntent().getIntExtra("shareType",0);
        if(shareType == 1){
            classBean = (ClassAndTrainBean)getIntent().getSerializableExtra("shareBean");
            binding.layoutCourse.setVisibility(View.VISIBLE);
            binding.layoutExam.setVisibility(View.GONE);
            binding.layoutSolution.setVisibility(View.GONE);
            binding.tvQrCodeTitle.setText("课程二维码");
            // Without the bean or its plan config, only the section visibility and QR title are
            // set; name, cover and QR image stay at the layout defaults.
            if(null!=classBean && null!=classBean.getTrainingPlanConfig()){
                binding.tvName.setText(classBean.getTrainingPlanConfig().getPlanName());
                // The cached category list is JSON under "courseCategory"; an empty cache skips
                // the lookup and leaves the category text unset.
                String courseStr = PreferenceUtil.getString("courseCategory", "");
                if (!TextUtils.isEmpty(courseStr)) {
                    try {
                        CourseCategoryDetailBean courseCategoryDetailBean = new Gson().fromJson(courseStr, CourseCategoryDetailBean.class);
                        List<CourseCategoryTypeBean> categoryList = courseCategoryDetailBean.getItemList();
                        if (null != categoryList && categoryList.size() > 0) {
                            for (CourseCategoryTypeBean item : categoryList) {
                                // The first item whose itemCode equals trainType supplies the
                                // label and the loop stops there; a null trainType throws and
                                // lands in the catch below, leaving the category blank.
                                if (classBean.getTrainingPlanConfig().getTrainType().equals(item.getItemCode())) {
                                    if (PubilcUitls.getLang().equals("zh")) {
                                        binding.tvCategory.setText(item.getItem().getZh_CN());
                                    } else {
                                        binding.tvCategory.setText(item.getItem().getEn_US());
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.e("exception",e.toString());
                    }
                }
                // No picture path means the default course icon is drawn, loaded through Glide so
                // it gets the same crop and corners as a remote cover.
                if(TextUtils.isEmpty(classBean.getTrainingPlanConfig().getPictureUrl())){
                    if(!isDestroyed()){
                        Glide.with(ShareThreeActivity.this).load(R.mipmap.icon_kecheng_default).placeholder(R.mipmap.icon_kecheng_default)
                                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(1))).into(binding.ivCover);
                    }
                }else{
                    // The picture field can hold several paths joined by '|', and only the first
                    // is used; "a.png|b.png" loads a.png. A value made only of separators, such as
                    // "|", splits to an empty array and falls to the default icon.
                    String[] imageStrs = classBean.getTrainingPlanConfig().getPictureUrl().split("[|]");
                    if(imageStrs.length>0){
                        loadImage(binding.ivCover,"https://files.learning-cloud.example/" + imageStrs[0]);
                    }else{
                        if(!isDestroyed()){
                            Glide.with(ShareThreeActivity.this).load(R.mipmap.icon_kecheng_default).placeholder(R.mipmap.icon_kecheng_default)
                                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(1))).into(binding.ivCover);
                        }
                    }
                }
                // The description is JSON whose "desc" key holds HTML; it is shown as plain text,
                // and anything that doesn't parse is logged and leaves the description rows
                // hidden.
                String desc = "";
                String descJson = classBean.getTrainingPlanConfig().getDescription();
                try{
                    JSONObject descJsonObject = new JSONObject(descJson);
                    if (descJsonObject.has("desc")) {
                        desc = descJsonObject.getString("desc");
                    }
                } catch (Exception e) {
                    Log.e("exception",e.toString());
                }
                if(!TextUtils.isEmpty(desc)){
                    binding.tvDescLabel.setVisibility(View.VISIBLE);
                    binding.tvDesc.setVisibility(View.VISIBLE);
                    binding.tvDesc.setText(Html.fromHtml(desc).toString());
                }
                // The QR payload is the course detail page for this plan's id; the size arguments
                // are 60 here and 70 in the other two branches.
                String shareUrl = "https://www.learning-cloud.example/#/tenant/CourseDetail?id=" + classBean.getTrainingPlanConfig().getId();
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_hwpx);
                Bitmap bitmap2=QrCodeUtil.createQRImage2(shareUrl,60,60,bitmap);
                binding.ivQrCode.setImageBitmap(bitmap2);
                // The objective field is JSON whose "desc" value is a file path, not text; that
                // file's HTML is fetched asynchronously and the rows appear only when it arrives.
                String htmlUrl = classBean.getTrainingPlanConfig().getTrainObjective();
                try {
                    JSONObject resultObject=new JSONObject(htmlUrl);
                    if(resultObject.has("desc")){
                        String descUrl = resultObject.getString("desc");
                        if(!TextUtils.isEmpty(descUrl)){
                            ObsHttp.getInstance().url("https://files.learning-cloud.example/" +descUrl).method("GET")
                                    .connect(new ObsHttp.CallBack<String>() {
                                        @Override
                                        public void onSuccess(String s) {
                                            // The response can arrive after the screen is closed,
                                            // so the destroyed check keeps it from writing to
                                            // views of a finished activity.
                                            if(null!=ShareThreeActivity.this && !ShareThreeActivity.this.isDestroyed() && !TextUtils.isEmpty(s)){
                                                try {
                                                    binding.tvObjectiveLabel.setVisibility(View.VISIBLE);
                                                    binding.tvObjective.setVisibility(View.VISIBLE);
                                                    StringBuilder stringBuilder = new StringBuilder();
                                                    // 去掉 figure 中的图片，只保留文字
                                                    String[] stringArr = s.split("<figure class=\"image\">");
                                                    for(String stringItem:stringArr){
                                                        if(null!=stringItem && stringItem.contains("</figure>")){
                                                            String[] stringArr1 = stringItem.split("</figure>");
                                                            for(String stringItem1:stringArr1){
                                                                if(!stringItem1.startsWith("<img src=")){
                                                                    stringBuilder.append(stringItem1);
                                                                }
                                                            }
                                                        }else{
                                                            stringBuilder.append(stringItem);
                                                        }
                                                    }
                                                    binding.tvObjective.setText(Html.fromHtml(stringBuilder.toString()).toString());
                                                } catch (Exception e) {
                                                    Log.e("exception",e.toString());
                                                }
                                            }
                                        }

                                        // A failed fetch leaves the objective label and text
                                        // hidden.
                                        @Override
                                        public void onError(int i) {

                                        }
                                    });
                        }


                    }else{
                        // Reached when the objective JSON has no "desc" key; nothing is shown.
                        Log.e("hhsResult","1");
                    }
                } catch (Exception e) {
                    Log.e("exception",e.toString());
                }
            }
        }else if(shareType == 2){
            binding.layoutCourse.setVisibility(View.GONE);
            binding.layoutExam.setVisibility(View.VISIBLE);
            binding.layoutSolution.setVisibility(View.GONE);
            binding.tvQrCodeTitle.setText("测评二维码");
            examPlan = (ExamPlan4BaseVOBean)getIntent().getSerializableExtra("shareBean");
            // The QR code is built only when the assessment bean is present, so a missing bean
            // leaves the QR image at its layout default even if this URL exists.
            examShareUrl = getIntent().getStringExtra(ExtraKeys.IntentKeys.getShareUrlKey());
            if(null!=examPlan){
                // The ext3 and ext4 rows are optional and become visible only when their text is
                // non-empty.
                if(!TextUtils.isEmpty(examPlan.getExt3())){
                    binding.tvExt3Label.setVisibility(View.VISIBLE);
                    binding.tvExt3.setVisibility(View.VISIBLE);
                    binding.tvExt3.setText(examPlan.getExt3());
                }
                if(!TextUtils.isEmpty(examPlan.getExt4())){
                    binding.tvExt4Label.setVisibility(View.VISIBLE);
                    binding.tvExt4.setVisibility(View.VISIBLE);
                    binding.tvExt4.setText(examPlan.getExt4());
                }
                binding.tvCategory.setText("能力测评");
                binding.tvName.setText(examPlan.getName());
                String imageStr = examPlan.getPicture();
                if(TextUtils.isEmpty(imageStr)){
                    loadPlaceholder(binding.ivCover);
                } else {
                    // A value that already starts with "http" is loaded as given, with no
                    // file-host prefix and no splitting.
                    if(examPlan.getPicture().startsWith("http")){
                        loadImage(binding.ivCover,imageStr);
                    }else{
                        // Only the first '|'-separated path is used; "|b.png" has an empty first
                        // element and therefore shows the placeholder rather than b.png.
                        String[] imageStrs = imageStr.split("[|]");
                        if(imageStrs.length == 0 || TextUtils.isEmpty(imageStrs[0])){
                            loadPlaceholder(binding.ivCover);
                        }else{
                            if (imageStrs[0].startsWith("picture") || imageStrs[0].startsWith("examinationPlan")) {
                                loadImage(binding.ivCover,"https://files.learning-cloud.example/" + imageStrs[0]);
                            }else{
                                loadImage(binding.ivCover,"https://files.learning-cloud.example/" + imageStrs[0]);
                            }
                        }
                    }
                }
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_hwpx);
                Bitmap bitmap2=QrCodeUtil.createQRImage2(examShareUrl,70,70,bitmap);
                binding.ivQrCode.setImageBitmap(bitmap2);
            }
        }else if(shareType == 3){
            binding.layoutCourse.setVisibility(View.GONE);
            binding.layoutExam.setVisibility(View.GONE);
            binding.layoutSolution.setVisibility(View.VISIBLE);
            binding.tvQrCodeTitle.setText("方案二维码");
            HighSolutionBean highSolutionBean = (HighSolutionBean)getIntent().getSerializableExtra("shareBean");
            // The solution card gets its URL, name and content texts as separate string extras,
            // and its cover is always the fixed default image.
            solutionUrl = getIntent().getStringExtra("fanganUrl");
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_hwpx);
            Bitmap bitmap2=QrCodeUtil.createQRImage2(solutionUrl,70,70,bitmap);
            binding.ivQrCode.setImageBitmap(bitmap2);
            binding.tvCategory.setVisibility(View.GONE);
            binding.ivCover.setImageResource(R.mipmap.icon_fangan_default);
            String fanganContent1 = getIntent().getStringExtra("fanganContent1");
            String fanganContent2 = getIntent().getStringExtra("fanganContent2");
            String fanganContent3 = getIntent().getStringExtra("fanganContent3");
            String fanganName = getIntent().getStringExtra("fanganName");
            // Appending "" makes a missing name show as the text "null" instead of passing null to
            // setText.
            binding.tvName.setText(fanganName + "");
            // Each of the three content rows is shown only when its extra is non-empty; missing
            // extras keep the row hidden.
            if(!TextUtils.isEmpty(fanganContent1)){
                binding.tvContent1Label.setVisibility(View.VISIBLE);
                binding.tvContent1.setVisibility(View.VISIBLE);
                binding.tvContent1.setText(fanganContent1);
            }
            if(!TextUtils.isEmpty(fanganContent2)){
                binding.tvContent2Label.setVisibility(View.VISIBLE);
                binding.tvContent2.setVisibility(View.VISIBLE);
                binding.tvContent2.setText(fanganContent2);
            }
            if(!TextUtils.isEmpty(fanganContent3)){
                binding.tvContent3Label.setVisibility(View.VISIBLE);
                binding.tvContent3.setVisibility(View.VISIBLE);
                binding.tvContent3.setText(fanganContent3);
            }
        }
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isFastClick drops rapid repeat taps so one press starts one permission request.
                if(PubilcUitls.isFastClick()){
                    return;
                }
                // Saving is not done here; the permission helper receives the activity and
                // continues from there.
                ShareThreePermissions.requestStoragePermission(ShareThreeActivity.this);
            }
        });
        binding.btnShareChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(PubilcUitls.isFastClick()){
                    return;
                }
                // The bitmap is captured at tap time, so it includes the objective text only if
                // the background fetch has already finished.
                Bitmap bitmap = ScreenUtils.getBitmapByScrollView(binding.scrollView);
                // The last argument is 0 for the chat button and 1 for the timeline button.
                WeChatHelper.shareImage(ShareThreeActivity.this, bitmap, 0);
            }
        });
        binding.btnShareTimeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(PubilcUitls.isFastClick()){
                    return;
                }
                Bitmap bitmap = ScreenUtils.getBitmapByScrollView(binding.scrollView);
                WeChatHelper.shareImage(ShareThreeActivity.this, bitmap, 1);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results go to the same helper that made the request, so it can match the request code.
        ShareThreePermissions.onStoragePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public ViewStore getDataBindingConfig() {
        // Pairs the share layout with the view model that initViewModel assigned.
        return new ViewStore(R.layout.activity_share_three, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(PlaceholderViewModel.class);
    }

    /**
     * Every request carries a Referer header with the site address, and the assessment default
     * icon is shown while the image loads. The destroyed check keeps Glide from starting a load
     * for a destroyed activity, and any exception while building the request is only logged.
     */
    public final void loadImage(ImageView imageView,String url){
        if(!isDestroyed()){
            try {
                LazyHeaders.Builder builder = new
                        LazyHeaders.Builder();
                builder.addHeader("Referer","https://www.learning-cloud.example/");
                LazyHeaders headers = builder.build();
                GlideUrl glideUrl = new GlideUrl(url, headers);
                Glide.with(ShareThreeActivity.this).load(glideUrl).placeholder(R.mipmap.icon_ceping_default)
                        .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(1))).into(imageView);
            } catch (Exception e) {
                Log.e("exception",e.toString());
            }
        }
    }

    /**
     * Draws the assessment default icon with the same center crop and rounded corners as
     * loadImage, so empty covers match loaded ones.
     */
    public final void loadPlaceholder(ImageView imageView){
        if(!isDestroyed()){
            Glide.with(ShareThreeActivity.this).load(R.mipmap.icon_ceping_default).placeholder(R.mipmap.icon_ceping_default)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(1))).into(imageView);
        }
    }

}
