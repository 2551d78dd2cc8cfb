/*
 * Carries two time values, creationDate and registerTime, as plain strings. Nothing here parses
 * them or checks their format, so they may be null or empty.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

public class MappingData  implements Serializable {
    public String creationDate;

    public String registerTime;

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }
}
