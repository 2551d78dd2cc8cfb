package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * A note of a training location in one language: the file of its text and its attachments.
 */
public class ClassCarBean implements Serializable {
    public String details;
    public List<String> attachment;

    public String getDetails() {
        return details;
    }

    public List<String> getAttachment() {
        return attachment;
    }
}
