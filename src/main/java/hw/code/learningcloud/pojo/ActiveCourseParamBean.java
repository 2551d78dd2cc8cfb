/*
 * Serializable parameter holder for activating a course: it carries an activation code, a list of
 * plan ids, a remark and a user id, set directly or through plain setters.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 激活课程
 * Params
 */

public class ActiveCourseParamBean implements Serializable {
    public String activateCode;
    /**
     * Stored by reference, so later changes the caller makes to the same list stay visible through
     * getPlanId.
     */
    public ArrayList<String> planId;
    public String remark;
    public String userId;

    public String getActivateCode() {
        return activateCode;
    }

    public ArrayList<String> getPlanId() {
        return planId;
    }

    public String getRemark() {
        return remark;
    }

    public String getUserId() {
        return userId;
    }

    public void setActivateCode(String activateCode) {
        this.activateCode = activateCode;
    }

    public void setPlanId(ArrayList<String> planId) {
        this.planId = planId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
