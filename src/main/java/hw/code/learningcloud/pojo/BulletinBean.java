package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * The bulletin shown on the main screen, filled by hand from the bulletin reply.
 */
public class BulletinBean implements Serializable {
    public String content;
    public String startTime;
    public String endTime;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
