package hw.code.learningcloud.pojo.sso;

import java.io.Serializable;
import java.util.List;

/**
 * Content of the REGISTER strategy: the e-mail suffixes that may register.
 */
public class StrategyContent implements Serializable {
    public List<String> emailSuffix;

    public List<String> getEmailSuffix() {
        return emailSuffix;
    }
}
