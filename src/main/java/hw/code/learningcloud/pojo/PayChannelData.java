/*
 * Pairs a list of PayChannelBean items with an int total; each setter assigns on its own, so total
 * need not equal the list size.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

public class PayChannelData implements Serializable {

    public List<PayChannelBean> list;
    public int total;

    public List<PayChannelBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<PayChannelBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
