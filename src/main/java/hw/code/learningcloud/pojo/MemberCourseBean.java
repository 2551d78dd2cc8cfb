/*
 * Describes one course or training plan offered to members: its identity, name, description, image
 * key, price text, type and source, plus a reminder switch and the list of sale strategies
 * attached to it. The accessors only read and write the public fields.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

public class MemberCourseBean implements Serializable {

    public String description;
    public String id;
    public String imgKey;
    public int notice;      //提醒开关
    public String planCode;
    public String planName;
    //"="策略和规格id
    public List<MemberStrategyBean> saleStrategyList;
    /**
     * Held as text, so any arithmetic on the price needs parsing first.
     */
    public String showPrice;
    //课程类型
    public String trainType;
    //培训项目来源
    public String source;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgKey() {
        return imgKey;
    }

    public void setImgKey(String imgKey) {
        this.imgKey = imgKey;
    }

    /**
     * The switch is an int rather than a boolean. A new instance starts at 0, and which value
     * means on is not set out here.
     */
    public int getNotice() {
        return notice;
    }

    public void setNotice(int notice) {
        this.notice = notice;
    }

    public String getPlanCode() {
        return planCode;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    /**
     * Returns the stored list itself, which is null until it is set.
     */
    public List<MemberStrategyBean> getSaleStrategyList() {
        return saleStrategyList;
    }

    public void setSaleStrategyList(List<MemberStrategyBean> saleStrategyList) {
        this.saleStrategyList = saleStrategyList;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(String showPrice) {
        this.showPrice = showPrice;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTrainType() {
        return trainType;
    }

    public void setTrainType(String trainType) {
        this.trainType = trainType;
    }
}
