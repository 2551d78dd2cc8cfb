/*
 * Carries a single int strategyType for one sale strategy; a new instance starts at 0.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

public class MemberStrategyBean implements Serializable {
    public int strategyType;

    public int getStrategyType() {
        return strategyType;
    }

    public void setStrategyType(int strategyType) {
        this.strategyType = strategyType;
    }
}
