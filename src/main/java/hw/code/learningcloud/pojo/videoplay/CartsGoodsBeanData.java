/*
 * Wraps a list of CartsGoodsBean items with a total. total is a separate field and is never
 * derived from list.size(), and list is null until it is set.
 */
package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;
import java.util.List;

public class CartsGoodsBeanData implements Serializable {

    public List<CartsGoodsBean> list;
    public int total;

    public List<CartsGoodsBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<CartsGoodsBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
