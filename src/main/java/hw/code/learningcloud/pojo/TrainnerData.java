/*
 * Holds a list of TrainnerBean records under traineeRecordVoList; the setter stores the caller's
 * reference, and the list is null until assigned.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

public class TrainnerData  implements Serializable {

    public List<TrainnerBean> traineeRecordVoList;

    public List<TrainnerBean> getTraineeRecordVoList() {
        return traineeRecordVoList;
    }

    public void setTraineeRecordVoList(List<TrainnerBean> traineeRecordVoList) {
        this.traineeRecordVoList = traineeRecordVoList;
    }
}
