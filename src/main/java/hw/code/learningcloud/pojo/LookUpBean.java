/*
 * Records the completion state of one component, identified by bdId, together with an extra
 * payload held as a string.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

public class LookUpBean implements Serializable {

    public String bdId;  //组件id
    public int state;        //1  完成     2未完成
    /**
     * Kept as unparsed text; this class never reads its contents.
     */
    public String jsonData;

    public String getBdId() {
        return bdId;
    }

    public void setBdId(String bdId) {
        this.bdId = bdId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }
}
