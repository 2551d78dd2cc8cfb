/*
 * Pages by the isLastPage flag rather than a total count and pairs that flag with the page's
 * ScoreList entries.
 */
package hw.code.learningcloud.pojo.score;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's points changes.
 */
public class ScoreData implements Serializable {
    public boolean isLastPage;
    public List<ScoreList> list;

    public boolean getIsLastPage() {
        return isLastPage;
    }

    public List<ScoreList> getList() {
        return list;
    }
}
