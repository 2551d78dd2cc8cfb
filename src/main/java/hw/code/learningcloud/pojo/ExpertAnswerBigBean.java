package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * The experts file of the member centre, in Chinese and English.
 */
public class ExpertAnswerBigBean implements Serializable {
    public List<ExpertAnswerBean> expertList_zh;
    public List<ExpertAnswerBean> expertList_en;

    public List<ExpertAnswerBean> getExpertList_zh() {
        return expertList_zh;
    }

    public List<ExpertAnswerBean> getExpertList_en() {
        return expertList_en;
    }
}
