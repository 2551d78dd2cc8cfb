package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * One goods line of an order request.
 */
public class Goods implements Serializable {
    public String goodsId;
    public int goodsNum;

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }
}
