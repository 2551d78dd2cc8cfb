/*
 * Shows a dialog where the user types an activation code, then routes the code by its first
 * letter. A course code opens ActiveCourseActivity, a membership code opens MembersActivity, and
 * anything else shows an error toast. The host Context comes through the two-argument constructor
 * and getHostContext reads it back to build the launch intent, so that constructor must be used.
 * onStart sizes the window and onCreateView wires the button.
 */
package hw.code.learningcloud.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.storage.ExtraKeys;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.activity.ActiveCourseActivity;
import hw.code.learningcloud.page.activity.MembersActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

//激活码输入弹窗
public class ActiveCodeDialogFragment extends DialogFragment {
    /**
     * Host used as the source of the launch intents; it is null when the fragment was built with
     * the no-argument constructor.
     */
    public Context context;

    public ActiveCodeDialogFragment() {
        super();
    }

    public ActiveCodeDialogFragment(Context context){
        this.context = context;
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
        WindowManager m=getActivity().getWindowManager();
        Display d=m.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        d.getMetrics(dm);
        int width = dm.widthPixels; //屏幕宽度
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The width is 80% of the display width, cut down to an int, so a 1080-pixel screen gives
        // 864 pixels; the height wraps the content.
        getDialog().getWindow().setLayout((int) (width*0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        // Tapping outside closes this dialog, unlike the delete-report and member dialogs, which
        // keep outside taps from closing them.
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_active_code,container);
        final EditText input = view.findViewById(R.id.et_input_active_code);
        TextView goActive = view.findViewById(R.id.tv_go_active);
        goActive.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String code = input.getText().toString();
                // An empty field stops here with a prompt. Nothing is trimmed, so a code with
                // spaces reaches the pattern check and fails it.
                if (TextUtils.isEmpty(code)){
                    Toast.makeText(getContext(),getString(R.string.input_activation_code),Toast.LENGTH_SHORT).show();
                }else {
                    //第一位是C 或V
                    Pattern pattern = Pattern.compile("^C[0-9A-Z]{5}$");
                    // Both patterns demand exactly six characters: the leading letter plus five
                    // digits or upper-case letters. For example C1A2B3 matches the course pattern
                    // and V12345 the membership one, while c1a2b3 or C1234 match neither.
                    Pattern pattern2 = Pattern.compile("^V[0-9A-Z]{5}$");
                    Matcher matcher = pattern.matcher(code);
                    Matcher matcher2 = pattern2.matcher(code);
                    if (matcher.matches()){
                        //激活课程
                        dismiss();
                        Intent intent = new Intent(getHostContext(ActiveCodeDialogFragment.this), ActiveCourseActivity.class);
                        intent.putExtra(ExtraKeys.IntentKeys.activeCodeKey(),code);
                        startActivity(intent);
                    }else if (matcher2.matches()){
                        //激活会员
                        dismiss();
                        Intent intent = new Intent(getHostContext(ActiveCodeDialogFragment.this), MembersActivity.class);
                        // Besides the code, the membership screen receives active type 3, one of
                        // the values that ActiveMemberDialogFragment also branches on.
                        intent.putExtra(ExtraKeys.IntentKeys.activeTypeKey(),3);
                        intent.putExtra(ExtraKeys.IntentKeys.activeCodeKey(),code);
                        startActivity(intent);
                    }else {
                        Toast.makeText(getContext(),R.string.wrong_active_code,Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
        return view;
    }

    public static Context getHostContext(ActiveCodeDialogFragment dialogFragment){
        return dialogFragment.context;
    }
}
