/*
 * Reports a completed membership activation. It shows the activation time text and a single button
 * whose label and action depend on activeType. Every handled type closes the dialog and finishes
 * the host, which must be a MembersActivity. Types 2 and 3 also post an EventBus message and open
 * MemberCenterActivity. The context, time and type come from the three-argument constructor.
 */
package hw.code.learningcloud.dialog;

import android.content.Context;
import android.content.Intent;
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

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.activity.MemberCenterActivity;
import hw.code.learningcloud.page.activity.MembersActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.home.EventBusBean;

import org.greenrobot.eventbus.EventBus;

public class ActiveMemberDialogFragment extends DialogFragment {
    public String activeTime;
    public Context context;
    public TextView memberCenterView,activeTimeView;
    /**
     * The handled values are 0 to 3; any other value gets the member-centre label but a button
     * that does nothing.
     */
    public int activeType;

    public ActiveMemberDialogFragment() {
        super();
    }

    public ActiveMemberDialogFragment(Context context,String activeTime,int activeType){
        this.context = context;
        this.activeTime = activeTime;
        this.activeType = activeType;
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
        getDialog().getWindow().setLayout((int) (width*0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        // Outside taps are ignored, which leaves the button as the dialog's own way out.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_active_member,container);
        activeTimeView = view.findViewById(R.id.tv_active_time);
        memberCenterView = view.findViewById(R.id.tv_member_center);
        // Only type 1 relabels the button as a return to the course; types 0, 2 and 3 all show the
        // member-centre label.
        if (activeType == 1){
            memberCenterView.setText(R.string.return_to_course);
        }else {
            memberCenterView.setText(R.string.MemberCenter);
        }
        activeTimeView.setText(activeTime);

        memberCenterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types 0 and 1 do the same thing: they close the dialog and finish the host, and
                // differ only in the label chosen above.
                if (ActiveMemberDialogFragment.getActiveType(ActiveMemberDialogFragment.this) == 0){
                    dismiss();
                    ((MembersActivity)ActiveMemberDialogFragment.getHostContext(ActiveMemberDialogFragment.this)).finish();
                }else if(ActiveMemberDialogFragment.getActiveType(ActiveMemberDialogFragment.this) == 1){
                    //返回课程
                    dismiss();
                    ((MembersActivity)ActiveMemberDialogFragment.getHostContext(ActiveMemberDialogFragment.this)).finish();
                } else if(ActiveMemberDialogFragment.getActiveType(ActiveMemberDialogFragment.this) == 2){
                    //跳到会员中心
                    dismiss();
                    ((MembersActivity)ActiveMemberDialogFragment.getHostContext(ActiveMemberDialogFragment.this)).finish();//关闭当前页面
                    // Type 2 sends close_search_index as a LOGIN_SUCCESS EventBusBean, while type
                    // 3 below posts close_member_center as an EventBusData. The two messages
                    // therefore reach subscribers of different event classes.
                    EventBus.getDefault().post(new EventBusBean(EventBusBean.Type.LOGIN_SUCCESS,"close_search_index",""));
                    // Types 2 and 3 both start MemberCenterActivity with no extras.
                    Intent intent = new Intent(ActiveMemberDialogFragment.this.getActivity(),MemberCenterActivity.class);
                    startActivity(intent);
                }else if(ActiveMemberDialogFragment.getActiveType(ActiveMemberDialogFragment.this) == 3){
                    //跳到会员中心
                    dismiss();
                    ((MembersActivity)ActiveMemberDialogFragment.getHostContext(ActiveMemberDialogFragment.this)).finish();//关闭当前页面
                    EventBus.getDefault().post(new EventBusData("close_member_center",""));
                    Intent intent = new Intent(ActiveMemberDialogFragment.this.getActivity(),MemberCenterActivity.class);
                    startActivity(intent);
                }
            }
        });
        return view;
    }

    public static Context getHostContext(ActiveMemberDialogFragment dialogFragment){
        return dialogFragment.context;
    }

    /**
     * Static accessor that the click listener reads each time it compares the type. It returns the
     * value set at construction, or 0 for the no-argument constructor.
     */
    public static int getActiveType(ActiveMemberDialogFragment dialogFragment){
        return dialogFragment.activeType;
    }
}
