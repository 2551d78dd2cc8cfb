/*
 * Wraps one list of training plans; unlike ClassDataBean it carries no total count.
 */
package hw.code.learningcloud.pojo.home;

import java.io.Serializable;
import java.util.List;

/**
 * One page of training plans.
 */
public class ClassAndTrainBeanData implements Serializable {
    public List<ClassAndTrainBean> list;

    public List<ClassAndTrainBean> getList() {
        return list;
    }
}
