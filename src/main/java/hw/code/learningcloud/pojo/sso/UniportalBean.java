package hw.code.learningcloud.pojo.sso;

import java.io.Serializable;

/**
 * The enterprise portal user of a portal token; passed on, encrypted, to the app login.
 */
public class UniportalBean implements Serializable {
    public String uid;
    public String token;
}
