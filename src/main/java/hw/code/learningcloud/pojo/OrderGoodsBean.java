/*
 * Carries one order as public fields, with its goods lines in orderGoodsVos. It has read-only
 * getters and no checks.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * An order: status 1 unpaid (5 also payable), payPrice the amount to pay.
 */
public class OrderGoodsBean implements Serializable {
    public String id;
    public String orderNo;
    /**
     * status is an int, so a missing value reads as 0, which is neither of the payable codes 1 and
     * 5.
     */
    public int status;
    /**
     * payPrice is a double, so amounts are binary floating point; for example, 0.1 + 0.2 is not
     * exactly 0.3.
     */
    public double payPrice;
    public String creationDate;
    /**
     * The getter returns this same list, so changes by a caller show in the bean. It is null if
     * never set.
     */
    public List<OrderGoods> orderGoodsVos;

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getStatus() {
        return status;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public List<OrderGoods> getOrderGoodsVos() {
        return orderGoodsVos;
    }
}
