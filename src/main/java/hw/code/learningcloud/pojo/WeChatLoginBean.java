package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * Reply of a WeChat sign-in: the WeChat account id and, once bound, the tokens.
 */
public class WeChatLoginBean implements Serializable {
    public String account3ThdId;
    public WeChatTokenBean tokenVo;

    public String getAccount3ThdId() {
        return account3ThdId;
    }

    public WeChatTokenBean getTokenVo() {
        return tokenVo;
    }

    public void setTokenVo(WeChatTokenBean tokenVo) {
        this.tokenVo = tokenVo;
    }
}
