/*
 * Serializable container for two lists of ClassCarBean keyed by language, en_US and zh_CN. Callers
 * pick the list for their language, and either list stays null if never set.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * 班次语言
 */
public class ClassCarData implements Serializable {
    public List<ClassCarBean> en_US;
    public List<ClassCarBean> zh_CN;

    public List<ClassCarBean> getEn_US() {
        return en_US;
    }

    public List<ClassCarBean> getZh_CN() {
        return zh_CN;
    }

    public void setEn_US(List<ClassCarBean> en_US) {
        this.en_US = en_US;
    }

    public void setZh_CN(List<ClassCarBean> zh_CN) {
        this.zh_CN = zh_CN;
    }
}
