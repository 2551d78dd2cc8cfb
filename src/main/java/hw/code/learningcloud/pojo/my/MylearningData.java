/*
 * Holds the page's MylearningList entries with total; those entries sort by lastUpdateDate through
 * their own compareTo.
 */
package hw.code.learningcloud.pojo.my;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's learning reports.
 */
public class MylearningData implements Serializable {
    public int total;
    public List<MylearningList> list;

    public int getTotal() {
        return total;
    }

    public List<MylearningList> getList() {
        return list;
    }
}
