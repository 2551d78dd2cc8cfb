/*
 * Holds one program entry made only of strings: a title, content, teaching methods, an identifier
 * in programsUUID, and a duration split into a value and a unit, all null until set.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

public class TrainProjectBean  implements Serializable {

    public String title;
    /**
     * duration is text, not a number, and pairs with durationUnit; nothing here parses it or
     * checks the unit, so the caller must read and interpret both together.
     */
    public String duration;
    public String durationUnit;
    public String content;
    public String programsUUID;
    public String teachingMethods;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDurationUnit() {
        return durationUnit;
    }

    public void setDurationUnit(String durationUnit) {
        this.durationUnit = durationUnit;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getProgramsUUID() {
        return programsUUID;
    }

    public void setProgramsUUID(String programsUUID) {
        this.programsUUID = programsUUID;
    }

    public String getTeachingMethods() {
        return teachingMethods;
    }

    public void setTeachingMethods(String teachingMethods) {
        this.teachingMethods = teachingMethods;
    }
}
