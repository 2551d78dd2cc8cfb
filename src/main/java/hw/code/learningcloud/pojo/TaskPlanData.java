/*
 * Wraps a list of TaskPlanBean items with no total field, unlike TeachPlanData; the list is kept
 * by reference.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

public class TaskPlanData implements Serializable {

    public List<TaskPlanBean> list;

    public List<TaskPlanBean> getList() {
        return list;
    }

    public void setList(List<TaskPlanBean> list) {
        this.list = list;
    }
}
