/*
 * Holds one page of DiscussItemBean entries in list, plus total, an int that reads 0 when absent.
 */
package hw.code.learningcloud.pojo.discuss;

import java.io.Serializable;
import java.util.List;

/**
 * One page of discussions.
 */
public class DiscussListBean implements Serializable {
    public int total;
    public List<DiscussItemBean> list;

    public int getTotal() {
        return total;
    }

    public List<DiscussItemBean> getList() {
        return list;
    }
}
