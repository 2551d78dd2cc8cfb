/*
 * Holds one page of ExamPlan4BaseVOBean items beside an int total; the two fields are set
 * separately, so nothing here ties total to the list size.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

public class PageInfo implements Serializable {
    public List<ExamPlan4BaseVOBean> list;
    public int total;

    public List<ExamPlan4BaseVOBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<ExamPlan4BaseVOBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
