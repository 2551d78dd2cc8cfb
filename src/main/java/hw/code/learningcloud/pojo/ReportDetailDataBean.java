/*
 * Holds a title with an int count and a double progress, read and written through plain accessors.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

public class ReportDetailDataBean implements Serializable {

    public int count;
    /**
     * No range check is made, so any double, including negative values, is stored as given.
     */
    public double progress;
    public String title;

    public int getCount() {
        return count;
    }

    public double getProgress() {
        return progress;
    }

    public String getTitle() {
        return title;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
