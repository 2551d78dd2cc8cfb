/*
 * Pairs a list of ScoreRuleBean with an int total; total is set on its own and is not derived from
 * the list.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

public class ScoreRuleListBean implements Serializable{

    public List<ScoreRuleBean> list;
    public int total;

    public List<ScoreRuleBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<ScoreRuleBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
