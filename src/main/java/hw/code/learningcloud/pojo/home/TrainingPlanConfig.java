/*
 * Holds one training plan configuration, with its goods listing and a list of SaleStrategy
 * entries. The fields are public, and each has a plain getter and setter. price and showPrice are
 * text, enrollment is an int, and the start and end times are strings with no format enforced. One
 * constructor is empty; the other fills nine descriptive fields and leaves the rest at null or 0.
 */
package hw.code.learningcloud.pojo.home;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the field layout. Changing the
 * fields makes copies serialized before the change unreadable. saleStrategyList is written along
 * with the rest, which succeeds only if the list implementation held there is serializable.
 * SaleStrategy itself implements Serializable.
 */
public class TrainingPlanConfig implements Serializable {
    public String audienceType;
    public String catalogConfig; //培训目录配置信息
    public String deliveryMode;
    public String description;//概述
    public int disableFlag;
    public String enrollCode; //报名码
    /**
     * An unset count reads 0, which cannot be told apart from a plan that really has no
     * enrollments.
     */
    public int enrollment; //报名人数
    public String ext8;
    public String goodsDescription;                                  //商品描述
    public String goodsId;            //商品id
    public String goodsName;                                //商品名称
    public String goodsUrl;                          //商品图标
    public String manageMethod;  //管理方式
    public String notice; //注意事项
    public String pictureUrl; //图片地址
    public String planCode; //计划编号
    public String planName;//计划名称
    /**
     * price and showPrice are independent strings. Nothing here derives one from the other or from
     * the SaleStrategy discounts.
     */
    public String price;//商品价格
    public int publishFlag;
    public String remark;
    public List<SaleStrategy> saleStrategyList;
    public String showPrice;  //展示价格
    public String trainEndTime;
    public String trainObjective;//培训目标
    public String trainStartTime;
    public String trainType;//培训类型 字典


    public String id;
    /**
     * Leaves every field at its default: null for strings, the id and the strategy list, and 0 for
     * the int fields.
     */
    public TrainingPlanConfig(){}

    /**
     * The parameter order differs from the field order, and the last five parameters are all
     * String. Swapping two of them still compiles; for example, passing notice where remark is
     * expected stores each value in the other's field. Every field outside these nine is left at
     * null or 0, including id, price, the goods fields, the times and saleStrategyList.
     */
    public TrainingPlanConfig(String description, int enrollment, String planName, String trainObjective, String pictureUrl, String catalogConfig, String remark, String notice, String manageMethod) {
        this.description = description;
        this.enrollment = enrollment;
        this.planName = planName;
        this.trainObjective = trainObjective;
        this.pictureUrl = pictureUrl;
        this.catalogConfig = catalogConfig;
        this.remark = remark;
        this.notice = notice;
        this.manageMethod = manageMethod;
    }

    public String getAudienceType() {
        return audienceType;
    }

    public void setAudienceType(String audienceType) {
        this.audienceType = audienceType;
    }

    public String getCatalogConfig() {
        return catalogConfig;
    }

    public void setCatalogConfig(String catalogConfig) {
        this.catalogConfig = catalogConfig;
    }

    public String getDeliveryMode() {
        return deliveryMode;
    }

    public void setDeliveryMode(String deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getDisableFlag() {
        return disableFlag;
    }

    public void setDisableFlag(int disableFlag) {
        this.disableFlag = disableFlag;
    }

    public String getEnrollCode() {
        return enrollCode;
    }

    public void setEnrollCode(String enrollCode) {
        this.enrollCode = enrollCode;
    }

    public int getEnrollment() {
        return enrollment;
    }

    public void setEnrollment(int enrollment) {
        this.enrollment = enrollment;
    }

    public String getExt8() {
        return ext8;
    }

    public void setExt8(String ext8) {
        this.ext8 = ext8;
    }

    public String getGoodsDescription() {
        return goodsDescription;
    }

    public void setGoodsDescription(String goodsDescription) {
        this.goodsDescription = goodsDescription;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getManageMethod() {
        return manageMethod;
    }

    public void setManageMethod(String manageMethod) {
        this.manageMethod = manageMethod;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getPublishFlag() {
        return publishFlag;
    }

    public void setPublishFlag(int publishFlag) {
        this.publishFlag = publishFlag;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns null when the list was never set, unlike TrainPlanConfigData.getList. Callers that
     * iterate over it must check first.
     */
    public List<SaleStrategy> getSaleStrategyList() {
        return saleStrategyList;
    }

    public void setSaleStrategyList(List<SaleStrategy> saleStrategyList) {
        this.saleStrategyList = saleStrategyList;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(String showPrice) {
        this.showPrice = showPrice;
    }

    public String getTrainEndTime() {
        return trainEndTime;
    }

    public void setTrainEndTime(String trainEndTime) {
        this.trainEndTime = trainEndTime;
    }

    public String getTrainObjective() {
        return trainObjective;
    }

    public void setTrainObjective(String trainObjective) {
        this.trainObjective = trainObjective;
    }

    public String getTrainStartTime() {
        return trainStartTime;
    }

    /**
     * Stored as given; nothing compares it with trainEndTime or checks its format.
     */
    public void setTrainStartTime(String trainStartTime) {
        this.trainStartTime = trainStartTime;
    }

    public String getTrainType() {
        return trainType;
    }

    public void setTrainType(String trainType) {
        this.trainType = trainType;
    }
}
