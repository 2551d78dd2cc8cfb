package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * A self-assessment report; targetDetail is the assessed exam plan as JSON text.
 */
public class ReportDataBeanCePing implements Serializable {
    public String targetDetail;

    public String getTargetDetail() {
        return targetDetail;
    }
}
