package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;

/**
 * What the user did in a behaviour record: a verb code and its display text.
 */
public class BehaveVerb implements Serializable {
    public String id;
    public String display;

    public void setId(String id) {
        this.id = id;
    }

    public void setDisplay(String display) {
        this.display = display;
    }
}
