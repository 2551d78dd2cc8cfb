/*
 * Carries the address and title for WebActivity as mutable fields, so one instance can be filled
 * through setters before it is handed on.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * Page opened by WebActivity: its address and title.
 */
public class WebData implements Serializable {
    public String url;
    public String title;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
