/*
 * Groups a list of TravelBean entries with a startTime and an endTime kept as strings; nothing
 * parses or range-checks the two times against each other or against the entries.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

public class TravelDataBean implements Serializable {

    public List<TravelBean> data;
    public String startTime;
    public String endTime;

    public List<TravelBean> getData() {
        return data;
    }

    public void setData(List<TravelBean> data) {
        this.data = data;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
