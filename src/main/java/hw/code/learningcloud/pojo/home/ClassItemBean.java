package hw.code.learningcloud.pojo.home;

import android.util.Log;

import java.io.Serializable;
import java.util.List;

// 班级培训列表
public class ClassItemBean implements Serializable, Comparable {
    /**
     * compareTo reads classInfoVO on both items; an item whose classInfoVO is null sorts as having
     * no start time.
     */
    public ClassInfoVO classInfoVO;
    public String classRemark;
    public String pictureUrl;
    public String trainPlanConfigId; //培训计划配置id
    public List<String> trainPlanConfigIdList;

    public ClassInfoVO getClassInfoVO() {
        return classInfoVO;
    }

    public String getTrainPlanConfigId() {
        return trainPlanConfigId;
    }

    public void setTrainPlanConfigId(String trainPlanConfigId) {
        this.trainPlanConfigId = trainPlanConfigId;
    }

    public List<String> getTrainPlanConfigIdList() {
        return trainPlanConfigIdList;
    }

    public void setTrainPlanConfigIdList(List<String> trainPlanConfigIdList) {
        this.trainPlanConfigIdList = trainPlanConfigIdList;
    }

    public void setClassInfoVO(ClassInfoVO classInfoVO) {
        this.classInfoVO = classInfoVO;
    }

    public String getClassRemark() {
        return classRemark;
    }

    public void setClassRemark(String classRemark) {
        this.classRemark = classRemark;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    /**
     * Orders items by classInfoVO.trainStartTime as text, e.g. "2021-03-01" sorts before
     * "2021-03-15". Items with no start time sort first and equal to each other. It returns -1
     * when the argument is not a ClassItemBean, or when the comparison throws.
     */
    @Override
    public int compareTo(Object obj) {
        try {
            if (obj instanceof ClassItemBean) {
                ClassItemBean temp = (ClassItemBean) obj;
                ClassInfoVO ta = this.getClassInfoVO();
                ClassInfoVO tb = temp.getClassInfoVO();
                boolean hasA = ta != null && ta.getTrainStartTime() != null;
                boolean hasB = tb != null && tb.getTrainStartTime() != null;
                if (hasA && hasB) {
                    return ta.getTrainStartTime().compareTo(tb.getTrainStartTime());
                } else {
                    return hasA == hasB ? 0 : (hasA ? 1 : -1);
                }
            }
        } catch (Exception e) {
            // Any exception is logged under the tag "exception" and turned into -1 instead of
            // being rethrown.
            Log.e("exception", e.toString());
        }
        return -1;
    }
}
