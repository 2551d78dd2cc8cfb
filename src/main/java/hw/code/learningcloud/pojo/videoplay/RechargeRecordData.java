/*
 * Wraps a list of RechargeRecordBean entries with a total count. total is stored independently of
 * list.size(), and list is null until it is set.
 */
package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;
import java.util.List;

public class RechargeRecordData implements Serializable {

    public int total;
    public List<RechargeRecordBean> list;

    public List<RechargeRecordBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<RechargeRecordBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
