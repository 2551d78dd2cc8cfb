package hw.code.learningcloud.pojo.sso;

import java.io.Serializable;

/**
 * Request of the portal app login: the encrypted portal user and the source of the request.
 */
public class UniIdData implements Serializable {
    public String userInfo;
    public String source;

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
