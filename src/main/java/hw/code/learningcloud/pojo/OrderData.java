/*
 * One page of orders: list holds the OrderGoodsBean entries, and total is a count set on its own,
 * not computed from list.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

public class OrderData implements Serializable {
    public List<OrderGoodsBean> list;
    public int total;

    public List<OrderGoodsBean> getList() {
        return list;
    }

    public void setList(List<OrderGoodsBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
