package hw.code.learningcloud.pojo.exam;

import java.io.Serializable;

/**
 * The record of one sitting: score, time taken in milliseconds and status (0 passed).
 */
public class ExamRecordVO implements Serializable {
    public int examScore;
    public long durationTime;
    public int examStatus;

    public int getExamScore() {
        return examScore;
    }

    public long getDurationTime() {
        return durationTime;
    }

    public int getExamStatus() {
        return examStatus;
    }
}
