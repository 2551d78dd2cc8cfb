/*
 * Holds one report summary as text. Its accessors expose it as reportData, although the field
 * itself is named learnReportData.
 */
package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;

/**
 * 报告汇总实体
 */

public class ReportDataBean implements Serializable{

    public String learnReportData;

    public String getReportData() {
        return learnReportData;
    }

    public void setReportData(String learnReportData) {
        this.learnReportData = learnReportData;
    }

}
