/*
 * Serializable page of evaluation reports: a list of CePingReportBean plus an int total kept apart
 * from the list, so total need not equal the list size.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

public class CePingReportData implements Serializable {
    public int total;
    public List<CePingReportBean> list;

    public List<CePingReportBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<CePingReportBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
