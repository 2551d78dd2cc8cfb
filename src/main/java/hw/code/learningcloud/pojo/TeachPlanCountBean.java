package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * A count of a teacher's teaching plans (one entry of TeachPlanCountData).
 */
public class TeachPlanCountBean implements Serializable {
}
