/*
 * Runs a feedback form where the user ticks one or more feedback categories, writes text under
 * per-category heading lines, attaches up to four pictures and sends everything as one JSON
 * request. On create it fetches the category list from a lookup endpoint and builds the grid from
 * it. It also wires listeners that keep the text, the list of selected names and the submit button
 * in step. Adding a picture runs a chain: storage permission, gallery pick, a request for an
 * upload link, a PUT of the file, then a request for a viewable link. The finished picture then
 * joins the shared pictures list, which the delete, preview and submit handlers all read.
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
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;

import app.learning.adapter.MianShowSuggestAdapter;
import app.net.callback.JsonCallback;
import app.net.callback.LoadingStringCallback;
import app.ui.util.ViewStore;
import app.databinding2.ExpandGridBinding;
import app.storage.ExtraKeys;
import app.viewmodel.PlaceholderViewModel;
import app.learning.core.widget.LoadingDialog;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.FileUtils;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.dialog.DeleteSuggestTypeDialogFragment;
import hw.code.learningcloud.dialog.PermissionDialogFragment;
import hw.code.learningcloud.pojo.CourseCategoryDetailBean;
import hw.code.learningcloud.pojo.CourseCategoryTypeBean;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.LangBean;
import hw.code.learningcloud.pojo.LookUpBean;
import hw.code.learningcloud.pojo.LookUpData;
import hw.code.learningcloud.pojo.MianShowSuggestBean;
import hw.code.learningcloud.pojo.SuggestPicBean;
import hw.code.learningcloud.pojo.TitleData;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for a feedback form with category headings and picture attachments. It also listens to
 * the confirm dialog, whose onTypeSelected callback strips a category's heading lines once the
 * user agrees. That callback is needed because deselecting a category whose heading already has
 * text cannot remove those lines by itself.
 */
public class MianShouFeedBackActivity extends BaseActivity  implements DeleteSuggestTypeDialogFragment.OnTypeSelectedListener {
    private PlaceholderViewModel viewModel;
    private ExpandGridBinding binding;

    /**
     * Category labels in the app language, in the order the lookup returned them. Filled once by
     * the lookup callback and then copied into suggestTypes.
     */
    private List<String> typeNames = new ArrayList<>();

    /**
     * One bean per label, index-aligned with the grid, so a tapped grid position picks its bean
     * directly. Each bean's selected flag is what the adapter draws.
     */
    private List<MianShowSuggestBean> suggestTypes = new ArrayList<>();
    private MianShowSuggestAdapter suggestTypeAdapter;

    /**
     * Names in the order the user selected them. Submission joins them with semicolons, and an
     * empty list keeps the submit button disabled.
     */
    private List<String> selectedTypeNames = new ArrayList<>();

    /**
     * Read from the launching intent and sent unchanged as sourceId. It is null when the extra was
     * not passed.
     */
    private String sourceId;
    /**
     * Number of the add tile last tapped, 1 to 4, or 0 before any tap. Read only when an upload
     * finishes, to choose which of icon5 to icon8 shows the new picture.
     */
    private int selectedPicSlot = 0;

