/*
 * Holds a list of TrainProjectBean entries under programs; the setter stores the caller's
 * reference, and the list is null until assigned.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

public class TrainProjectAllBean  implements Serializable {

    public List<TrainProjectBean> programs;

    public List<TrainProjectBean> getPrograms() {
        return programs;
    }

    public void setPrograms(List<TrainProjectBean> programs) {
        this.programs = programs;
    }
}
