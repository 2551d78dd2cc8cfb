/*
 * Confirms a successful course activation and offers two exits. Both exits close the dialog,
 * finish the host ActiveCourseActivity and post a close_search_index event, and the second also
 * opens MyLearningActivity. The message is the localized congratulation text followed by the
 * course name, with part of it coloured. The context and course name arrive through the
 * two-argument constructor and must be set before onCreateView runs.
 */
package hw.code.learningcloud.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.storage.ExtraKeys;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.page.activity.ActiveCourseActivity;
import hw.code.learningcloud.page.activity.MyLearningActivity;
import hw.code.learningcloud.pojo.home.EventBusBean;

import org.greenrobot.eventbus.EventBus;

public class ActiveCourseDialogFragment extends DialogFragment {
    public String courseName;
    public TextView courseNames,tuenIndex,lookActive;
    /**
     * Must be an ActiveCourseActivity, because both click handlers cast it to that type in order
     * to finish it.
     */
    public Context context;

    public ActiveCourseDialogFragment() {
        super();
    }

    public ActiveCourseDialogFragment(Context context,String courseName){
        this.context = context;
        this.courseName = courseName;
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
        // An outside tap closes the dialog without running either exit, so the host screen stays
        // open.
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_active_course,container);
        courseNames = view.findViewById(R.id.tv_course_names);
        tuenIndex = view.findViewById(R.id.tv_tuen_index);
        lookActive = view.findViewById(R.id.tv_look_active);
        // If courseName is null it is appended as the text null, since only the two-argument
        // constructor sets the field.
        SpannableString spannableString = new SpannableString(getString(R.string.congratulations_on_your_success_activation_of_exclusive_course)+courseName);
        // The colour span starts at a fixed offset, 12 when the language is zh and 67 otherwise,
        // and ends at the end of the combined string, which is where courseName sits. setSpan
        // rejects an offset beyond that length with an exception.
        if (PubilcUitls.getLang().equals("zh")){
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff4c4c")),12,(getString(R.string.congratulations_on_your_success_activation_of_exclusive_course)+courseName).length(),spannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff4c4c")),67,(getString(R.string.congratulations_on_your_success_activation_of_exclusive_course)+courseName).length(),spannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        courseNames.setText(spannableString);

        tuenIndex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回首页
                dismiss();
                ((ActiveCourseActivity)ActiveCourseDialogFragment.getHostContext(ActiveCourseDialogFragment.this)).finish();
                //关闭搜索框
                EventBus.getDefault().post(new EventBusBean(EventBusBean.Type.LOGIN_SUCCESS,"close_search_index",""));
            }
        });
        lookActive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                //结束优惠码界面
                ((ActiveCourseActivity)ActiveCourseDialogFragment.getHostContext(ActiveCourseDialogFragment.this)).finish();
                //关闭搜索框
                EventBus.getDefault().post(new EventBusBean(EventBusBean.Type.LOGIN_SUCCESS,"close_search_index",""));
                // The launch uses getActivity() rather than the stored context, and sends index 1
                // under the my-learning index key.
                Intent intent = new Intent(ActiveCourseDialogFragment.this.getActivity(), MyLearningActivity.class);
                intent.putExtra(ExtraKeys.IntentKeys.myLearningIndexKey(),1);
                startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Static accessor that the anonymous listeners use to reach the stored host; it returns null
     * for an instance made with the no-argument constructor.
     */
    public static Context getHostContext(ActiveCourseDialogFragment dialogFragment){
        return dialogFragment.context;
    }
}
