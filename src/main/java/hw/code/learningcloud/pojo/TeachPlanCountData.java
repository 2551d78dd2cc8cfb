/*
 * Wraps a list of TeachPlanCountBean items in one field; the list reference is stored and returned
 * unchanged.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

public class TeachPlanCountData implements Serializable {

    public List<TeachPlanCountBean> list;

    public List<TeachPlanCountBean> getList() {
        return list;
    }

    public void setList(List<TeachPlanCountBean> list) {
        this.list = list;
    }
}
