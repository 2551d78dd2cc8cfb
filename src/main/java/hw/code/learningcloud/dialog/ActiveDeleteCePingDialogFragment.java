/*
 * Asks the user to confirm deleting one evaluation report, then sends a DELETE request whose JSON
 * body lists that report's id. If the response has a status of 1, it shows a success toast, posts
 * two EventBus messages so listeners can drop the id and reload their list, and closes. Any other
 * status leaves the dialog open and shows the server's message. The report must be supplied
 * through the two-argument constructor before the button is tapped.
 */
package hw.code.learningcloud.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.CePingReportBean;
import hw.code.learningcloud.pojo.EventBusData;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

//删除评价报告
public class ActiveDeleteCePingDialogFragment extends DialogFragment {

    public TextView sureDeleteView;
    public TextView cancelView;
    /**
     * The report whose id is sent to the server and then broadcast after success; it is null for
     * an instance made with the no-argument constructor.
     */
    public CePingReportBean report;

    public ActiveDeleteCePingDialogFragment() {
        super();
    }

    public ActiveDeleteCePingDialogFragment(Context context, CePingReportBean report){
        this.report = report;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog re-created by the system has lost its listener, so it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager m= getActivity().getWindowManager();
        Display d=m.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        d.getMetrics(dm);
        int width = dm.widthPixels; //屏幕宽度
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout((int) (width*0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        // Outside taps do not close this dialog, so a stray tap cannot abandon the confirmation.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_delete_ceping,container);
        sureDeleteView = view.findViewById(R.id.tv_sure_delete);
        cancelView = view.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sureDeleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除
                List<String> reportIds = new ArrayList<>();
                // A list with one element: for one report the body serializes as
                // {"list":["<id>"]}, the shape Gson produces from a map holding a list.
                reportIds.add(report.getId());
                HashMap map = new HashMap();
                map.put("list",reportIds);
                String requestStr = new Gson().toJson(map);
                // Only onSuccess is overridden in the callback, so when a request fails the dialog
                // shows nothing and stays open.
                OkGo.delete("https://api.training.example/api_gateway/lms_msa/v0.1/learn_reports")
                        .upJson(requestStr)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                if (response.body() != null){
                                    try {
                                        JSONObject jsonObject = new JSONObject(response.body());
                                        // optInt and optString fall back to 0 and an empty string
                                        // when the fields are missing, so a body without a status
                                        // counts as a failure.
                                        int status = jsonObject.optInt("status");
                                        String msg = jsonObject.optString("msg");
                                        if (status == 1){
                                            Toast.makeText(ActiveDeleteCePingDialogFragment.this.getContext(),R.string.delete_success,Toast.LENGTH_SHORT).show();
                                            // The events are posted in this order: first the
                                            // deleted id, then a refresh request with an empty
                                            // payload, and only after both does the dialog close.
                                            EventBus.getDefault().post(new EventBusData("delete_ceping_id",report.getId()));
                                            EventBus.getDefault().post(new EventBusData("refresh_ceping_list",""));
                                            ActiveDeleteCePingDialogFragment.this.dismiss();
                                        }else {
                                            Toast.makeText(ActiveDeleteCePingDialogFragment.this.getContext(),msg+"",Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                        });
            }
        });
        return view;
    }

    /**
     * Static accessor for the stored report; it returns null when none was passed in.
     */
    public static CePingReportBean getReport(ActiveDeleteCePingDialogFragment dialogFragment){
        return dialogFragment.report;
    }
}
