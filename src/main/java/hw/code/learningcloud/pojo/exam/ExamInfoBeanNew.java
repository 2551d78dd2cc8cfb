package hw.code.learningcloud.pojo.exam;

import java.io.Serializable;

/**
 * Reply of starting an exam: the exam, its session, its rule and the paper to load.
 */
public class ExamInfoBeanNew implements Serializable {
    public String name;
    public int durationTime;
    public int usedExamTimes;
    public String examPaperId;
    public ExamSession4CreateVO examSession4CreateVO;
    public ExamRule examRule;

    public String getName() {
        return name;
    }

    public int getDurationTime() {
        return durationTime;
    }

    public int getUsedExamTimes() {
        return usedExamTimes;
    }

    public String getExamPaperId() {
        return examPaperId;
    }

    public ExamSession4CreateVO getExamSession4CreateVO() {
        return examSession4CreateVO;
    }

    public ExamRule getExamRule() {
        return examRule;
    }

    public static class ExamSession4CreateVO implements Serializable {
        public String id;
        /**
         * Start of the session in milliseconds since the epoch.
         */
        public long startTime;

        public String getId() {
            return id;
        }

        public long getStartTime() {
            return startTime;
        }
    }

    public static class ExamRule implements Serializable {
        public int studentExamTimes;
        /**
         * Which parts of the result are shown, one "0"/"1" flag per part.
         */
        public String resultDetailSet;
        /**
         * 1 shows each answer right after it is handed in.
         */
        public int resultProgress;

        public int getStudentExamTimes() {
            return studentExamTimes;
        }

        public String getResultDetailSet() {
            return resultDetailSet;
        }

        public int getResultProgress() {
            return resultProgress;
        }
    }
}
