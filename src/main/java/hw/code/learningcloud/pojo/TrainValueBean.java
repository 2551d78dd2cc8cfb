/*
 * Holds two free-text String values, traineeValue and businessValue, with getters and setters;
 * both are null until set, and nothing here validates or combines them.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

public class TrainValueBean implements Serializable {

    public String traineeValue;
    public String businessValue;

    public String getTraineeValue() {
        return traineeValue;
    }

    public void setTraineeValue(String traineeValue) {
        this.traineeValue = traineeValue;
    }

    public String getBusinessValue() {
        return businessValue;
    }

    public void setBusinessValue(String businessValue) {
        this.businessValue = businessValue;
    }
}
