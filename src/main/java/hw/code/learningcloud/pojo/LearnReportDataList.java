/*
 * Wraps a list of learning reports with no total; getList returns the stored list itself, which is
 * null until set.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

public class LearnReportDataList implements Serializable {

    public List<LearnReportData> list;

    public List<LearnReportData> getList() {
        return list;
    }

    public void setList(List<LearnReportData> list) {
        this.list = list;
    }
}
