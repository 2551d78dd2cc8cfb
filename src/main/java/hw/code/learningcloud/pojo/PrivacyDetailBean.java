/*
 * Carries one behavior entry as three Strings plus a list of Strings, through public fields and
 * plain accessors, with no validation of any value.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

public class PrivacyDetailBean implements Serializable {

    /**
     * The setter stores the list reference and the getter returns it, so a change made through
     * either side shows in the other.
     */
    public List<String> behaviorList;
    public String behaviorName;
    public String behaviorType;
    /**
     * Kept as a String rather than a boolean; no accepted values are checked here.
     */
    public String userCheckValue;

    public List<String> getBehaviorList() {
        return behaviorList;
    }

    public String getBehaviorName() {
        return behaviorName;
    }

    public String getBehaviorType() {
        return behaviorType;
    }

    public String getUserCheckValue() {
        return userCheckValue;
    }

    public void setBehaviorList(List<String> behaviorList) {
        this.behaviorList = behaviorList;
    }

    public void setBehaviorName(String behaviorName) {
        this.behaviorName = behaviorName;
    }

    public void setBehaviorType(String behaviorType) {
        this.behaviorType = behaviorType;
    }

    public void setUserCheckValue(String userCheckValue) {
        this.userCheckValue = userCheckValue;
    }
}
