/*
 * Holds one timetable entry and makes entries sortable by start text. Start and end have setters,
 * so rewriting startTime changes where an entry sorts.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * A timetable entry. Ordered by startTime ("yyyy-MM-dd HH:mm" text), earliest first.
 */
public class TmsTimetableEntity implements Serializable, Comparable<TmsTimetableEntity> {
    public String activityName;
    public String startTime;
    public String endTime;
    public String timePeriod;

    public String getActivityName() {
        return activityName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTimePeriod() {
        return timePeriod;
    }

    @Override
    public int compareTo(TmsTimetableEntity other) {
        // A null start counts as the empty string, so such entries sort first instead of throwing.
        String mine = startTime == null ? "" : startTime;
        String theirs = other.startTime == null ? "" : other.startTime;
        // String comparison keeps time order only with a fixed zero-padded layout: "09:00" sorts
        // before "14:30", but "9:00" would sort after it.
        return mine.compareTo(theirs);
    }
}
