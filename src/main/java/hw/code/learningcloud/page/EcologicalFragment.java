/*
 * Builds a partner page from one JSON array fetched over HTTP, split by each item's type into a
 * banner and three partner sections. It also carries an application form. The submit button is
 * enabled only when the name, phone, email and purpose fields are all non-empty. A click checks
 * the phone and sends the fields as a JSON string through SearchViewModel.search. The searchResult
 * observer restores the button, dismisses the loading dialog, and on success clears the form.
 * onViewCreated must take the binding before initListeners, which both starts the fetch and wires
 * the form.
 */
package hw.code.learningcloud.page;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.youth.banner.indicator.CircleIndicator;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import app.learning.adapter.EcologicalPartnerAdapter;
import app.learning.adapter.ImageBannerAdapter;
import app.learning.adapter.PersonalPartnerAdapter;
import app.learning.adapter.PartnerAdapter;
import app.ui.util.ViewStore;
import app.databinding2.HomeBannerBinding;
import app.viewmodel.SearchViewModel;

import app.learning.core.widget.GridSpacingItemDecoration;
import app.learning.core.widget.LoadingDialog;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.pojo.ShengTaiBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EcologicalFragment extends BaseFragment {

    private SearchViewModel viewModel;
    private HomeBannerBinding ecologicalBinding;

    /**
     * Current text lengths of the name, phone, email and purpose fields, kept up to date by the
     * text watchers. The department field is not tracked, so it may be empty on submit.
     */
    private int nameLength;
    private int phoneLength;
    private int emailLength;
    private int purposeLength;
    /**
     * Replaced by a new dialog on each submit click; the result callbacks dismiss whichever dialog
     * is current.
     */
    private LoadingDialog loadingDialog;
    private ImageBannerAdapter bannerAdapter;

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.fragment_ecological, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(SearchViewModel.class);
    }
    private void requestEcologicalData(){
        // The partner data is read with a plain GET through ObsHttp, not through the view model.
        String shentaiJsonUrl="https://public-cn.obs-storage.example/"+"exampleTenant_example_ecologicalCooperation.json";
        ObsHttp.getInstance()
                .url(shentaiJsonUrl)
                .method("GET")
                .connect(new ObsHttp.CallBack<String>() {

                    @Override
                    public void onSuccess(String s) {
                        // A null body does nothing, so every section keeps the visibility given by
                        // the layout.
                        if (s != null){
                            try {
                                // Any parse or mapping failure is caught
                                // below, logged, and leaves the page without partner content.
                                JsonArray jsonArray= JsonParser.parseString(s).getAsJsonArray();
                                Gson gson=new Gson();
                                ArrayList<ShengTaiBean> shengTaiBeanList=new ArrayList<>();
                                // Each array element is mapped to a ShengTaiBean with Gson in
                                // array order, so the order within each section follows the file.
                                for(JsonElement json:jsonArray){
                                    ShengTaiBean shengTaiBean=gson.fromJson(json,ShengTaiBean.class);
                                    shengTaiBeanList.add(shengTaiBean);
                                }
                                List<ShengTaiBean> mobileBannerList=new ArrayList<>();
                                List<ShengTaiBean> shengTaiBeanList1=new ArrayList<ShengTaiBean>();
                                List<ShengTaiBean> shengTaiBeanList2=new ArrayList<ShengTaiBean>();
                                List<ShengTaiBean> shengTaiBeanList3=new ArrayList<ShengTaiBean>();
                                // Items are split by their type string, and an item with any other
                                // type, or none, is dropped. For example, types we, we, personal
                                // put two items in the we grid and one in the personal grid, and
                                // leave the enterprise list empty.
                                for(ShengTaiBean shengTaiBean:shengTaiBeanList){
                                    if("we".equals(shengTaiBean.getType())){
                                        shengTaiBeanList1.add(shengTaiBean);
                                    }else if("enterprise".equals(shengTaiBean.getType())){
                                        shengTaiBeanList2.add(shengTaiBean);
                                    }else if("personal".equals(shengTaiBean.getType())){
                                        shengTaiBeanList3.add(shengTaiBean);
                                    }else if("mobileBanner".equals(shengTaiBean.getType())){
                                        mobileBannerList.add(shengTaiBean);
                                    }
                                }
                                // Each show method builds its own adapter and layout for its view
                                // and makes the section visible only when its list is non-empty.
                                showMobileBanner(mobileBannerList);
                                showWeList(shengTaiBeanList1);
                                showEnterpriseList(shengTaiBeanList2);
                                showPersonalList(shengTaiBeanList3);

                            }catch (Exception ex){
                                Log.e("exception",ex.toString());
                            }

                        }
                    }

                    @Override
                    public void onError(int code) {

                    }
                })
        ;
    }

    private void initListeners() {

        boolean isLogin =
                PreferenceUtil.getBoolean(
                        "is_login",
                        false);

        // The partner fetch runs independently of the form; its callback touches only the partner
        // views.
        requestEcologicalData();
        // Four callbacks are passed: one for success, one taking a hint message, and two taking
        // nothing. Each re-enables the submit button and dismisses the current loading dialog, so
        // a finished request does not leave the form locked.
        viewModel.searchResult.observeAll(this, result -> {
            ecologicalBinding.textView1.setEnabled(true);
            if (!getActivity().isDestroyed()) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            showToast(getString(R.string.ApplicationIsSuccessful));
            //清空表单数据
            ecologicalBinding.editText2.setText("");
            ecologicalBinding.editText4.setText("");
            ecologicalBinding.editText3.setText("");
            ecologicalBinding.editText1.setText("");
            ecologicalBinding.editText5.setText("");
            //提交成功
            return null;
        }, () -> {
            ecologicalBinding.textView1.setEnabled(true);
            if (!getActivity().isDestroyed()) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
            return null;
        }, hint -> {
            ecologicalBinding.textView1.setEnabled(true);
            if (!getActivity().isDestroyed()) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
            showToast(hint);
            //失败
            return null;
        }, () -> {
            ecologicalBinding.textView1.setEnabled(true);
            if (!getActivity().isDestroyed()) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
            return null;
        });

        //Submit
        ecologicalBinding.textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Disabled at once so further taps do nothing until a result callback or the phone
                // check enables it again.
                ecologicalBinding.textView1.setEnabled(false);
                // The dialog is shown before the phone check, so the invalid-phone branch below
                // has to dismiss it and re-enable the button itself.
                loadingDialog = new LoadingDialog(getActivity(), getString(R.string.Submitting), true, null);
                if (!getActivity().isDestroyed()) {
                    if (loadingDialog != null && !loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                }


                // The map keys are the field names of the request body: name comes from editText2
                // and departmentName from editText4.
                String number = ecologicalBinding.editText2.getText().toString();
                String job = ecologicalBinding.editText4.getText().toString();
                String phone = ecologicalBinding.editText3.getText().toString();
                String email = ecologicalBinding.editText1.getText().toString();
                String purpose = ecologicalBinding.editText5.getText().toString();
                Map<String, String> keyValues = new HashMap<>();
                keyValues.put("departmentName", job);
                keyValues.put("email", email);
                keyValues.put("name", number);
                keyValues.put("phone", phone);
                keyValues.put("trainingPurpose", purpose);
                keyValues.put("type", "1");

                // Only the phone is validated here; email and the other fields are sent as typed.
                boolean checkNumber = PubilcUitls.phoneValidation2(phone);
                if (!checkNumber) {
                    ecologicalBinding.textView1.setEnabled(true);
                    if (!getActivity().isDestroyed()) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                    showToast(getString(R.string.phone_format_error));
                    return;
                }

                Gson gson = new Gson();
                // The map becomes one JSON object string, such as
                // {"name":...,"phone":...,"type":"1",...}. A HashMap keeps no key order, so the
                // field order in the string is not fixed.
                String json = gson.toJson(keyValues);
                viewModel.search(json);
            }
        });

        //username
        ecologicalBinding.editText2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher stores only its own length and works out the button state from all
                // four lengths. For example, after typing a name the button stays disabled until
                // phone, email and purpose are also non-empty, whatever the typing order.
                nameLength = s.length();
                ecologicalBinding.textView1.setEnabled(!(nameLength == 0
                        || phoneLength == 0 || emailLength == 0 || purposeLength == 0));
            }
        });

        //phone
        ecologicalBinding.editText3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                phoneLength = s.length();
                ecologicalBinding.textView1.setEnabled(!(nameLength == 0
                        || phoneLength == 0 || emailLength == 0 || purposeLength == 0));
            }
        });

        //email
        ecologicalBinding.editText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                emailLength = s.length();
                ecologicalBinding.textView1.setEnabled(!(nameLength == 0
                        || phoneLength == 0 || emailLength == 0 || purposeLength == 0));
            }
        });

        //purpose
        ecologicalBinding.editText5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                purposeLength = s.length();
                ecologicalBinding.textView1.setEnabled(!(nameLength == 0
                        || phoneLength == 0 || emailLength == 0 || purposeLength == 0));
            }
        });
    }

    private void showPersonalList(List<ShengTaiBean> shengTaiBeanList) {
        PersonalPartnerAdapter personalPartnerAdapter = new PersonalPartnerAdapter();
        // Two-column grid with 10 dp gaps converted to pixels, the same setup as the we section.
        ecologicalBinding.recyclerView1.setLayoutManager(
                new GridLayoutManager(
                        this.getContext(),
                        2
                )
        );
        ecologicalBinding.recyclerView1.addItemDecoration(
                new GridSpacingItemDecoration(
                        2,
                        PubilcUitls.dip2px(this.getContext(), 10),
                        true
                )
        );
        ecologicalBinding.recyclerView1.setAdapter(personalPartnerAdapter);

        personalPartnerAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (PubilcUitls.isFastClick()) {
            }
        });
        // The header text and list are only made visible here and never hidden, so an empty
        // section keeps the visibility the layout gives it.
        if(shengTaiBeanList.size()>0){
            ecologicalBinding.textView2.setVisibility(View.VISIBLE);
            ecologicalBinding.recyclerView1.setVisibility(View.VISIBLE);
        }
        personalPartnerAdapter.setList(shengTaiBeanList);
    }

    private void showEnterpriseList(List<ShengTaiBean> shengTaiBeanList) {
        EcologicalPartnerAdapter ecologicalPartnerAdapter = new EcologicalPartnerAdapter();
        // Enterprise partners use a single-column vertical list instead of the two-column grid
        // used by the other two sections.
        ecologicalBinding.recyclerView3.setLayoutManager(
                new LinearLayoutManager(
                        this.getContext()
                )
        );
        ecologicalBinding.recyclerView3.setAdapter(ecologicalPartnerAdapter);

        ecologicalPartnerAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (PubilcUitls.isFastClick()) {
            }
        });
        if(shengTaiBeanList.size()>0){
            ecologicalBinding.textView4.setVisibility(View.VISIBLE);
            ecologicalBinding.recyclerView3.setVisibility(View.VISIBLE);
        }
        ecologicalPartnerAdapter.setList(shengTaiBeanList);
    }

    private void showWeList(List<ShengTaiBean> shengTaiBeanList) {
        PartnerAdapter partnerAdapter = new PartnerAdapter();
        // Same grid setup as the personal section, but on recyclerView2 with header textView3.
        ecologicalBinding.recyclerView2.setLayoutManager(
                new GridLayoutManager(
                        this.getContext(),
                        2
                )
        );
        ecologicalBinding.recyclerView2.addItemDecoration(
                new GridSpacingItemDecoration(
                        2,
                        PubilcUitls.dip2px(this.getContext(), 10),
                        true
                )
        );
        ecologicalBinding.recyclerView2.setAdapter(partnerAdapter);

        partnerAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (PubilcUitls.isFastClick()) {
            }
        });
        if(shengTaiBeanList.size()>0){
            ecologicalBinding.textView3.setVisibility(View.VISIBLE);
            ecologicalBinding.recyclerView2.setVisibility(View.VISIBLE);
        }
        partnerAdapter.setList(shengTaiBeanList);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding is cast before initListeners, which reads its views and starts the fetch.
        ecologicalBinding = (HomeBannerBinding) getBinding();
        initListeners();
    }
    private void showMobileBanner(List<ShengTaiBean> mobileBannerList){
        // The banner is made visible only when there is at least one banner item, but it is still
        // configured and started when the list is empty.
        if (mobileBannerList.size()>0) {
            ecologicalBinding.banner.setVisibility(View.VISIBLE);
        }

        bannerAdapter = new ImageBannerAdapter(mobileBannerList, true,getActivity());
        // Slides change every 5000 ms, with a circle indicator.
        ecologicalBinding.banner.setLoopTime(5000).setIndicator(
                new CircleIndicator(getContext())
        );
        ecologicalBinding.banner.setAdapter(bannerAdapter).start();
        ecologicalBinding.banner.setOnBannerListener((data, position) -> {
            if (PubilcUitls.isFastClick()) {
            }
        });
        // The same list is given again after start and the adapter is notified, so the banner
        // redraws with those items.
        bannerAdapter.setDatas(mobileBannerList);
        bannerAdapter.notifyDataSetChanged();
    }
}
