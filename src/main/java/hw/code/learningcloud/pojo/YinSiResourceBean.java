package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * One page of static contents (agreements, privacy texts, park notes).
 */
public class YinSiResourceBean implements Serializable {
    public List<YuYueResourceBean> list;

    public List<YuYueResourceBean> getList() {
        return list;
    }
}
