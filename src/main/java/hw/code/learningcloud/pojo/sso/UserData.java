/*
 * Holds the signed-in user's profile. Only nickname, email, mobile and portraitUrl have setters;
 * userId, userName, roleNames and authorizeStatus have only getters. So within this class, only
 * the contact and display fields can be changed through accessors, and the rest only through the
 * public fields.
 */
package hw.code.learningcloud.pojo.sso;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in user as the backend sends it; kept in ACache under "UserInfo".
 */
public class UserData implements Serializable {
    public String userId;
    public String userName;
    public String nickname;
    public String email;
    public String mobile;
    public String portraitUrl;
    /**
     * The getter returns the stored list itself, so adding or removing a role name through it
     * changes this user.
     */
    public List<String> roleNames;
    public String authorizeStatus;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public List<String> getRoleNames() {
        return roleNames;
    }

    public String getAuthorizeStatus() {
        return authorizeStatus;
    }
}
