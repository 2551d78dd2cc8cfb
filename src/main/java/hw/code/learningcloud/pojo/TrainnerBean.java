/*
 * Holds one trainee of a class as three public String fields, each returned unchanged by a getter.
 * There are no setters.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * A trainee record of a class.
 */
public class TrainnerBean implements Serializable {
    public String userId;
    public String name;
    public String phone;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
