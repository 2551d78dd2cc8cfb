package hw.code.learningcloud.pojo.my;

import java.io.Serializable;

/**
 * One learning report of the user: its name, progress (0..1) and the report of the course or class
 * as JSON text (a LearnReportData). Ordered by lastUpdateDate, oldest first.
 */
public class MylearningList implements Serializable, Comparable<MylearningList> {
    public String reportName;
    public double courseProgress;
    public String learnReportData;
    public String classSatisfactoryReportData;
    public String lastUpdateDate;

    public String getReportName() {
        return reportName;
    }

    public double getCourseProgress() {
        return courseProgress;
    }

    public String getLearnReportData() {
        return learnReportData;
    }

    public String getClassSatisfactoryReportData() {
        return classSatisfactoryReportData;
    }

    @Override
    public int compareTo(MylearningList other) {
        String mine = lastUpdateDate == null ? "" : lastUpdateDate;
        String theirs = other.lastUpdateDate == null ? "" : other.lastUpdateDate;
        return mine.compareTo(theirs);
    }
}
