/*
 * Collects a non-empty reason, sends it as a status-3 call of the approval API for the task, and
 * handles the reply through rejectResult. The setters must be called before showing; the task id,
 * card index and reject type are also saved to instance state, so a re-created dialog still knows
 * its task. On success it writes the card index and a reset flag into static fields of
 * TeacherHomeFragment before posting the refresh event, then closes.
 */
package hw.code.learningcloud.page;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import app.api.TeachPlanApi;
import app.livedata.ResultLiveData;
import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.EventBusData;

/**
 * Rejects a teaching task with a reason. On success the teacher home reloads its tasks ("refreshTask")
 * keeping the card position; opened from the plan detail page (reject type 1) it also closes that
 * page.
 */
public class RejectDialogFragment extends DialogFragment {

    public String taskId;
    public int tempIndex;
    /**
     * 0 from the teacher home cards, 1 from the plan detail page.
     */
    public int rejectType;
    public final ResultLiveData<String> rejectResult = new ResultLiveData<>();

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTempIndex(int tempIndex) {
        this.tempIndex = tempIndex;
    }

    public void setRejectType(int rejectType) {
        this.rejectType = rejectType;
    }

    /**
     * Restores the three values written by onSaveInstanceState; on first creation they keep what
     * the setters stored.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            taskId = savedInstanceState.getString("taskId");
            tempIndex = savedInstanceState.getInt("tempIndex");
            rejectType = savedInstanceState.getInt("rejectType");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("taskId", taskId);
        outState.putInt("tempIndex", tempIndex);
        outState.putInt("rejectType", rejectType);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Same sizing as the other cards: 80% of the screen width, e.g. 720 px gives 576 px, with
        // a transparent background so only the layout's shape shows.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_reject, container);
        EditText reasonEdit = view.findViewById(R.id.et_reason);
        TextView cancelButton = view.findViewById(R.id.tv_cancel);
        TextView sureButton = view.findViewById(R.id.tv_sure);
        cancelButton.setOnClickListener(v -> dismiss());
        sureButton.setOnClickListener(v -> {
            // The reason is trimmed first, so input of only spaces counts as empty and no request
            // is sent.
            String reason = reasonEdit.getText().toString().trim();
            if (TextUtils.isEmpty(reason)) {
                Toast.makeText(getActivity(), R.string.input_reject_reason, Toast.LENGTH_SHORT).show();
                return;
            }
            // The body is a JSON object of three strings; the reply is not returned here but
            // delivered into rejectResult, whose observers react to it.
            HashMap<String, String> param = new HashMap<>();
            param.put("taskId", taskId);
            param.put("teachingPlanStatus", "3");
            param.put("remark", reason);
            TeachPlanApi.getInstance().approveTeachingTask(new Gson().toJson(param), rejectResult);
        });
        // The success value itself is never read; the toast, statics, event and closing all run
        // for any success.
        rejectResult.observe(this, success -> {
            Toast.makeText(getActivity(), "操作成功", Toast.LENGTH_SHORT).show();
            // The statics are set before the post, so they are already in place when the refresh
            // event is delivered.
            TeacherHomeFragment.pendingPageIndex = tempIndex;
            TeacherHomeFragment.resetToFirstPage = 1;
            EventBus.getDefault().post(new EventBusData("refreshTask", ""));
            // Only type 1 finishes the host page, and finish() is requested before dismiss().
            if (rejectType == 1) {
                getActivity().finish();
            }
            dismiss();
            return null;
        }, error -> {
            // On error only the message is shown; the dialog stays open for another try.
            Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
            return null;
        });
        return view;
    }
}
