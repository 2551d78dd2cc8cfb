/*
 * Holds one page of questionnaires: list is the entries of that page, and total is a separate
 * count.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * One page of questionnaires.
 */
public class WenJuanDataBean implements Serializable {
    public List<WenJuanBean> list;
    /**
     * total is an int that reads 0 when absent.
     */
    public int total;

    public List<WenJuanBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
