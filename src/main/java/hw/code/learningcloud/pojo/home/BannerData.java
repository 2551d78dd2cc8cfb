package hw.code.learningcloud.pojo.home;

import hw.code.learningcloud.pojo.YuYueResourceBean;
import java.io.Serializable;
import java.util.List;

/**
 * The static contents that hold the banner page; each content names the banner file.
 */
public class BannerData implements Serializable {
    public List<YuYueResourceBean> list;

    public List<YuYueResourceBean> getList() {
        return list;
    }
}
