/*
 * Holds a privacy version string and the list of NetPrivacyDetailBean entries, one per permission,
 * shaped like the sample in the class comment.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

public class NetYiSinBean implements Serializable {


    /**
     * privacyDetail : [{"behaviorDescription":"我们会在你激活培训课程时才获取你的手机网络权限，目的是查看你的手机网络。","behaviorList":["1"],"behaviorName":"网络","behaviorType":"手机网络"},{"behaviorDescription":"我们会在你识别视频中二维码时获取你的手机摄像机权限，目的是识别视频中二维码。","behaviorList":["1"],"behaviorName":"摄像机","behaviorType":"手机摄像机"}]
     */

    public String privacyVersion;
    /**
     * The sample lists two entries, network and camera. The count is whatever the list holds, and
     * the getter returns the list itself.
     */
    public List<NetPrivacyDetailBean> privacyDetail;

    public String getPrivacyVersion() {
        return privacyVersion;
    }

    public void setPrivacyVersion(String privacyVersion) {
        this.privacyVersion = privacyVersion;
    }

    public List<NetPrivacyDetailBean> getPrivacyDetail() {
        return privacyDetail;
    }

    public void setPrivacyDetail(List<NetPrivacyDetailBean> privacyDetail) {
        this.privacyDetail = privacyDetail;
    }

}
