/*
 * Shows up to four recommended courses in a two-column grid and opens the video player for a
 * tapped course. onViewCreated stores the binding and then calls loadRecommendCourses. That method
 * wires the adapter, registers the observer on the view model's course list and only then sends
 * the request. Results pass through limitToFour before they reach the adapter.
 */
package hw.code.learningcloud.page.courseselect;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lzy.okgo.model.HttpParams;

import app.learning.adapter.HotCourseAdapter;
import app.ui.util.ViewStore;
import app.databinding2.FragmentRecommendCourseBinding;
import app.viewmodel.DataViewModel;
import app.storage.ExtraKeys;
import app.learning.core.widget.GridSpacingItemDecoration;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Recommend curriculum page
 */
public class RecommendCourseFragment extends BaseFragment {
    public DataViewModel viewModel;
    public FragmentRecommendCourseBinding binding;

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.fragment_recommend_course, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(DataViewModel.class);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = (FragmentRecommendCourseBinding) getBinding();

        // loadRecommendCourses dereferences binding, so it must run after the cast above.
        loadRecommendCourses();
    }


    /**
     * Load recommended courses
     */
    public final void loadRecommendCourses() {
        HotCourseAdapter hotCourseAdapter = new HotCourseAdapter();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, PubilcUitls.dip2px(getContext(), 10f), true));
        binding.recyclerView.setAdapter(hotCourseAdapter);
        hotCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
            //play the video
            ClassAndTrainBean bean = hotCourseAdapter.getItem(position);
            // A course with an empty plan id gets a toast and no navigation, since the player is
            // started with that id.
            if (TextUtils.isEmpty(bean.getTrainingPlanConfig().getId())) {
                Toast.makeText(getActivity(), R.string.CourseIDcannotbeempty, Toast.LENGTH_SHORT).show();
                return;
            }

            Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
            intent.putExtra(ExtraKeys.IntentKeys.getCourseIdKey(), bean.getTrainingPlanConfig().getId());
            getActivity().startActivity(intent);
        });

        // observe: list data
        viewModel.courseListData.observe(getViewLifecycleOwner(), bean -> {
            // The request's pageSize already asks for 4, but the list is also trimmed here so the
            // grid never shows more than four items.
            hotCourseAdapter.setList(limitToFour(bean.getList()));
            return null;
        }, s -> {

            // The string callback does nothing here, so the grid keeps whatever it last showed.
            return null;
        });
        // request: list data
        HttpParams httpParams = new HttpParams();
        httpParams.put("trainType", "1,2,3,5,6,7,8,9,10,11", new boolean[0]);
        httpParams.put("pageSize", 4, new boolean[0]);
        httpParams.put("curPage", 1, new boolean[0]);
        httpParams.put("deliveryMode", "2", new boolean[0]);
        // Asks for the first page of four items across the listed train types, with delivery mode
        // "2".
        viewModel.loadCourseList(httpParams, 2);
    }


    /**
     * Returns a new list holding the first four entries in order. Six items give indices 0 to 3,
     * and the loop breaks at 4; three items are all copied, and an empty list gives an empty list.
     */
    public final List<ClassAndTrainBean> limitToFour(List<ClassAndTrainBean> list) {
        List<ClassAndTrainBean> resultList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (i < 4) {
                resultList.add(list.get(i));
            } else {
                break;
            }
        }
        return resultList;
    }

}
