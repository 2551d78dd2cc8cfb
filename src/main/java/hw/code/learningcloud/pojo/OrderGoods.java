package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * A goods line of an order; source "2" is a VIP membership, sourceId the course it sells.
 */
public class OrderGoods implements Serializable {
    public String goodsName;
    public String sourceId;
    public double showPrice;
    public String goodsUrl;
    public String source;

    public String getGoodsName() {
        return goodsName;
    }

    public String getSourceId() {
        return sourceId;
    }

    public double getShowPrice() {
        return showPrice;
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public String getSource() {
        return source;
    }
}
