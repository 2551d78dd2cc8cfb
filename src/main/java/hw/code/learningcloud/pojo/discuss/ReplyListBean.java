/*
 * Holds one page of ReplyItemBean entries in list, plus total, an int that reads 0 when absent.
 */
package hw.code.learningcloud.pojo.discuss;

import java.io.Serializable;
import java.util.List;

/**
 * One page of replies.
 */
public class ReplyListBean implements Serializable {
    public int total;
    public List<ReplyItemBean> list;

    public int getTotal() {
        return total;
    }

    public List<ReplyItemBean> getList() {
        return list;
    }
}
