package hw.code.learningcloud.pojo.my;

import java.io.Serializable;

/**
 * The score of one sitting. Ordered best first, so after sorting the first entry is the best score.
 */
public class Scores implements Serializable, Comparable<Scores> {
    public double score;

    public double getScore() {
        return score;
    }

    @Override
    public int compareTo(Scores other) {
        return Double.compare(other.score, score);
    }
}
