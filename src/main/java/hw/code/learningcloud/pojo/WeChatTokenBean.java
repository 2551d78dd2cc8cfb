/*
 * Holds the two tokens of a WeChat sign-in as mutable strings, with setters so either one can be
 * replaced in place. Nothing here checks them for null or expiry.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * Access and refresh token of a WeChat sign-in.
 */
public class WeChatTokenBean implements Serializable {
    public String accessToken;
    public String refresh;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefresh() {
        return refresh;
    }

    public void setRefresh(String refresh) {
        this.refresh = refresh;
    }
}
