package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * A to-do task of the user. Ordered by lastUpdateDate ("yyyy-MM-dd HH:mm:ss" text), so after
 * sorting the last task is the most recent one.
 */
public class ToDoBean implements Serializable, Comparable<ToDoBean> {
    public String taskType;
    public String boundId;
    public String lastUpdateDate;

    public String getTaskType() {
        return taskType;
    }

    public String getBoundId() {
        return boundId;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    @Override
    public int compareTo(ToDoBean other) {
        String mine = lastUpdateDate == null ? "" : lastUpdateDate;
        String theirs = other.lastUpdateDate == null ? "" : other.lastUpdateDate;
        return mine.compareTo(theirs);
    }
}
