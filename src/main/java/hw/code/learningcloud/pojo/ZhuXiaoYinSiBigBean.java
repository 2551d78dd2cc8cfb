/*
 * Holds the notice file as a list of ContentBean entries. Each entry has a title and body in
 * Chinese, and the same pair in English in the _en fields.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * The account-cancellation notice file: one entry per notice, in Chinese and English.
 */
public class ZhuXiaoYinSiBigBean implements Serializable {
    public List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * This class is static nested, so entries can be built or decoded without an outer
     * ZhuXiaoYinSiBigBean instance.
     */
    public static class ContentBean implements Serializable {
        public String title;
        public String cont;
        /**
         * The _en names keep their underscores, so the getters follow them as getTitle_en and
         * getCont_en.
         */
        public String title_en;
        public String cont_en;

        public String getTitle() {
            return title;
        }

        public String getCont() {
            return cont;
        }

        public String getTitle_en() {
            return title_en;
        }

        public String getCont_en() {
            return cont_en;
        }
    }
}
