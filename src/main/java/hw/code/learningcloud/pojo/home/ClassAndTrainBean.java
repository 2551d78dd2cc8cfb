package hw.code.learningcloud.pojo.home;

import hw.code.learningcloud.pojo.TrainPlanBean;
import java.io.Serializable;
import java.util.List;

/**
 * A training plan with its configuration, its classes and, for a live plan, its live detail.
 */
public class ClassAndTrainBean implements Serializable {
    public List<ClassInfoVO> classList;
    public TrainingPlanConfig trainingPlanConfig;
    public TrainPlanBean liveDetailList;

    public List<ClassInfoVO> getClassList() {
        return classList;
    }

    public TrainingPlanConfig getTrainingPlanConfig() {
        return trainingPlanConfig;
    }

    public TrainPlanBean getLiveDetailList() {
        return liveDetailList;
    }

    public void setLiveDetailList(TrainPlanBean liveDetailList) {
        this.liveDetailList = liveDetailList;
    }
}
