/*
 * One page of messages: result holds the MessageBean entries and total holds a separate count.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

public class MessageListBean implements Serializable {

    public List<MessageBean> result;
    /**
     * Not derived from result, so it can differ from result.size().
     */
    public int total;

    public List<MessageBean> getResult() {
        return result;
    }

    public void setResult(List<MessageBean> result) {
        this.result = result;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
