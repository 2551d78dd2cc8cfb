package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * Version of the privacy text the user agreed to, sent as the definition of a behaviour record.
 */
public class VersionBean implements Serializable {
    public String version;

    public void setVersion(String version) {
        this.version = version;
    }
}
