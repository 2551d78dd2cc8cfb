package hw.code.learningcloud.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import hw.code.HiTrainingAcademy.R;

/*
 * 报名信息填写对话框
 * */
public class CommitListFragment extends DialogFragment {

    /**
     * These three watchers are attached to the fields only while onCreateView inflates the layout, so
     * they must be assigned before then. Assigning one later does not reach a field that has
     * already been inflated.
     */
    public TextWatcher nameWatcher;
    public TextWatcher emailWatcher;
    public TextWatcher phoneWatcher;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {

        // 加载布局
        View view = layoutInflater.inflate(R.layout.dialog_commit_list,container);
        EditText nameEdit = view.findViewById(R.id.your_name);
        nameEdit.addTextChangedListener(nameWatcher);
        EditText emailEdit = view.findViewById(R.id.email);
        emailEdit.addTextChangedListener(emailWatcher);
        EditText phoneEdit = view.findViewById(R.id.phone_number);
        phoneEdit.addTextChangedListener(phoneWatcher);
        final Button commitbtn = view.findViewById(R.id.submit_tv);

        // The checks run in the order name, email, phone, and only the first empty field is
        // reported. Input made only of whitespace counts as empty. dismiss() runs only after all three
        // checks pass.
        view.findViewById(R.id.submit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = nameEdit.getText().toString();
                String email = emailEdit.getText().toString();
                String phoneNumber = phoneEdit.getText().toString();
                if (TextUtils.isEmpty(name.trim())) {   //姓名不能为空
                    Toast.makeText(CommitListFragment.this.getContext(),R.string.name_not_null, Toast.LENGTH_SHORT).show();
                }
                else if (TextUtils.isEmpty(email.trim())) {     //email不能为空
                    Toast.makeText(CommitListFragment.this.getContext(), R.string.email_not_null, Toast.LENGTH_SHORT).show();
                }
                else if (TextUtils.isEmpty(phoneNumber.trim())) {       //电话号码不能为空
                    Toast.makeText(CommitListFragment.this.getContext(), R.string.phone_number_not_null, Toast.LENGTH_SHORT).show();
                }
                else {
                    Toast.makeText(CommitListFragment.this.getContext(), R.string.commit_form_success, Toast.LENGTH_SHORT).show();

                    dismiss();
                }
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        WindowManager windowManager = getActivity().getWindowManager();
        //创建一个DisplayMetrics对象
        DisplayMetrics displayMetrics = new DisplayMetrics();
        //拿到DisplayMetrics
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        //拿到屏幕宽度，拿到给window.setLayout方法
        int width = displayMetrics.widthPixels;
        //把背景设为透明，不然会有黑色衬底
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        //设置dialog的宽度为屏幕的0.8
        getDialog().getWindow().setLayout((int) (width * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);

        //触摸弹框外可以消失
        getDialog().setCanceledOnTouchOutside(true);
    }

}
