/*
 * Bundles a live session's end time, its teaching method and a list of LiveBean stream
 * configurations. The end time is text, so comparing it with the current time needs parsing. The
 * list is null until it is set, and the setter keeps the caller's list rather than a copy.
 */
package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;
import java.util.List;

public class LiveBeanList implements Serializable {

    public String endTime;
    public List<LiveBean> liveCcConfigList;
    public String teachingMethod;

    public String getEndTime() {
        return endTime;
    }

    public List<LiveBean> getLiveCcConfigList() {
        return liveCcConfigList;
    }

    public String getTeachingMethod() {
        return teachingMethod;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setLiveCcConfigList(List<LiveBean> liveCcConfigList) {
        this.liveCcConfigList = liveCcConfigList;
    }

    public void setTeachingMethod(String teachingMethod) {
        this.teachingMethod = teachingMethod;
    }
}
