/*
 * Shows a form for adding a note to a bookmark and submits it. onCreate reads five string extras
 * from the launching intent, shows ext5 and a position decoded from the contentIndex JSON, and
 * wires the submit label. A tap builds a JSON body from the extras plus the typed text and hands
 * it to the view model. The observer set up by addBookmark then confirms, posts a refresh event
 * and closes the screen. That observer is registered once, at the end of onCreate, so it is in
 * place before any tap can send a request.
 */
package hw.code.learningcloud.page.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;

import app.databinding2.InputBinding;
import app.viewmodel.WriteBookmarkViewModel;

import app.storage.ExtraKeys;
import app.ui.util.ViewStore;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.MyTimeUtils;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.home.EventBusBean;
import hw.code.learningcloud.pojo.videoplay.BookMarkBean;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public class WriteBookMarkActivity extends BaseActivity {
    public WriteBookmarkViewModel viewModel;
    public InputBinding binding;

    /**
     * These values are copied unchanged from intent extras in onCreate and sent back verbatim in
     * the submit body; an extra missing from the intent leaves its field null.
     */
    public String courseId;
    public String courseIndexPath;
    public String coursewareId;
    public String contentIndex;
    public String ext5;

    @Override
    public ViewStore getDataBindingConfig() {
        // Passes the viewModel field as it is at call time, so it is null unless initViewModel has
        // already run.
        return new ViewStore(R.layout.activity_write_bookmark, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(WriteBookmarkViewModel.class);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (InputBinding) getBinding();
        TitleData titleData = new TitleData(getString(R.string.add_bookmark), v -> finish());
        binding.setTitle(titleData);

        courseId = getIntent().getStringExtra(ExtraKeys.intentKeys.getCourseId());
        courseIndexPath = getIntent().getStringExtra(ExtraKeys.intentKeys.getCourseIndexPath());
        coursewareId = getIntent().getStringExtra(ExtraKeys.intentKeys.getCoursewareId());
        contentIndex = getIntent().getStringExtra(ExtraKeys.intentKeys.getContentIndex());
        ext5 = getIntent().getStringExtra(ExtraKeys.intentKeys.getExt5());
        binding.labelTwo.setText(ext5);
        try {
            // contentIndex holds a JSON object; only its markType and markPosition keys are read
            // for display, while the raw string itself is what gets submitted. A parse failure is
            // only printed and leaves labelOne unset.
            JSONObject jsonObject = new JSONObject(contentIndex);
            // Defaults to empty, so a contentIndex without markType takes the time branch below.
            String markType = "";
            if (jsonObject.has("markType")) {
                markType = jsonObject.getString("markType");
            }
            if (jsonObject.has("markPosition")) {
                String markPosition = jsonObject.getString("markPosition");

                // Page marks show the position as is, other marks show it as a time
                if ("page".equals(markType)) {
                    binding.labelOne.setText(markPosition);
                } else {
                    int time = 0;
                    try {
                        // A non-numeric position leaves time at 0; for example markPosition "abc"
                        // is logged and shown as MyTimeUtils.cal(0).
                        time = Integer.parseInt(markPosition);
                    } catch (Exception e) {
                        Log.e("exception", e.toString());
                    }
                    binding.labelOne.setText(MyTimeUtils.cal(time));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        binding.labelThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PubilcUitls.isFastClick()) {
                    return;
                }
                // The note is sent untrimmed; trimming is used only for the emptiness check, so "
                // hi " is sent with its spaces while "   " is refused.
                String ext8 = binding.searchInput.getText().toString();
                if (TextUtils.isEmpty(binding.searchInput.getText().toString().trim())) {
                    Toast.makeText(WriteBookMarkActivity.this, R.string.bookmark_content_cannot_be_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Gson turns this raw map into a flat JSON object keyed by these names; courseId
                // is also passed separately as the first argument to addBookmark.
                HashMap map = new HashMap();
                map.put("contentIndex", contentIndex);
                map.put("courseId", courseId);
                map.put("courseIndexPath", courseIndexPath);
                map.put("coursewareId", coursewareId);
                map.put("ext5", ext5);
                map.put("ext8", ext8);
                final String strJson = new Gson().toJson(map);
                viewModel.addBookmark(courseId, strJson);
            }
        });

        addBookmark();
    }

    public final void addBookmark() {
        // The first callback handles a delivered BookMarkBean; the second receives a string and
        // returns without acting on it.
        viewModel.bookmarkData.observe(this, new Function1<BookMarkBean, Unit>() {
            @Override
            public Unit invoke(BookMarkBean bookMarkBean) {
                // Confirms, posts an event carrying the refresh-bookmark key for any EventBus
                // subscriber, then closes this screen.
                Toast.makeText(WriteBookMarkActivity.this, R.string.add_bookmark_success, Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new EventBusBean(EventBusBean.Type.LOGIN_SUCCESS, ExtraKeys.intentKeys.getRefreshBookmark(),""));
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
}
