/*
 * Holds one reply to a discussion as read-only public fields. It mirrors DiscussItemBean but adds
 * replyUser, and has neither a title nor any setter.
 */
package hw.code.learningcloud.pojo.discuss;

import java.io.Serializable;

/**
 * A reply to a discussion; replyUser is the nickname it answers.
 */
public class ReplyItemBean implements Serializable {
    public String id;
    public String content;
    public String replyUser;
    public String authorNickname;
    public String createdBy;
    public String creationDate;
    /**
     * This is the same int flag as in DiscussItemBean, and it reads 0 when absent.
     */
    public int isFirstImg;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getReplyUser() {
        return replyUser;
    }

    public String getAuthorNickname() {
        return authorNickname;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public int getIsFirstImg() {
        return isFirstImg;
    }
}
