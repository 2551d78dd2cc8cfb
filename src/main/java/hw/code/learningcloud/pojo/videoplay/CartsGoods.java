/*
 * Describes one purchasable goods item: its identifiers, name, link and unit, a source code with
 * the id it refers to, and two prices. The current price is text while the original price is a
 * double, so both must be converted to a common type before they are compared or subtracted.
 */
package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;

public class CartsGoods implements Serializable {

    /**
     * 商品描述
     */
    public String goodsDescription;
    /**
     * 商品ID
     */
    public String goodsId;
    /**
     * 商品编码
     */
    public String goodsNo;
    /**
     * 商品url
     */
    public String goodsUrl;
    /**
     * 名称
     */
    public String name;
    /**
     * 当前价格
     */
    public String price;
    /**
     * 原价格
     */
    public double showPrice;
    /**
     * 商品来源
     */
    public int source;
    /**
     * 课程id
     */
    public String sourceId;
    /**
     * 单位
     */
    public String unit;

    public String getGoodsDescription() {
        return goodsDescription;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the price text exactly as stored. A value such as "19.90" has to be parsed, for
     * example with Double.parseDouble or new BigDecimal, before any arithmetic.
     */
    public String getPrice() {
        return price;
    }

    /**
     * showPrice defaults to 0.0 when it is never set, which reads the same as an original price of
     * zero.
     */
    public double getShowPrice() {
        return showPrice;
    }

    /**
     * source is a plain int code that defaults to 0, and its allowed values are not enforced here.
     */
    public int getSource() {
        return source;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getUnit() {
        return unit;
    }

    public void setGoodsDescription(String goodsDescription) {
        this.goodsDescription = goodsDescription;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setShowPrice(double showPrice) {
        this.showPrice = showPrice;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
