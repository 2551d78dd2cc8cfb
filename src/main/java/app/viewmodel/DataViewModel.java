/*
 * Feeds the home and search screens. Each loader forwards to HomeRepository with its own result
 * stream, so search results and the home course list never overwrite each other, although both use
 * the same cached class plan request.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import com.lzy.okgo.model.HttpParams;

import java.util.List;

import app.api.HomeRepository;
import app.livedata.ResultLiveData;
import hw.code.learningcloud.pojo.ConfigData;
import hw.code.learningcloud.pojo.home.BannerBean;
import hw.code.learningcloud.pojo.home.ClassDataBean;

/**
 * Home data through HomeRepository: course searches and lists, banners and the tenant config.
 */
public class DataViewModel extends ViewModel {

    public final ResultLiveData<ClassDataBean> searchResult = new ResultLiveData<>();
    public final ResultLiveData<ClassDataBean> courseListData = new ResultLiveData<>();
    public final ResultLiveData<List<BannerBean>> bannerData = new ResultLiveData<>();
    public final ResultLiveData<ConfigData> configData = new ResultLiveData<>();

    /**
     * cacheList 1 reads the cached list first, then requests.
     */
    public void search(HttpParams params, int cacheList) {
        HomeRepository.getInstance().fetchClassPlansCached(params, searchResult, cacheList);
    }

    public void loadCourseList(HttpParams params, int cacheList) {
        // Sends the same request as search, but the reply goes to courseListData; cacheList is
        // passed through unchanged.
        HomeRepository.getInstance().fetchClassPlansCached(params, courseListData, cacheList);
    }

    /**
     * cacheTag names the banner cache entry.
     */
    public void loadBanner(HttpParams params, String cacheTag) {
        // The banner list arrives on bannerData.
        HomeRepository.getInstance().fetchBanners(bannerData, params, cacheTag);
    }

    public void loadConfig() {
        // Takes no parameters; the tenant config arrives on configData.
        HomeRepository.getInstance().fetchConfig(configData);
    }
}
