package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;

/**
 * The object of a behaviour record (section, exam, privacy text...); definition is JSON text.
 */
public class BehaveObj implements Serializable {
    public String id;
    public String objectType;
    public String definition;

    public void setId(String id) {
        this.id = id;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }
}
