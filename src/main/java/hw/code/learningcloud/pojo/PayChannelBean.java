/*
 * Describes one pay channel and carries a mutable select flag, so a list of channels can mark the
 * chosen one.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * A pay channel; channelTag 1 is Alipay.
 */
public class PayChannelBean implements Serializable {
    public String id;
    public String channelName;
    public int channelTag;
    public String url;
    /**
     * Only select has a setter, and the other fields are written directly. It starts false, so no
     * channel is chosen until it is set.
     */
    public boolean select;

    public String getId() {
        return id;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getChannelTag() {
        return channelTag;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
