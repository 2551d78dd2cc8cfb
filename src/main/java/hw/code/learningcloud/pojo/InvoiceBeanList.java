/*
 * Pairs a list of invoices with a total; total is set on its own, nothing here keeps it equal to
 * list.size(), and list is null until set.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

public class InvoiceBeanList implements Serializable {

    public List<InvoiceBean> list;
    public int total;

    public List<InvoiceBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<InvoiceBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
