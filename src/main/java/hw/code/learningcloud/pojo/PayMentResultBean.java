package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * Reply of a payment request: body is the order info handed to the pay SDK or page.
 */
public class PayMentResultBean implements Serializable {
    public String body;

    public String getBody() {
        return body;
    }
}
