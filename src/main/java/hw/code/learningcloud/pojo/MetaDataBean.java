/*
 * Pairs a metadata name with the list of field paths it selects, matching the sample in the class
 * comment.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

public class MetaDataBean implements Serializable {


    /**
     * data : ["statement_id","actor/person/name","actor/person/account/accountName","actor/person/email","statement,attempt/attemptId,attemptScore","statement,attempt/duration","statement,attempt/courseScore"]
     * metadata : CMI5_score/CMI5_learns
     */

    public String metadata;
    /**
     * Each entry is one path string, though one entry can join several paths with commas, as the
     * sample shows.
     */
    public List<String> data;

    public String getMetadata() {
        return metadata;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