    /**
     * Uploaded pictures in the order their uploads finished. Indexes 0 to 3 map to the delete
     * buttons icon1 to icon4 and the preview tiles icon5 to icon8. The list is sent as the picture
     * array on submit.
     */
    private List<SuggestPicBean> pictures = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ExpandGridBinding) getBinding();
        // The back arrow in the title bar simply finishes the activity; nothing typed is kept.
        TitleData title = new TitleData(getString(R.string.process_feedback), v -> finish());
        binding.setTitle(title);

        // May be null when the caller omits the extra; no check is made before it is submitted.
        sourceId = getIntent().getStringExtra(ExtraKeys.intentKeys.getKey());

        // Both lists are filled only inside the lookup callback below, so they are emptied before
        // the request starts.
        typeNames.clear();
        suggestTypes.clear();

        // Page 1 with a page size of 1000 asks for the whole lookup set in one reply. Only the
        // first entry of the returned list is used.
        HttpParams params = new HttpParams();
        params.put("pageNum", 1);
        params.put("pageSize", 1000);
        params.put("type", "tms_lookup_process_feedback");
        // JsonCallback parses the reply body into LookUpData before onSuccess runs.
        OkGo.<LookUpData>get("https://api.learning.example/api_gateway/aggregate/aggregate_msa/v0.1/basedatas").params(params).execute(new JsonCallback<LookUpData>(LookUpData.class) {
            @Override
            public void onSuccess(Response<LookUpData> response) {
                if (response != null && response.body() != null) {
                    //成功
                    LookUpData feedBackType = response.body();
                    // A missing or empty list leaves the grid without an adapter and shows no
                    // error toast.
                    if (feedBackType.getList() != null && feedBackType.getList().size() > 0) {
                        List<LookUpBean> feedBackTypeList = feedBackType.getList();
                        // The first entry's jsonData is itself a JSON string. The two-character
                        // sequences backslash-r and backslash-n are removed as literal text, not
                        // real line breaks, before Gson parses it.
                        String lookupStr = feedBackTypeList.get(0).getJsonData().replace("\\r", "").replace("\\n", "");
                        Gson gson = new Gson();
                        // Any failure in here, including a parse error or a null itemList, reaches
                        // the catch below and shows the load error toast. No grid is built in that
                        // case.
                        try {
                            CourseCategoryDetailBean bean = gson.fromJson(lookupStr, CourseCategoryDetailBean.class);
                            List<CourseCategoryTypeBean> itemList = bean.getItemList();
                            for (CourseCategoryTypeBean inner : itemList) {

                                LangBean item = inner.getItem();
                                // Any language code other than zh falls back to the en_US label,
                                // so English is the default for every other locale.
                                if (PubilcUitls.getLang().equals("zh")) {
                                    typeNames.add(item.getZh_CN());
                                } else {
                                    typeNames.add(item.getEn_US());
                                }
                            }

                            // Beans are built in the same order as typeNames, which keeps the grid
                            // position, the bean and the label aligned.
                            for (int i = 0; i < typeNames.size(); i++) {
                                MianShowSuggestBean temp = new MianShowSuggestBean();
                                temp.setName(typeNames.get(i));
                                suggestTypes.add(temp);
                            }

                            // The adapter is created only after a successful parse. Until then the
                            // grid is empty and taps do nothing.
                            suggestTypeAdapter = new MianShowSuggestAdapter(MianShouFeedBackActivity.this, suggestTypes);
                            binding.gridView.setAdapter(suggestTypeAdapter);


                            // Toggles the tapped category. Deselecting drops its name from the
                            // selection and edits or confirms removal of its heading. Selecting
                            // adds its name and appends an empty heading line. Both paths then
                            // refresh the submit button and redraw the grid.
                            binding.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    MianShowSuggestBean temp = suggestTypes.get(position);
                                    if (temp.isSelected()) {
                                        temp.setSelected(false);

                                        // Removes the first matching name from the selection list;
                                        // the text is handled separately below.
                                        selectedTypeNames.remove(temp.getName());

                                        // The text is split on newlines so each heading can be
                                        // matched at the start of its own line.
                                        final String remarkContent = binding.searchInput.getText().toString();

                                        String[] inputArr = remarkContent.split("\n");
                                        ArrayList<String> strArr = new ArrayList<>();
                                        for (String e : inputArr) {
                                            strArr.add(e);
                                        }

                                        String newInput = "";


                                        boolean hasSelected = false;

                                        Iterator<String> iterator = strArr.iterator();
                                        while (iterator.hasNext()) {
                                            String str = iterator.next();
                                            // Headings match with either the ASCII colon or the
                                            // full-width colon, because the user may type either.
                                            // The code itself always writes the full-width form.
                                            if (str.startsWith(temp.getName() + ":") || str.startsWith(temp.getName() + "：")) {
                                                // A line that is exactly the name plus a colon has
                                                // no content and is removed at once. Both colon
                                                // forms are one character, so one length check
                                                // covers them. E.g. for name UI, the line UI： has
                                                // length 3, equals UI: at 3, and is removed. The
                                                // line UI：slow has length 7 and is kept.
                                                if (str.length() == (temp.getName() + ":").length()) {
                                                    //这个可以删除
                                                    iterator.remove();
                                                    // The text is rebuilt and set after each removal,
                                                    // and the cursor is moved to the end so typing
                                                    // continues after the last line.
                                                    newInput = joinLines(strArr);
                                                    binding.searchInput.setText(newInput);
                                                    binding.searchInput.setSelection(binding.searchInput.getText().length());
                                                } else {
                                                    //该类型下已有内容，需弹窗确认
                                                    hasSelected = true;
                                                }
                                            }
                                        }

                                        // The category is already deselected at this point. The
                                        // dialog only decides whether its content lines are also
                                        // removed, which happens in onTypeSelected.
                                        if (hasSelected){
                                            // The dialog gets the category name so onTypeSelected
                                            // can tell which heading to strip.
                                            DeleteSuggestTypeDialogFragment dialog = new DeleteSuggestTypeDialogFragment(MianShouFeedBackActivity.this,temp.getName());
                                            dialog.setListener(MianShouFeedBackActivity.this);
                                            dialog.show(MianShouFeedBackActivity.this.getSupportFragmentManager(), "suggestTypeDialogFragment");
                                        }

                                    } else {
                                        // Selecting a category marks the bean and records the name
                                        // before any text change, so the submit check below sees
                                        // it.
                                        temp.setSelected(true);
                                        selectedTypeNames.add(temp.getName());

                                        //插入字符串
                                        String content = binding.searchInput.getText().toString();
                                        // Empty text gets the heading alone, with no leading
                                        // newline.
                                        if (TextUtils.isEmpty(content)) {
                                            //直接添加
                                            binding.searchInput.setText(temp.getName() + "：");
                                            binding.searchInput.setSelection(binding.searchInput.getText().length());
                                        } else {


                                            // Length before appending, used for the 500-character
                                            // check below.
                                            int currLen = content.length();

                                            boolean lastAppend = false;

                                            // If any line already starts with this heading,
                                            // nothing is appended. Reselecting a category whose
                                            // lines were kept therefore does not duplicate the
                                            // heading.
                                            String[] inputArr = content.split("\n");
                                            for (String str : inputArr) {
                                                if (str != null && (str.startsWith(temp.getName() + ":") || str.startsWith(temp.getName() + "："))) {
                                                    //这里有这个开头
                                                    lastAppend = true;
                                                }
                                            }

                                            if (!lastAppend) {


                                                // 500 is the same limit shown by the counter in
                                                // label2. For example, a 4-character name with 490
                                                // characters already typed gives 6 + 490 = 496, so
                                                // the line is appended.
                                                if ((temp.getName().length() + 2) + currLen > 500) {
                                                    // The category stays selected even when its heading
                                                    // is not appended because of the limit.
                                                    showToast("字数已超500");
                                                } else {
                                                    //追加换行
                                                    String newStr = content + "\n" + temp.getName() + "：";
                                                    binding.searchInput.setText(newStr);
                                                    binding.searchInput.setSelection(binding.searchInput.getText().length());
                                                }

                                            }


                                        }
                                    }

                                    // Runs after every toggle because the selection list changed,
                                    // and a non-empty selection is one of the two conditions for
                                    // enabling submit.
                                    updateSubmitButton();

                                    // Redraws the grid so the changed selected flag shows on the
                                    // tapped tile.
                                    suggestTypeAdapter.notifyDataSetChanged();
                                }
                            });

                        } catch (Exception exception) {
                            // The exception text is only logged; the grid stays without an
                            // adapter.
                            showToast(getString(R.string.get_data_error));
                            Log.e("exception", exception.toString());
                        }


                    }
                }
            }

            @Override
            public void onError(Response<LookUpData> response) {
                super.onError(response);
                // A network or HTTP failure of the lookup shows the same error toast as a parse
                // failure.
                showToast(getString(R.string.get_data_error));
            }


        });


        // Posts both events on the default EventBus before finishing, so subscribers elsewhere in
        // the app can react. The event names are passed exactly as written.
        binding.label3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new EventBusData("turn_to_shouye_index", ""));
                EventBus.getDefault().post(new EventBusData("close_learn_activity", ""));
                finish();
            }
        });

        // Deletes the picture at index 0 if there is one. Later pictures shift down one index, and
        // refreshPictureSlots redraws all four slots from the list, so the tiles always show list
        // order.
        binding.icon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pictures.size() > 0) {
                    pictures.remove(0);
                }

                refreshPictureSlots(pictures);
            }
        });

        // Deletes index 1 only when at least two pictures exist, then redraws from the shortened
        // list.
        binding.icon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pictures.size() > 1) {
                    pictures.remove(1);
                }
                refreshPictureSlots(pictures);
            }
        });

        // Deletes index 2 only when at least three pictures exist, then redraws.
        binding.icon3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pictures.size() > 2) {
                    pictures.remove(2);
                }
                refreshPictureSlots(pictures);
            }
        });

        // Deletes index 3 only when four pictures exist, then redraws.
        binding.icon4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pictures.size() > 3) {
                    pictures.remove(3);
                }
                refreshPictureSlots(pictures);
            }
        });

        // Opens the first picture full screen, passing its remote link under picUrl with type url.
        // Nothing happens when the list is empty.
        binding.icon5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pictures.size() > 0) {
                    String picUrl = pictures.get(0).getLocalUrl();
                    Intent intent = new Intent(MianShouFeedBackActivity.this, PICShowActivity.class);
                    intent.putExtra("picUrl", picUrl);
                    intent.putExtra("type", "url");
                    startActivity(intent);
                }
            }
        });

        // Same preview as the first tile, for index 1.
        binding.icon6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pictures.size() > 1) {
                    String picUrl = pictures.get(1).getLocalUrl();
                    Intent intent = new Intent(MianShouFeedBackActivity.this, PICShowActivity.class);
                    intent.putExtra("picUrl", picUrl);
                    intent.putExtra("type", "url");
                    startActivity(intent);
                }
            }
        });

        // Same preview for index 2.
        binding.icon7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pictures.size() > 2) {
                    String picUrl = pictures.get(2).getLocalUrl();
                    Intent intent = new Intent(MianShouFeedBackActivity.this, PICShowActivity.class);
                    intent.putExtra("picUrl", picUrl);
                    intent.putExtra("type", "url");
                    startActivity(intent);
                }
            }
        });

        // Same preview for index 3.
        binding.icon8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pictures.size() > 3) {
                    String picUrl = pictures.get(3).getLocalUrl();
                    Intent intent = new Intent(MianShouFeedBackActivity.this, PICShowActivity.class);
                    intent.putExtra("picUrl", picUrl);
                    intent.putExtra("type", "url");
                    startActivity(intent);
                }
            }
        });


        // The tile number is stored before the permission check because the upload finishes later,
        // asynchronously. PicLinkCallback reads this field then to pick the preview view.
        binding.layoutB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选择第一张图
                selectedPicSlot = 1;
                checkStoragePermission();
            }
        });

        // Marks slot 2 and starts the same permission and pick chain.
        binding.layoutC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选择第二张图
                selectedPicSlot = 2;
                checkStoragePermission();
            }
        });

        // Marks slot 3 and starts the same chain.
        binding.layoutD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选择第三张图
                selectedPicSlot = 3;
                checkStoragePermission();
            }
        });

        // Marks slot 4 and starts the same chain.
        binding.layoutE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选择第四张图
                selectedPicSlot = 4;
                checkStoragePermission();
            }
        });


        // Only afterTextChanged does work; it runs after every edit, including the setText calls
        // made by the category handlers.
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString();
                // The counter shows the raw length, spaces and newlines included. E.g. 12
                // characters shows 12/500. The field is not capped here; only the heading append
                // checks the limit.
                binding.label2.setText(content.length() + "/500");

                // Re-evaluated on each edit because emptiness of the text is one of the two enable
                // conditions.
                updateSubmitButton();
            }
        });

        // Shows the loading dialog first. Each exit below must dismiss it: empty text, a
        // non-success status, a JSON parse failure and a network error.
        binding.label1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap and replaces the field's previous one.
                loadingDialog = new LoadingDialog(MianShouFeedBackActivity.this, getString(R.string.Submitting), true, null);
                if (!isDestroyed()) {
                    if (loadingDialog != null && !loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                }

                // Trimmed here, so text made only of spaces is rejected. updateSubmitButton does
                // not trim, so the button can be enabled for such text.
                final String remarkContent = binding.searchInput.getText().toString().trim();
                if (TextUtils.isEmpty(remarkContent)) {
                    showToast(getString(R.string.content_not_null));
                    if (!isDestroyed()) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                    return;
                }

                // Joins the selected names with semicolons and no trailing separator. E.g. A, B, C
                // gives A;B;C, and no selection gives an empty string.
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < selectedTypeNames.size(); i++) {
                    String temp = selectedTypeNames.get(i);
                    if (i == 0) {
                        builder.append(temp);
                    } else {
                        builder.append(";").append(temp);
                    }
                }

                HashMap<String, String> params = new HashMap<>();

                // One JSON object per uploaded picture, in list order.
                JSONArray picInfos = new JSONArray();

                // A failure partway keeps the entries already added, and the submission still goes
                // ahead with them.
                try {
                    for (SuggestPicBean temp : pictures) {
                        JSONObject jsonObject = new JSONObject();
                        // The bucket name matches the one used when the upload link was requested.
                        // file_key is the object key the file was stored under, which lets the
                        // server find it.
                        jsonObject.put("batch_name", "gtsls-public-bjprod");
                        jsonObject.put("file_key", temp.getUuid());
                        jsonObject.put("file_name", temp.getFileName());
                        jsonObject.put("file_type", temp.getFileType());
                        jsonObject.put("file_size", temp.getFileSize());
                        picInfos.put(jsonObject);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // The picture array is sent as a JSON string inside the map, not as a nested
                // array.
                params.put("ext9", picInfos.toString());

                params.put("ext1", builder.toString());
                params.put("ext0", "gtsls-public-bjprod");
                // The trimmed text goes under trainingPurpose, and the type is the fixed string 6.
                params.put("trainingPurpose", remarkContent);


                params.put("sourceId", sourceId);

                params.put("type", "6");


                // Gson turns the string map into a flat JSON object, and upJson sends it as the
                // request body.
                Gson gson = new Gson();
                String json = gson.toJson(params);

                OkGo.<String>post("https://api.learning.example/api_gateway/mscms_msa/v1.0/cooperation_requests").upJson(json).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        // A null body skips every branch below, so no toast is shown and no
                        // dismiss happens on that path.
                        if (response.body() != null) {

                            try {
                                JSONObject temp = new JSONObject(response.body());
                                int status = temp.optInt("status");
                                String msg = temp.optString("msg");

                                // Status 1 means success. A missing status reads as 0 through
                                // optInt, so it takes the failure branch.
                                if (status == 1) {
                                    if (!isDestroyed()) {
                                        if (loadingDialog != null && loadingDialog.isShowing()) {
                                            loadingDialog.dismiss();
                                        }
                                    }

                                    showToast(getString(R.string.commit_success));
                                    //成功
                                    binding.contentLayout.setVisibility(View.GONE);

                                    // On success the form is hidden and the result layout is shown
                                    // in its place; the screen is not closed.
                                    binding.layoutA.setVisibility(View.VISIBLE);
                                } else {
                                    if (!isDestroyed()) {
                                        if (loadingDialog != null && loadingDialog.isShowing()) {
                                            loadingDialog.dismiss();
                                        }
                                    }

                                    // The server's msg is shown as-is. It may be empty when the
                                    // reply has none, because optString returns an empty string.
                                    showToast(msg);
                                }
                            } catch (JSONException e) {
                                // A body that is not JSON dismisses the dialog and shows the
                                // generic error toast.
                                if (!isDestroyed()) {
                                    if (loadingDialog != null && loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                    }
                                }
                                e.printStackTrace();
                                showToast(getString(R.string.get_data_error));
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network or HTTP failure: dismiss the dialog if the activity still
                        // exists, then show the error toast.
                        if (!isDestroyed()) {
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                        showToast(getString(R.string.get_data_error));
                    }
                });


            }
        });


    }

    private LoadingDialog loadingDialog;

    /**
     * Gives BaseActivity the layout and view model. viewModel is whatever initViewModel assigned
     * before this call, or null if it has not run yet.
     */
    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_mianshou_feedback, viewModel);
    }

    @Override
    public void initViewModel() {
        // Obtains the view model through BaseActivity's helper and stores it for
        // getDataBindingConfig.
        viewModel = getViewModel(PlaceholderViewModel.class);
    }


    /**
     * 检查存储权限是否打开
     */
    private void checkStoragePermission() {
        // Checks write access to external storage. Request code 7 links the system answer to
        // onRequestPermissionsResult. If access is already granted, the gallery opens at once.
        int permission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            //没有权限，申请
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 7);
        } else {
            //开始选择图片
            openImagePicker();

        }
    }

    /**
     * Only request code 7 is handled, and only the first grant result decides. An empty result
     * array, which the system returns when the request is cancelled, counts as a denial and opens
     * the settings dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 7) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //用户允许了；打开图片
                openImagePicker();
            } else {
                // On denial a dialog explains the storage permission. The gallery is not opened,
                // so the chosen slot stays unused until the next tap.
                PermissionDialogFragment dialog =
                        new PermissionDialogFragment(
                                this,
                                getString(R.string.permissionsdcard),
                                getString(R.string.open_permission_sdcard),
                                0
                        );

                dialog.show(getSupportFragmentManager(), "permissionDialogFragment");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 打开相册
     */
    private void openImagePicker() {
        // Request code 3 routes the picked image back to onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 3);
    }

    /**
     * Handles the gallery result. It resolves the file, checks size and type, creates an object
     * key and asks for an upload link, which starts the callback chain. Other request codes are
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //相册
        if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // Any exception from here on, such as a path that cannot be resolved, is
                    // caught below and shown as a toast.
                    Uri uri = data.getData();

                    String path = FileUtils.getPath(this.getApplicationContext(), uri);
                    File file = new File(path);

                    // 8 * 1024 * 1024 is 8,388,608 bytes. A file of exactly that size passes and
                    // one byte more is rejected. File.length returns 0 for a missing file, so this
                    // check alone does not reject one.
                    if (file.length() > 8 * 1024 * 1024) {
                        showToast(getString(R.string.not_bigger_pic));
                        return;
                    }

                    String fileName = file.getName();

                    fileName = fileName.toLowerCase();

                    // Only the ending of the name is checked, after lowercasing. E.g. photo.JPG
                    // becomes photo.jpg and passes, while photo.webp is rejected.
                    boolean valid = fileName.endsWith("jpg") || fileName.endsWith("jpeg") || fileName.endsWith("png") || fileName.endsWith("gif");

                    if (!valid) {
                        showToast(getString(R.string.only_support_format));
                        return;
                    }


                    //获取上传url
                    String objectKey = UUID.randomUUID().toString().replace("-", "");
                    // The object key is a fresh random UUID with its four dashes removed, leaving
                    // 32 hex characters. It travels through every later callback and is finally
                    // sent as file_key.
                    HttpParams httpParams = new HttpParams();
                    httpParams.put("key", objectKey);
                    httpParams.put("bucketName", "gtsls-public-bjprod");
                    // The content type is guessed from the file name and must match the
                    // Content-Type header on the PUT that follows.
                    httpParams.put("contentType", HttpUtils.guessMimeType(file.getName()).toString());


                    //get请求
                    OkGo.<String>get("https://api.learning.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/upload/getLink").params(httpParams).execute(new UploadUrlCallback(this, file, objectKey));

                } catch (Exception exception) {
                    Log.e("exception", exception.toString());
                    Toast.makeText(this, R.string.process_crash, Toast.LENGTH_SHORT).show();
                }

            } else {
                // A cancelled or failed pick is only logged; no message is shown.
                Log.i("feedback", "失败");
            }
        }
    }


    @Override
    public void onTypeSelected(String name) {
        final String remarkContent = binding.searchInput.getText().toString();

        String[] inputArr = remarkContent.split("\n");
        ArrayList<String> strArr = new ArrayList<>();
        for (String e : inputArr) {
            strArr.add(e);
        }

        String newInput = "";

        Iterator<String> iterator = strArr.iterator();
        while (iterator.hasNext()) {
            String str = iterator.next();
            if (str.startsWith(name + ":") || str.startsWith(name + "：")) {
                iterator.remove();
                newInput = joinLines(strArr);
                binding.searchInput.setText(newInput);
                binding.searchInput.setSelection(binding.searchInput.getText().length());
            }
        }
    }

    /**
     * First link of the upload chain. It keeps the activity, file and key, and the later callbacks
     * reach all three through their reference to this object.
     */
    public class UploadUrlCallback extends StringCallback {
        final MianShouFeedBackActivity activity;
        final File file;

        final String key;


        public UploadUrlCallback(MianShouFeedBackActivity activity, File file, String key) {
            this.activity = activity;
            this.file = file;
            this.key = key;
        }

        @Override
        public void onSuccess(Response<String> response) {
            try {
                JSONObject temp = new JSONObject(response.body());
                int status = temp.optInt("status");
                String msg = temp.optString("msg");
                // On success, data holds the link that the file is PUT to.
                String data = temp.optString("data");

                // Only status 1 continues the chain; any other status shows the server message and
                // stops.
                if (status == 1) {
                    //成功返回了
                    MediaType mediaType = HttpUtils.guessMimeType(file.getName());
                    // The body is built from the file itself with the type guessed from its name.
                    RequestBody requestBody = RequestBody.create(mediaType, file);

                    PreferenceUtil.commitString("notoken", "123");
                    // The file is PUT straight to the returned link, with the same content type
                    // the link was requested for.
                    OkGo.<String>put(data)
                            .headers("Content-Type", mediaType.toString())
                            .upRequestBody(requestBody).execute(new PutFileCallback(this, MianShouFeedBackActivity.this));


                } else {
                    //失败了
                    activity.showToast(msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A reply that is not JSON stops the chain with the generic error toast.
                activity.showToast(activity.getString(R.string.get_data_error));
            }


        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // A network failure while fetching the link also stops the chain with a toast.
            activity.showToast(activity.getString(R.string.get_data_error));
        }
    }


    /**
     * Redraws the four slots from the list after a delete. Everything is reset to empty first,
     * then n pictures fill n tiles and the next frame is shown with its add tile. E.g. two
     * pictures: frames one and two show previews and delete buttons, frame three shows its add
     * tile, and frame four stays invisible. Any count of three or more takes the last branch.
     */
    private void refreshPictureSlots(List<SuggestPicBean> pictures) {

        binding.frameFirst.setVisibility(View.INVISIBLE);
        binding.frameSecond.setVisibility(View.INVISIBLE);
        binding.frameThird.setVisibility(View.INVISIBLE);
        binding.frameFourth.setVisibility(View.INVISIBLE);

        binding.icon1.setVisibility(View.GONE);
        binding.icon2.setVisibility(View.GONE);
        binding.icon3.setVisibility(View.GONE);
        binding.icon4.setVisibility(View.GONE);

        binding.icon5.setVisibility(View.GONE);
        binding.icon6.setVisibility(View.GONE);
        binding.icon7.setVisibility(View.GONE);
        binding.icon8.setVisibility(View.GONE);

        binding.layoutB.setVisibility(View.VISIBLE);
        binding.layoutC.setVisibility(View.VISIBLE);
        binding.layoutD.setVisibility(View.VISIBLE);
        binding.layoutE.setVisibility(View.VISIBLE);

        // With no pictures, only the first frame is shown, holding its add tile.
        if (pictures.size() == 0) {
            binding.frameFirst.setVisibility(View.VISIBLE);
        } else if (pictures.size() == 1) {
            binding.frameFirst.setVisibility(View.VISIBLE);
            binding.icon1.setVisibility(View.VISIBLE);
            binding.icon5.setVisibility(View.VISIBLE);
            binding.layoutB.setVisibility(View.GONE);

            SuggestPicBean temp = pictures.get(0);
            // Glide loads the remote link stored as localUrl and shows the placeholder image until
            // it arrives.
            Glide.with(MianShouFeedBackActivity.this).load(temp.getLocalUrl()).placeholder(R.mipmap.icon_pic_bg).into(binding.icon5);

            binding.frameSecond.setVisibility(View.VISIBLE);
        } else if (pictures.size() == 2) {
            binding.frameFirst.setVisibility(View.VISIBLE);
            binding.icon1.setVisibility(View.VISIBLE);
            binding.icon5.setVisibility(View.VISIBLE);
            binding.layoutB.setVisibility(View.GONE);

            SuggestPicBean temp1 = pictures.get(0);

            Glide.with(MianShouFeedBackActivity.this).load(temp1.getLocalUrl()).placeholder(R.mipmap.icon_pic_bg).into(binding.icon5);

            binding.frameSecond.setVisibility(View.VISIBLE);
            binding.icon2.setVisibility(View.VISIBLE);
            binding.icon6.setVisibility(View.VISIBLE);
            binding.layoutC.setVisibility(View.GONE);

            SuggestPicBean temp2 = pictures.get(1);
            Glide.with(MianShouFeedBackActivity.this).load(temp2.getLocalUrl()).placeholder(R.mipmap.icon_pic_bg).into(binding.icon6);

            binding.frameThird.setVisibility(View.VISIBLE);
        } else {
            binding.frameFirst.setVisibility(View.VISIBLE);
            binding.icon1.setVisibility(View.VISIBLE);
            binding.icon5.setVisibility(View.VISIBLE);
            binding.layoutB.setVisibility(View.GONE);

            SuggestPicBean temp1 = pictures.get(0);
            Glide.with(MianShouFeedBackActivity.this).load(temp1.getLocalUrl()).placeholder(R.mipmap.icon_pic_bg).into(binding.icon5);

            binding.frameSecond.setVisibility(View.VISIBLE);
            binding.icon2.setVisibility(View.VISIBLE);
            binding.icon6.setVisibility(View.VISIBLE);
            binding.layoutC.setVisibility(View.GONE);

            SuggestPicBean temp2 = pictures.get(1);
            Glide.with(MianShouFeedBackActivity.this).load(temp2.getLocalUrl()).placeholder(R.mipmap.icon_pic_bg).into(binding.icon6);

            binding.frameThird.setVisibility(View.VISIBLE);
            binding.icon3.setVisibility(View.VISIBLE);
            binding.icon7.setVisibility(View.VISIBLE);
            binding.layoutD.setVisibility(View.GONE);

            SuggestPicBean temp3 = pictures.get(2);
            Glide.with(MianShouFeedBackActivity.this).load(temp3.getLocalUrl()).placeholder(R.mipmap.icon_pic_bg).into(binding.icon7);

            binding.frameFourth.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Second link of the chain. It runs when the PUT finishes, is built with the activity for
     * LoadingStringCallback, and keeps the first callback so the key and file stay reachable.
     */
    public class PutFileCallback extends LoadingStringCallback {
        final UploadUrlCallback uploadUrlCallback;

        public PutFileCallback(UploadUrlCallback uploadUrlCallback, Activity activity) {
            super(activity);

            this.uploadUrlCallback = uploadUrlCallback;
        }

        @Override
        public void onSuccess(Response<String> response) {
            //上传成功，获取图片链接
            OkGo.<String>get("https://api.learning.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/download/getlinkbykey?bucketName=gtsls-public-bjprod&objectKey="
                    + uploadUrlCallback.key).execute(new PicLinkCallback(this));
        }
    }

    /**
     * Joins lines with one newline between them and none at the end. E.g. a and b give a, newline,
     * b; an empty list gives an empty string.
     */
    private String joinLines(ArrayList<String> arrayList) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < arrayList.size(); i++) {
            if (i == 0) {
                builder.append(arrayList.get(i));
            } else {
                builder.append("\n").append(arrayList.get(i));
            }
        }

        return builder.toString();
    }

    /**
     * Last link of the chain. It turns the viewable link into a picture bean, adds it to the
     * activity's list and updates the tiles, reaching the activity, file and key through
     * putFileCallback.uploadUrlCallback.
     */
    public class PicLinkCallback extends StringCallback {

        final PutFileCallback putFileCallback;

        public PicLinkCallback(PutFileCallback putFileCallback) {
            this.putFileCallback = putFileCallback;
        }

        @Override
        public void onSuccess(Response<String> response) {

            if (response.body() != null) {
                // Stops if the activity was destroyed while the requests ran, because everything
                // below touches its views and list.
                if (putFileCallback.uploadUrlCallback.activity.isDestroyed()) {
                    return;
                }

                try {
                    JSONObject temp = new JSONObject(response.body());
                    int status = temp.optInt("status");
                    if (status == 1) {
                        //成功了
                        String linkUrl = temp.getString("data");

                        //添加到集合, 并显示在图片框上
                        SuggestPicBean bean = new SuggestPicBean();
                        bean.setHasPic(true);
                        bean.setLocalUrl(linkUrl);
                        bean.setUuid(putFileCallback.uploadUrlCallback.key);

                        String fileName = putFileCallback.uploadUrlCallback.file.getName();
                        // Takes the text after the last dot. E.g. a.b.png gives png. With no dot,
                        // lastIndexOf returns -1, so the whole name is used.
                        String type = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
                        bean.setFileName(fileName);
                        bean.setFileType(type);

                        // Size comes from FileUtils and is sent unchanged as file_size on submit.
                        bean.setFileSize(FileUtils.GetFileSize(putFileCallback.uploadUrlCallback.file));

                        // The bean is added before the view updates, so the size checks below
                        // count the new picture; the first upload lands in the size 1 branch.
                        putFileCallback.uploadUrlCallback.activity.pictures.add(bean);

                        //刷新界面
                        if (putFileCallback.uploadUrlCallback.activity.selectedPicSlot == 1) {
                            // The preview view follows the add tile that was tapped, not the
                            // picture's index in the list.
                            Glide.with(putFileCallback.uploadUrlCallback.activity).load(linkUrl).placeholder(R.mipmap.icon_pic_bg).into(putFileCallback.uploadUrlCallback.activity.binding.icon5);
                        } else if (putFileCallback.uploadUrlCallback.activity.selectedPicSlot == 2) {
                            Glide.with(putFileCallback.uploadUrlCallback.activity).load(linkUrl).placeholder(R.mipmap.icon_pic_bg).into(putFileCallback.uploadUrlCallback.activity.binding.icon6);
                        } else if (putFileCallback.uploadUrlCallback.activity.selectedPicSlot == 3) {
                            Glide.with(putFileCallback.uploadUrlCallback.activity).load(linkUrl).placeholder(R.mipmap.icon_pic_bg).into(putFileCallback.uploadUrlCallback.activity.binding.icon7);
                        } else if (putFileCallback.uploadUrlCallback.activity.selectedPicSlot == 4) {
                            Glide.with(putFileCallback.uploadUrlCallback.activity).load(linkUrl).placeholder(R.mipmap.icon_pic_bg).into(putFileCallback.uploadUrlCallback.activity.binding.icon8);
                        }


                        // Tile layout is set by the new list size: size n shows n previews with
                        // delete buttons, plus the next frame holding its add tile. Four or more
                        // fills all four frames and hides every add tile.
                        if (putFileCallback.uploadUrlCallback.activity.pictures.size() == 0) {

                            putFileCallback.uploadUrlCallback.activity.binding.layoutB.setVisibility(View.VISIBLE);
                            putFileCallback.uploadUrlCallback.activity.binding.icon5.setVisibility(View.GONE);
                            putFileCallback.uploadUrlCallback.activity.binding.frameFirst.setVisibility(View.VISIBLE);
                            putFileCallback.uploadUrlCallback.activity.binding.frameSecond.setVisibility(View.INVISIBLE);
                            putFileCallback.uploadUrlCallback.activity.binding.frameThird.setVisibility(View.INVISIBLE);
                            putFileCallback.uploadUrlCallback.activity.binding.frameFourth.setVisibility(View.INVISIBLE);
                        } else if (putFileCallback.uploadUrlCallback.activity.pictures.size() == 1) {
                            //第一张图，显示
                            putFileCallback.uploadUrlCallback.activity.binding.layoutB.setVisibility(View.GONE);
                            putFileCallback.uploadUrlCallback.activity.binding.icon5.setVisibility(View.VISIBLE);
                            putFileCallback.uploadUrlCallback.activity.binding.icon1.setVisibility(View.VISIBLE);

                            //显示第二张
                            putFileCallback.uploadUrlCallback.activity.binding.frameFirst.setVisibility(View.VISIBLE);
                            putFileCallback.uploadUrlCallback.activity.binding.frameSecond.setVisibility(View.VISIBLE);
                            putFileCallback.uploadUrlCallback.activity.binding.frameThird.setVisibility(View.INVISIBLE);
                            putFileCallback.uploadUrlCallback.activity.binding.frameFourth.setVisibility(View.INVISIBLE);

                        } else if (putFileCallback.uploadUrlCallback.activity.pictures.size() == 2) {
                            //第一张图，显示
                            putFileCallback.uploadUrlCallback.activity.binding.layoutB.setVisibility(View.GONE);
                            putFileCallback.uploadUrlCallback.activity.binding.icon5.setVisibility(View.VISIBLE);
                            putFileCallback.uploadUrlCallback.activity.binding.icon1.setVisibility(View.VISIBLE);

                            putFileCallback.uploadUrlCallback.activity.binding.layoutC.setVisibility(View.GONE);
                            putFileCallback.uploadUrlCallback.activity.binding.icon6.setVisibility(View.VISIBLE);
                            putFileCallback.uploadUrlCallback.activity.binding.icon2.setVisibility(View.VISIBLE);

                            //显示前3张
                            putFileCallback.uploadUrlCallback.activity.binding.frameFirst.setVisibility(View.VISIBLE);
                            putFileCallback.uploadUrlCallback.activity.binding.frameSecond.setVisibility(View.VISIBLE);
                            putFileCallback.uploadUrlCallback.activity.binding.frameThird.setVisibility(View.VISIBLE);
                            putFileCallback.uploadUrlCallback.activity.binding.frameFourth.setVisibility(View.INVISIBLE);

                        } else if (putFileCallback.uploadUrlCallback.activity.pictures.size() == 3) {

                            putFileCallback.uploadUrlCallback.activity.binding.layoutB.setVisibility(View.GONE);
                            putFileCallback.uploadUrlCallback.activity.binding.icon5.setVisibility(View.VISIBLE);
                            putFileCallback.uploadUrlCallback.activity.binding.icon1.setVisibility(View.VISIBLE);

                            putFileCallback.uploadUrlCallback.activity.binding.layoutC.setVisibility(View.GONE);
                            putFileCallback.uploadUrlCallback.activity.binding.icon6.setVisibility(View.VISIBLE);
                            putFileCallback.uploadUrlCallback.activity.binding.icon2.setVisibility(View.VISIBLE);

                            putFileCallback.uploadUrlCallback.activity.binding.layoutD.setVisibility(View.GONE);
                            putFileCallback.uploadUrlCallback.activity.binding.icon7.setVisibility(View.VISIBLE);
                            putFileCallback.uploadUrlCallback.activity.binding.icon3.setVisibility(View.VISIBLE);

                            putFileCallback.uploadUrlCallback.activity.binding.frameFirst.setVisibility(View.VISIBLE);
                            putFileCallback.uploadUrlCallback.activity.binding.frameSecond.setVisibility(View.VISIBLE);
                            putFileCallback.uploadUrlCallback.activity.binding.frameThird.setVisibility(View.VISIBLE);
                            putFileCallback.uploadUrlCallback.activity.binding.frameFourth.setVisibility(View.VISIBLE);
                        } else {

                            putFileCallback.uploadUrlCallback.activity.binding.layoutB.setVisibility(View.GONE);
                            putFileCallback.uploadUrlCallback.activity.binding.icon5.setVisibility(View.VISIBLE);
                            putFileCallback.uploadUrlCallback.activity.binding.icon1.setVisibility(View.VISIBLE);

                            putFileCallback.uploadUrlCallback.activity.binding.layoutC.setVisibility(View.GONE);
                            putFileCallback.uploadUrlCallback.activity.binding.icon6.setVisibility(View.VISIBLE);
                            putFileCallback.uploadUrlCallback.activity.binding.icon2.setVisibility(View.VISIBLE);

                            putFileCallback.uploadUrlCallback.activity.binding.layoutD.setVisibility(View.GONE);
                            putFileCallback.uploadUrlCallback.activity.binding.icon7.setVisibility(View.VISIBLE);
                            putFileCallback.uploadUrlCallback.activity.binding.icon3.setVisibility(View.VISIBLE);


                            putFileCallback.uploadUrlCallback.activity.binding.layoutE.setVisibility(View.GONE);
                            putFileCallback.uploadUrlCallback.activity.binding.icon8.setVisibility(View.VISIBLE);
                            putFileCallback.uploadUrlCallback.activity.binding.icon4.setVisibility(View.VISIBLE);

                            putFileCallback.uploadUrlCallback.activity.binding.icon1.setVisibility(View.VISIBLE);
                            putFileCallback.uploadUrlCallback.activity.binding.icon2.setVisibility(View.VISIBLE);
                            putFileCallback.uploadUrlCallback.activity.binding.icon3.setVisibility(View.VISIBLE);
                            putFileCallback.uploadUrlCallback.activity.binding.icon4.setVisibility(View.VISIBLE);

                            putFileCallback.uploadUrlCallback.activity.binding.frameFirst.setVisibility(View.VISIBLE);
                            putFileCallback.uploadUrlCallback.activity.binding.frameSecond.setVisibility(View.VISIBLE);
                            putFileCallback.uploadUrlCallback.activity.binding.frameThird.setVisibility(View.VISIBLE);
                            putFileCallback.uploadUrlCallback.activity.binding.frameFourth.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // A non-success reply without msg is dropped silently, and the picture is
                        // not added.
                        if (temp.has("msg")) {
                            String msg = temp.getString("msg");
                            putFileCallback.uploadUrlCallback.activity.showToast(msg);
                        }
                    }

                } catch (Exception exception) {
                    // Parse errors are only logged, so the user sees no message.
                    Log.e("exception", exception.toString());
                }
            }
        }
    }

    /**
     * Enables submit only when the text is non-empty and at least one category is selected. The
     * text is not trimmed here, so spaces count. Background and text colour follow the same state.
     */
    private void updateSubmitButton() {
        if (TextUtils.isEmpty(binding.searchInput.getText().toString()) || selectedTypeNames.size() <= 0) {
            //不可提交状态
            binding.label1.setEnabled(false);
            binding.label1.setBackgroundResource(R.drawable.shape_ms_fb_commit_unenable);
            binding.label1.setTextColor(Color.parseColor("#666666"));
        } else {
            //可以提交
            binding.label1.setEnabled(true);
            binding.label1.setBackgroundResource(R.drawable.shape_ms_fb_commit_enable);
            binding.label1.setTextColor(Color.parseColor("#ffffff"));
        }
    }
}
