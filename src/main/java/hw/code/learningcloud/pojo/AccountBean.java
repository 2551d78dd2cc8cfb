package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * Identity of the acting user inside a behaviour record (see ActorBean).
 */
public class AccountBean implements Serializable {
    public String id;
    public String name;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
