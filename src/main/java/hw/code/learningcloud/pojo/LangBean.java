/*
 * Holds one text in two locales, en_US and zh_CN, as public strings with plain accessors; unlike
 * the other beans, it does not implement Serializable.
 */
package hw.code.learningcloud.pojo;

public class LangBean {
    public String en_US;
    public String zh_CN;

    public String getEn_US() {
        return en_US;
    }

    public String getZh_CN() {
        return zh_CN;
    }

    public void setEn_US(String en_US) {
        this.en_US = en_US;
    }

    public void setZh_CN(String zh_CN) {
        this.zh_CN = zh_CN;
    }
}
