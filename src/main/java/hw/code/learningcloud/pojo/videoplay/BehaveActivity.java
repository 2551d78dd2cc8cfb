package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;

/**
 * The activity (course, search) a behaviour record belongs to.
 */
public class BehaveActivity implements Serializable {
    public String id;
    public String objectType;

    public void setId(String id) {
        this.id = id;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }
}
