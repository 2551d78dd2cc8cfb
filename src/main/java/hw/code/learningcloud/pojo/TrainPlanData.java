/*
 * Pairs a list of TrainPlanBean records with an int total that is stored separately, so total need
 * not equal list.size(), and an unassigned list stays null.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

public class TrainPlanData implements Serializable {

    public int total;
    public List<TrainPlanBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<TrainPlanBean> getList() {
        return list;
    }

    public void setList(List<TrainPlanBean> list) {
        this.list = list;
    }
}
