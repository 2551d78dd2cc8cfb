package hw.code.learningcloud.pojo;

import java.util.Map;

/**
 * Result of an Alipay payment, read from the map the SDK returns.
 */
public class PayResult {
    public String resultStatus;
    public String result;
    public String memo;

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }
}
