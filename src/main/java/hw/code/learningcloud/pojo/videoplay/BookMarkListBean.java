/*
 * Wraps one set of BookMarkBean results with a total count. total is stored separately and is
 * never computed from list, so the two can differ. list stays null until it is set.
 */
package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;
import java.util.List;

/**
 * 书签列表实体
 */

public class BookMarkListBean implements Serializable{

    public List<BookMarkBean> list;
    public int total;

    public List<BookMarkBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<BookMarkBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
