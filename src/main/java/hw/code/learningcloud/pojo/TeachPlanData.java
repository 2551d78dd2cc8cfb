/*
 * Pairs a list of TeachPlanBean items with an int total; sorting that list with Collections.sort
 * orders items by their beginTime compareTo.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

public class TeachPlanData implements Serializable {
    public List<TeachPlanBean> list;
    public int total;

    public List<TeachPlanBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<TeachPlanBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
