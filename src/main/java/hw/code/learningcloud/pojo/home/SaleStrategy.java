/*
 * Holds one sale strategy's values as public fields, with plain getters and setters that store and
 * return values unchanged. The flags and the strategy type are ints and the start and end times
 * are text. The two discounts have different types: nonvipDiscount is a double and vipDiscount is
 * a String.
 */
package hw.code.learningcloud.pojo.home;

import java.io.Serializable;

public class SaleStrategy implements Serializable {
    public String area ;
    /**
     * delFlag, disableFlag and publishFlag are ints whose values are given no meaning here. When
     * never set they read 0, the same as an explicit zero.
     */
    public int delFlag;
    public int disableFlag;
    public String endTime;
    /**
     * Because the two discounts differ in type, code that compares or combines them must first
     * parse vipDiscount, which may be null or not a number. nonvipDiscount reads 0.0 when unset.
     */
    public double nonvipDiscount;//非会员优惠
    public int publishFlag;
    public String saleStrategyId;
    public String startTime;
    public int strategyType;
    public String vipDiscount;//VIP优惠
    public int vipLevel;//VIP等级

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public int getDisableFlag() {
        return disableFlag;
    }

    public void setDisableFlag(int disableFlag) {
        this.disableFlag = disableFlag;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public double getNonvipDiscount() {
        return nonvipDiscount;
    }

    public void setNonvipDiscount(double nonvipDiscount) {
        this.nonvipDiscount = nonvipDiscount;
    }

    public int getPublishFlag() {
        return publishFlag;
    }

    public void setPublishFlag(int publishFlag) {
        this.publishFlag = publishFlag;
    }

    public String getSaleStrategyId() {
        return saleStrategyId;
    }

    public void setSaleStrategyId(String saleStrategyId) {
        this.saleStrategyId = saleStrategyId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getStrategyType() {
        return strategyType;
    }

    public void setStrategyType(int strategyType) {
        this.strategyType = strategyType;
    }

    public String getVipDiscount() {
        return vipDiscount;
    }

    public void setVipDiscount(String vipDiscount) {
        this.vipDiscount = vipDiscount;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }
}
