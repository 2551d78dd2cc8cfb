/*
 * Wraps a list of TrainingPlanConfig items and a total count. getList never returns null: when the
 * list is unset it returns a fresh empty ArrayList. Anything added to that returned list is not
 * stored in this object.
 */
package hw.code.learningcloud.pojo.home;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TrainPlanConfigData implements Serializable {
    public int total;
    public List<TrainingPlanConfig> list;

    public List<TrainingPlanConfig> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<TrainingPlanConfig> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
