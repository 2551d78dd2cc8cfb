/*
 * Wraps a single goods id string in a serializable object. The id is null until it is set.
 */
package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;

public class GoodId implements Serializable {

    public String goodsId;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
