/*
 * Lets the user pick one of four audience sizes and writes the choice straight into objects the
 * caller owns. A numeric code goes into the shared PeopleCountBean and a matching label goes into
 * the caller's TextView, then the dialog closes. Nothing is returned, so the caller reads the bean
 * after the dialog is gone. Both objects must come from the three-argument constructor.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.PeopleCountBean;

public class ChooseCountDialogFragment extends DialogFragment {

    public PeopleCountBean peopleCount;
    /**
     * A TextView owned by the screen that opened the dialog; this dialog only sets its text.
     */
    public TextView countView;

    public ChooseCountDialogFragment() {
        super();
    }

    public ChooseCountDialogFragment(Context context,PeopleCountBean peopleCount,TextView countView){
        this.peopleCount = peopleCount;
        this.countView = countView;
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
        // Closing by an outside tap leaves both the bean and the label unchanged.
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_choose_people,container);
        // The four buttons map in order to codes 1 to 4: tv_10 stores 1 with the ten-people label,
        // tv_100 stores 2, tv_1000 stores 3 and tv_10000 stores 4, each with its own label string.
        view.findViewById(R.id.tv_10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is set before the label, and both before dismiss, so the caller's view
                // already shows the choice when the dialog closes.
                ChooseCountDialogFragment.getPeopleCount(ChooseCountDialogFragment.this).setPeopleCount(1);
                ChooseCountDialogFragment.getCountView(ChooseCountDialogFragment.this).setText(R.string.ten_people);
                dismiss();
            }
        });
        view.findViewById(R.id.tv_100).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseCountDialogFragment.getPeopleCount(ChooseCountDialogFragment.this).setPeopleCount(2);
                ChooseCountDialogFragment.getCountView(ChooseCountDialogFragment.this).setText(R.string.one_hundred_people);
                dismiss();
            }
        });
        view.findViewById(R.id.tv_1000).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseCountDialogFragment.getPeopleCount(ChooseCountDialogFragment.this).setPeopleCount(3);
                ChooseCountDialogFragment.getCountView(ChooseCountDialogFragment.this).setText(R.string.thousand_people);
                dismiss();
            }
        });
        view.findViewById(R.id.tv_10000).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseCountDialogFragment.getPeopleCount(ChooseCountDialogFragment.this).setPeopleCount(4);
                ChooseCountDialogFragment.getCountView(ChooseCountDialogFragment.this).setText(R.string.ten_thousand_people);
                dismiss();
            }
        });
        return view;
    }


    /**
     * Static accessors used by the listeners; each returns null for an instance made with the
     * no-argument constructor.
     */
    public static TextView getCountView(ChooseCountDialogFragment dialogFragment){
        return dialogFragment.countView;
    }

    public static PeopleCountBean getPeopleCount(ChooseCountDialogFragment dialogFragment){
        return dialogFragment.peopleCount;
    }
}
