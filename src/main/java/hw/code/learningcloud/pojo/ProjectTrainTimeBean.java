/*
 * Holds a single duration String, referenced through ProjectJZTimeBean's training field; the value
 * is never parsed here.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

public class ProjectTrainTimeBean implements Serializable {
    public String duration;

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
