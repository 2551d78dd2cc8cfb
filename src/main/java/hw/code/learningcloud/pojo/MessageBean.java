/*
 * One received message: title, content, attachments, category, read flag, mail flag, source and
 * receiver ids and an extra field, plus an unread counter. Messages order themselves by their
 * receivedTime string, so a list of them can be sorted with Collections.sort.
 */
package hw.code.learningcloud.pojo;

import android.util.Log;

import java.io.Serializable;

public class MessageBean  implements Serializable, Comparable{
    //附件
    public String attachments;
    //1系统，2老师，3 同学，4问卷
    public int classification;
    //消息内容

    public String content;
    //扩展字段（培训id）
    public String ext0;
    //问题id
    public String id;
    //是否邮件通知
    public boolean isemailed;
    //0已读，1未读
    public int isreaded;
    /**
     * compareTo compares this value as a string, so its text format decides the sort order.
     */
    public String receivedTime;
    public String receiverId;
    public String sourceId;
    //消息标题
    public String title;
    /**
     * A count carried on each message; nothing in this class derives it from isreaded.
     */
    public int unreadCount;

    public String getAttachments() {
        return attachments;
    }

    public void setAttachments(String attachments) {
        this.attachments = attachments;
    }

    public int getClassification() {
        return classification;
    }

    public void setClassification(int classification) {
        this.classification = classification;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExt0() {
        return ext0;
    }

    public void setExt0(String ext0) {
        this.ext0 = ext0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The accessor adds the boolean is-prefix to a field already named isemailed, which gives
     * isIsemailed.
     */
    public boolean isIsemailed() {
        return isemailed;
    }

    public void setIsemailed(boolean isemailed) {
        this.isemailed = isemailed;
    }

    public int getIsreaded() {
        return isreaded;
    }

    public void setIsreaded(int isreaded) {
        this.isreaded = isreaded;
    }

    public String getReceivedTime() {
        return receivedTime;
    }

    public void setReceivedTime(String receivedTime) {
        this.receivedTime = receivedTime;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    /**
     * Ordering is lexical, not chronological. "9:00" against "10:00" compares '9' with '1' first,
     * so "9:00" sorts after "10:00". Times sort in time order only when every value shares one
     * fixed-width format.
     */
    @Override
    public int compareTo(Object o) {
        try {
            if (o instanceof MessageBean) {
                MessageBean md = (MessageBean) o;
                // A null receivedTime sorts before any non-null one, and two nulls are equal.
                // An argument of another type returns -1.
                String mine = this.getReceivedTime();
                String theirs = md.getReceivedTime();
                if (mine == null || theirs == null)
                    return mine == null ? (theirs == null ? 0 : -1) : 1;
                return mine.compareTo(theirs);
            }
        } catch (Exception e) {
            // Any exception thrown during the comparison is logged under the tag exception, and
            // the method then returns -1.
            Log.e("exception", e.toString());
        }
        return -1;
    }
}
