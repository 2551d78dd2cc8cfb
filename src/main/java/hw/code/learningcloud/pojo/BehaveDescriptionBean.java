/*
 * Serializable pair of behaviour-description texts, one per language key; the accessor names keep
 * the upper-case field names EN_US and CN_ZH as they stand.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

public class BehaveDescriptionBean implements Serializable {
    public String EN_US; //多语言行为描述信息
    public String CN_ZH; //多语言行为描述信息


    public String getCN_ZH() {
        return CN_ZH;
    }

    public String getEN_US() {
        return EN_US;
    }

    public void setCN_ZH(String CN_ZH) {
        this.CN_ZH = CN_ZH;
    }

    public void setEN_US(String EN_US) {
        this.EN_US = EN_US;
    }
}
