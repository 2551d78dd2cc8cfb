package hw.code.learningcloud.pojo.score;

import java.io.Serializable;

/**
 * One points change: the points it brought and the user's total after it.
 */
public class ScoreList implements Serializable {
    public int integral;
    public int sourceTotal;

    public int getIntegral() {
        return integral;
    }

    public int getSourceTotal() {
        return sourceTotal;
    }
}
