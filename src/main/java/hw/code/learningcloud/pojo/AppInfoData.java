package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * One page of app release records.
 */
public class AppInfoData implements Serializable {
    public List<AppInfoBean> list;

    public List<AppInfoBean> getList() {
        return list;
    }
}
