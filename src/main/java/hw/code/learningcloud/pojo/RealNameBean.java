/*
 * Wraps one realName String in a Serializable holder with a plain getter and setter.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

public class RealNameBean implements Serializable {
    public String realName;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
