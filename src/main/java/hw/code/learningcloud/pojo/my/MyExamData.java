/*
 * Holds the page's MyExamList entries and total; total is stored apart from the list, not computed
 * from it.
 */
package hw.code.learningcloud.pojo.my;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's exams.
 */
public class MyExamData implements Serializable {
    public int total;
    public List<MyExamList> list;

    public int getTotal() {
        return total;
    }

    public List<MyExamList> getList() {
        return list;
    }
}
