package hw.code.learningcloud.pojo.sso;

import java.io.Serializable;

/**
 * Fields sent to update a user.
 */
public class UpdateBean implements Serializable {
    public String nickname;
    public String email;
    public String mobile;
    public String portraitUrl;
    /**
     * The code sent to a new email or mobile; the server binds it only with this code.
     */
    public String smsCode;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
