/*
 * Holds one exam session with its timing, scoring and attempt rule. Start and end times have
 * setters so they can be rewritten in place, while the rest is read-only through the methods.
 */
package hw.code.learningcloud.pojo.exam;

import java.io.Serializable;

/**
 * One exam session of an exam plan: when and where it runs, its score, pass line (percent of the
 * score), duration in minutes and the attempt rule.
 */
public class ExamDetailBean implements Serializable {
    public String id;
    public String examPlanId;
    public String name;
    public String startTime;
    public String endTime;
    /**
     * durationTime is in whole minutes; for example, 90 means an hour and a half.
     */
    public int durationTime;
    public int score;
    /**
     * Since passLine is a percent of score, the points needed are score times passLine divided by
     * 100. For example, score 100 with passLine 60 needs 60 points, and score 80 with passLine 60
     * needs 48; with int arithmetic, any fraction is truncated.
     */
    public int passLine;
    /**
     * usedExamTimes is text rather than an int, so it must be parsed before it can be compared
     * with the allowed attempts.
     */
    public String usedExamTimes;
    public String strExamAddress;
    public ExamRule4BaseVO examRule4BaseVO;

    public String getId() {
        return id;
    }

    public String getExamPlanId() {
        return examPlanId;
    }

    public String getName() {
        return name;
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

    public int getDurationTime() {
        return durationTime;
    }

    public int getScore() {
        return score;
    }

    public int getPassLine() {
        return passLine;
    }

    public String getUsedExamTimes() {
        return usedExamTimes;
    }

    public String getStrExamAddress() {
        return strExamAddress;
    }

    public ExamRule4BaseVO getExamRule4BaseVO() {
        return examRule4BaseVO;
    }

    /**
     * This class is static nested, so the rule can be decoded without an outer ExamDetailBean
     * instance. Its single field is text and must be parsed before comparing it with
     * usedExamTimes.
     */
    public static class ExamRule4BaseVO implements Serializable {
        /**
         * Attempts allowed; empty means unlimited.
         */
        public String studentExamTimes;

        public String getStudentExamTimes() {
            return studentExamTimes;
        }
    }
}
