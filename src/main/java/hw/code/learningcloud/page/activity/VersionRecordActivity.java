/*
 * Fetches the app release list once on create and shows it in a RecyclerView. The request asks for
 * page 1 with up to 1000 released entries. The response is pruned to entries whose file name ends
 * in ".apk" and shown in reverse of AppInfoBean's natural order, with no view model involved.
 */
package hw.code.learningcloud.page.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;

import app.learning.adapter.VersionRecordAdapter;
import app.net.callback.JsonCallback;
import app.ui.util.ViewStore;
import app.databinding2.ActivityVersionRecordBinding;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.pojo.AppInfoBean;
import hw.code.learningcloud.pojo.AppInfoData;
import hw.code.learningcloud.pojo.TitleData;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 版本记录
 */
public class VersionRecordActivity extends BaseActivity
{

    public ActivityVersionRecordBinding binding;

    public int pageNum = 1;

    /**
     * Only one page of this size is requested; entries beyond the first 1000 are never loaded.
     */
    public int pageSize = 1000;

    public VersionRecordAdapter adapter;

    public final void loadVersionList()
    {
        HttpParams params = new HttpParams();
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        params.put("releaseStatus", true);
        params.put("appName", "1");

        GetRequest request = OkGo.get("https://api.training-portal.example/api_gateway/aggregate/aggregate_msa/v0.1/apps")
                .params(params);
        request.execute(new JsonCallback<AppInfoData>(AppInfoData.class)
        {
            @Override
            public void onError(Response<AppInfoData> response)
            {
                // Shows the exception message carried by the failed response.
                Toast.makeText(VersionRecordActivity.this, response.getException().getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Response<AppInfoData> response)
            {
                try {
                    // A missing or empty list leaves the adapter as it was.
                    if (response != null && response.body() != null && response.body().getList() != null && response.body()
                        .getList().size() > 0) {
                        // 筛选
                        List<AppInfoBean> list = response.body().getList();
                        // Removing through the iterator avoids a ConcurrentModificationException;
                        // null entries, null names and non-APK files go, so "app.apk" stays and
                        // "app.zip" is dropped.
                        Iterator<AppInfoBean> it = list.iterator();

                        while (it.hasNext()) {
                            AppInfoBean appInfoBean = it.next();
                            if (appInfoBean == null || appInfoBean.getFileName() == null
                                || !appInfoBean.getFileName().endsWith(".apk")) {
                                it.remove();
                            }
                        }

                        // Sorting by AppInfoBean's own ordering and then reversing yields
                        // descending order.
                        Collections.sort(list);
                        Collections.reverse(list);
                        adapter.setList(list);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // Any failure in filtering or sorting, such as a list that rejects removal, is
                    // only logged.
                    Log.e("exception", e.toString());
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = (ActivityVersionRecordBinding) this.getBinding();

        TitleData titleData = new TitleData(getString(R.string.version_record), (view -> {
            finish();
        }));
        binding.setTitleData(titleData);

        adapter = new VersionRecordAdapter();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        // Loaded once here, not again on resume.
        loadVersionList();
    }

    @Override
    public ViewStore getDataBindingConfig()
    {
        // No view model is bound, matching the empty initViewModel.
        return new ViewStore(R.layout.activity_version_record, null);
    }

    @Override
    public void initViewModel() { }
}
