/*
 * Describes one rule keyed by a behaviorCode String, with int count and integral values plus
 * explain and remark text; ScoreRuleListBean collects these.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

public class ScoreRuleBean implements Serializable{
    public String behaviorCode;
    /**
     * Both int fields default to 0 and have no bounds, so negative values pass through the setters
     * unchanged.
     */
    public int count;
    public String explain;
    public int integral;
    public String remark;

    public String getBehaviorCode() {
        return behaviorCode;
    }

    public int getCount() {
        return count;
    }

    public String getExplain() {
        return explain;
    }

    public int getIntegral() {
        return integral;
    }

    public String getRemark() {
        return remark;
    }

    public void setBehaviorCode(String behaviorCode) {
        this.behaviorCode = behaviorCode;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
