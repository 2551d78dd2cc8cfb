/*
 * Describes one permission the app requests: its name, its type, a description of when and why it
 * is requested, and a list of behaviour codes, following the sample in the class comment.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

public class NetPrivacyDetailBean implements Serializable {


    /**
     * behaviorDescription : 我们会在你激活培训课程时才获取你的手机网络权限，目的是查看你的手机网络。
     * behaviorList : ["1"]
     * behaviorName : 网络
     * behaviorType : 手机网络
     */

    public String behaviorDescription;
    public String behaviorName;
    public String behaviorType;
    /**
     * Codes come as strings even when they are numeric, as in the sample ["1"], so compare them as
     * text.
     */
    public List<String> behaviorList;

    public String getBehaviorDescription() {
        return behaviorDescription;
    }

    public void setBehaviorDescription(String behaviorDescription) {
        this.behaviorDescription = behaviorDescription;
    }

    public String getBehaviorName() {
        return behaviorName;
    }

    public void setBehaviorName(String behaviorName) {
        this.behaviorName = behaviorName;
    }

    public String getBehaviorType() {
        return behaviorType;
    }

    public void setBehaviorType(String behaviorType) {
        this.behaviorType = behaviorType;
    }

    public List<String> getBehaviorList() {
        return behaviorList;
    }

    public void setBehaviorList(List<String> behaviorList) {
        this.behaviorList = behaviorList;
    }

}
