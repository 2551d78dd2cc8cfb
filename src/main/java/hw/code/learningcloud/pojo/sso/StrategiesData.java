package hw.code.learningcloud.pojo.sso;

import java.io.Serializable;
import java.util.List;

/**
 * The sign-in and registration strategies of the tenant.
 */
public class StrategiesData implements Serializable {
    public List<Strategies> strategies;

    public List<Strategies> getStrategies() {
        return strategies;
    }
}
