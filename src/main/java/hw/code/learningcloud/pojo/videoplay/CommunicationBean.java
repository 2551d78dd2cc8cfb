package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;

/**
 * The discussion board (communication) of the tenant: its id, empty when there is none.
 */
public class CommunicationBean implements Serializable {
    public String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
