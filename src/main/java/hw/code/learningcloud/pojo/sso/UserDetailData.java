package hw.code.learningcloud.pojo.sso;

import java.io.Serializable;

/**
 * A user's detail record, read before the user is updated.
 */
public class UserDetailData implements Serializable {
    public String nickname;

    public String getNickname() {
        return nickname;
    }
}
