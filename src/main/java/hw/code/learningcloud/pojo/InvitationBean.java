/*
 * Carries one invitation's title, content and status flags as a serializable bean whose accessors
 * read and write the public fields directly, with no checks.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

public class InvitationBean implements Serializable {

    /**
     * content is stored as given; no length or format is enforced.
     */
    public String content;
    /**
     * delFlag and publishFlag are ints, while disableFlag is a String, so each flag must be
     * compared using its own type; unset ints read as 0 and an unset disableFlag reads as null.
     */
    public int delFlag;
    public String disableFlag;
    public String invitationId;
    public String objectType;
    public int publishFlag;
    public String title;

    public String getContent() {
        return content;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public String getDisableFlag() {
        return disableFlag;
    }

    public String getInvitationId() {
        return invitationId;
    }

    public String getObjectType() {
        return objectType;
    }

    public int getPublishFlag() {
        return publishFlag;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setDisableFlag(String disableFlag) {
        this.disableFlag = disableFlag;
    }

    public void setInvitationId(String invitationId) {
        this.invitationId = invitationId;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public void setPublishFlag(int publishFlag) {
        this.publishFlag = publishFlag;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
