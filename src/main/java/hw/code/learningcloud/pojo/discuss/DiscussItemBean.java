/*
 * Holds one course discussion as public fields with getters. Only content has a setter, so it
 * alone can be rewritten through the methods; the rest are read-only there.
 */
package hw.code.learningcloud.pojo.discuss;

import java.io.Serializable;

/**
 * A discussion (article) of a course.
 */
public class DiscussItemBean implements Serializable {
    public String id;
    public String title;
    public String content;
    public String authorNickname;
    public String createdBy;
    public String creationDate;
    /**
     * isFirstImg is an int flag, not a boolean, so an absent value reads as 0.
     */
    public int isFirstImg;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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
