/*
 * Shows a dialog that offers to resume or restart an exam, given the remaining time as an "H:M:S"
 * string. The time is parsed into a readable line when the view is built. Restart relaunches
 * ExamActivity with the host's course, section, mode and end time plus this dialog's exam id and
 * title, then finishes the host. Continue only dismisses. The back key is consumed and outside
 * taps are ignored, so the two buttons are the only ways out.
 */
package hw.code.learningcloud.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.storage.ExtraKeys;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.activity.ExamActivity;

public class HasNetTellTimeFragment extends DialogFragment {
    public TextView tip_txt,tv_last_time,tv_restart,tv_go_on; //定义文本框
    /**
     * Expected as three colon-separated integers, hours:minutes:seconds, and parsed only in
     * onCreateView.
     */
    public String timeLeft; //剩余时间
    public String examTitle;
    public String examId;

    /**
     * Leaves every field null; the system uses this constructor when it re-creates the dialog, and
     * onCreate then closes that copy.
     */
    public HasNetTellTimeFragment() {
        super();
    }

    /**
     * The three values live only in fields, not in an arguments Bundle, so they belong to this
     * instance alone.
     */
    public HasNetTellTimeFragment(Context context,String timeLeft,String examTitle,String examId) {
        this.timeLeft = timeLeft;
        this.examTitle = examTitle;
        this.examId = examId;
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
        WindowManager wm = this.getActivity().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // The dialog width is 80% of this pixel width, e.g. 1080 px gives 864 px; the height wraps
        // the content.
        int width = dm.widthPixels;
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getDialog().getWindow().setLayout((int) (width*0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {//设置点击返回按钮不可点击
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Returning true for KEYCODE_BACK consumes both its down and up events, so back
                // never cancels the dialog; every other key returns false and is handled normally.
                return i == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_hasnet_telltime,container);

        tip_txt = view.findViewById(R.id.tv_tip_text);
        tv_last_time = view.findViewById(R.id.tv_last_time);
        tv_restart = view.findViewById(R.id.tv_restart);
        tv_go_on = view.findViewById(R.id.tv_go_on);

        try {
            // For "1:05:30" this gives hour 1, minute 5, second 30, and the line reads surplus, 1,
            // hour, 5, min, 30, second. With "0:05:09" the hour part is dropped, leaving minute 5
            // and second 9, printed without zero padding. Fewer than three parts or a non-number
            // throws, and the catch leaves both text views as the layout defines them, because the
            // tip text is set only after parsing succeeds.
            String[] timeLeftArray = this.timeLeft.split(":");
            int hour = Integer.parseInt(timeLeftArray[0]);
            int minute = Integer.parseInt(timeLeftArray[1]);
            int second = Integer.parseInt(timeLeftArray[2]);
            tip_txt.setText(R.string.go_on_answer);
            if (hour == 0) {
                tv_last_time.setText(getString(R.string.surplus) + minute + getString(R.string.min)+ second + getString(R.string.second));
            }
            else {
                tv_last_time.setText(getString(R.string.surplus) + hour + getString(R.string.hour)+minute + getString(R.string.min)+ second + getString(R.string.second));
            }
        }catch (Exception e){
            Log.e("exception", e.toString());
        }

        // The host activity must be an ExamActivity, since its fields are read through a cast.
        // Order matters: the dialog closes, the new exam starts with the same settings, and
        // finishing the host removes the interrupted exam from the back stack.
        tv_restart.setOnClickListener(new View.OnClickListener() { //重答
            @Override
            public void onClick(View view) {
                dismiss();
                Intent intent = new Intent(getActivity(), ExamActivity.class);
                intent.putExtra(ExtraKeys.IntentKeys.keyCourseId(),((ExamActivity) getActivity()).courseId);
                intent.putExtra(ExtraKeys.IntentKeys.keySectionId(),((ExamActivity) getActivity()).sectionId);
                intent.putExtra(ExtraKeys.IntentKeys.keyExamMode(),((ExamActivity) getActivity()).examMode);
                intent.putExtra(ExtraKeys.IntentKeys.keyEndTime(),((ExamActivity) getActivity()).endTime);
                intent.putExtra(ExtraKeys.IntentKeys.keyExamId(),examId);
                intent.putExtra(ExtraKeys.IntentKeys.keyExamTitle(),examTitle);
                startActivity(intent);
                getActivity().finish();
            }
        });

        tv_go_on.setOnClickListener(new View.OnClickListener() { //继续考试
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return view;
    }
}
