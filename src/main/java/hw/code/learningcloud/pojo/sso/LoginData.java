package hw.code.learningcloud.pojo.sso;

import java.io.Serializable;

/**
 * Tokens issued by a sign-in or a token refresh.
 */
public class LoginData implements Serializable {
    public String accessToken;
    public String refresh;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefresh() {
        return refresh;
    }
}
