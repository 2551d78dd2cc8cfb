package hw.code.learningcloud.pojo.home;

import java.io.Serializable;
import java.util.List;

/**
 * One page of training plans with the total count.
 */
public class ClassDataBean implements Serializable {
    public int total;
    public List<ClassAndTrainBean> list;

    public int getTotal() {
        return total;
    }

    public List<ClassAndTrainBean> getList() {
        return list;
    }
}
