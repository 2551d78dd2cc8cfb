package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * A VIP offer. Ordered by price, so after sorting the last offer is the dearest one.
 */
public class GoodsVO implements Serializable, Comparable<GoodsVO> {
    public String id;
    public double showPrice;

    public String getId() {
        return id;
    }

    public double getShowPrice() {
        return showPrice;
    }

    @Override
    public int compareTo(GoodsVO other) {
        return Double.compare(showPrice, other.showPrice);
    }
}
