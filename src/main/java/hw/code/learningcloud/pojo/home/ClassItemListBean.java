/*
 * Pairs a list of ClassItemBean items with a separate total count. Nothing keeps total equal to
 * the list's size, and the list stays null until it is set.
 */
package hw.code.learningcloud.pojo.home;

import java.io.Serializable;
import java.util.List;

public class ClassItemListBean implements Serializable {
    public List<ClassItemBean> list;

    public int total;

    public List<ClassItemBean> getList() {
        return list;
    }

    public void setList(List<ClassItemBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
