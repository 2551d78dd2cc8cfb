/*
 * Wraps a single obtainScore value kept as a String, so any numeric use needs the caller to parse
 * it.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

public class ReportDataScoreBean implements Serializable {

    public String obtainScore;

    public String getObtainScore() {
        return obtainScore;
    }

    public void setObtainScore(String obtainScore) {
        this.obtainScore = obtainScore;
    }
}
