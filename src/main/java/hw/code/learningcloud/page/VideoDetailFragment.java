package hw.code.learningcloud.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.activity.VideoPlayActivity;

/**
 * The detail tab of the course player: the course description (the "desc" field of the plan's
 * description JSON) shown as HTML. It is read again each time the tab resumes, since the course
 * may arrive after the tab is created.
 */
public class VideoDetailFragment extends Fragment {

    public WebView detailWebView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_detail, container, false);
        detailWebView = view.findViewById(R.id.wv_video_detail);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        String description = ((VideoPlayActivity) getActivity()).getPlanConfig().getDescription();
        if (TextUtils.isEmpty(description)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(description);
            if (jsonObject.has("desc")) {
                detailWebView.loadDataWithBaseURL("https://cn.learning.example/",
                        jsonObject.getString("desc"), "text/html", "UTF-8", null);
            }
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
    }
}
