/*
 * Wraps the list of LookUpBean records; the setter stores the given list reference as it is, with
 * no copy.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

public class LookUpData implements Serializable {
    public List<LookUpBean> list;

    public List<LookUpBean> getList() {
        return list;
    }

    public void setList(List<LookUpBean> list) {
        this.list = list;
    }
}
