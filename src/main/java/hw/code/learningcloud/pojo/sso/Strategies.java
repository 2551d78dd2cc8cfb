package hw.code.learningcloud.pojo.sso;

import java.io.Serializable;

/**
 * One strategy: its mode (LOGIN or REGISTER) and its content as JSON text.
 */
public class Strategies implements Serializable {
    public String strategyMode;
    public String strategyContent;

    public String getStrategyMode() {
        return strategyMode;
    }

    public String getStrategyContent() {
        return strategyContent;
    }
}
