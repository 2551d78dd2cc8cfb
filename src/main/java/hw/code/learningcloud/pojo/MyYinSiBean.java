/*
 * Holds a user's privacy consent state: a global check value, the privacy version, device values,
 * the detail entries and the list of behaviours the user agreed to. The shapes follow the sample
 * in the class comment.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

public class MyYinSiBean implements Serializable {

    /**
     * globalCheckValue : 1
     * privacyDetail : [{"behaviorDescription":"你可以在系统中设置中修改你的昵称、头像等信息或注销账号，账号注销或欠款、未将不良内容删除时，我们会永久封禁你的账号且不能再注册。","behaviorList":["3"]},{"behaviorDescription":"你可以在你的设备系统中停止针对本APP获取的授权，以停止收集对应信息。","behaviorList":["3"]},{"behaviorDescription":"你可以在系统界面查看、修改、删除账号信息、消费记录、本APP评价的内容。","behaviorList":["3"]}]
     * userDevice : 11,22,33
     * userAgreeBehaviorList : []
     */

    public String globalCheckValue;
    public String privacyVersion;
    /**
     * One string of comma-joined values, as in the sample "11,22,33", so split it before use.
     */
    public String userDevice;
    public List<PrivacyDetailBean> privacyDetail;
    /**
     * A list of string ids. The sample shows it empty, so check its size before indexing.
     */
    public List<String> userAgreeBehaviorList;

    /**
     * Returned as a string, such as "1" in the sample, not as a boolean or int.
     */
    public String getGlobalCheckValue() {
        return globalCheckValue;
    }

    public void setGlobalCheckValue(String globalCheckValue) {
        this.globalCheckValue = globalCheckValue;
    }

    public String getPrivacyVersion() {
        return privacyVersion;
    }

    public void setPrivacyVersion(String privacyVersion) {
        this.privacyVersion = privacyVersion;
    }

    public String getUserDevice() {
        return userDevice;
    }

    public void setUserDevice(String userDevice) {
        this.userDevice = userDevice;
    }

    public List<PrivacyDetailBean> getPrivacyDetail() {
        return privacyDetail;
    }

    public void setPrivacyDetail(List<PrivacyDetailBean> privacyDetail) {
        this.privacyDetail = privacyDetail;
    }

    public List<String> getUserAgreeBehaviorList() {
        return userAgreeBehaviorList;
    }

    public void setUserAgreeBehaviorList(List<String> userAgreeBehaviorList) {
        this.userAgreeBehaviorList = userAgreeBehaviorList;
    }

}
