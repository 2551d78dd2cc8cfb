/*
 * Wraps a list of ReportDataBean summaries. The list is stored by reference and stays null until
 * it is set.
 */
package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;
import java.util.List;

public class ReportDataBeanAll implements Serializable{

    public List<ReportDataBean> list;

    public List<ReportDataBean> getList() {
        return list;
    }

    public void setList(List<ReportDataBean> list) {
        this.list = list;
    }

}
