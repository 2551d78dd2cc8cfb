/*
 * Pairs the page's MyCard entries with total, a separate int that nothing here ties to the size of
 * list.
 */
package hw.code.learningcloud.pojo.my;

import hw.code.learningcloud.pojo.MyCard;
import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's electronic cards.
 */
public class MyCardData implements Serializable {
    public int total;
    public List<MyCard> list;

    public int getTotal() {
        return total;
    }

    public List<MyCard> getList() {
        return list;
    }
}
