/*
 * Holds one note as public fields, each with a getter and setter that only read or write it. The
 * flags come in two kinds: delFlag is a String, while isFirstImg and isPublic are ints. A check on
 * delFlag therefore needs a String equals, and a check on the other two a numeric compare.
 */
package hw.code.learningcloud.pojo.note;

import java.io.Serializable;

/**
 * A note on a course. content is filled from the note file after the list arrives; favoriteId is
 * set when the user collected it; delFlag "1" means deleted.
 */
public class VideoNoteBean implements Serializable {
    public String id;
    public String noteTitle;
    /**
     * Has a setter so the note text can be placed on a bean that already exists without building a
     * new one.
     */
    public String content;
    public String authorNickname;
    public String portraitUrl;
    public String createdBy;
    /**
     * Kept as a String, so sorting notes by it compares text, not points in time.
     */
    public String creationDate;
    /**
     * A String id, not a boolean, so a check for whether a note is collected has to test this
     * value for null or empty.
     */
    public String favoriteId;
    /**
     * Compare with "1".equals(delFlag), which also gives false when delFlag is null, rather than
     * delFlag.equals("1"), which would throw on null.
     */
    public String delFlag;
    public int isFirstImg;
    public int isPublic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNoteTitle() {
        return noteTitle;
    }

    public void setNoteTitle(String noteTitle) {
        this.noteTitle = noteTitle;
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

    public void setAuthorNickname(String authorNickname) {
        this.authorNickname = authorNickname;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public int getIsFirstImg() {
        return isFirstImg;
    }

    public void setIsFirstImg(int isFirstImg) {
        this.isFirstImg = isFirstImg;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }
}
