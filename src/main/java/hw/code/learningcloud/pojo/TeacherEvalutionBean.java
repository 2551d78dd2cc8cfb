/*
 * Holds a teacher's average satisfaction as text, so nothing here parses or rounds it.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * A teacher's average satisfaction.
 */
public class TeacherEvalutionBean implements Serializable {
    public String average;

    public String getAverage() {
        return average;
    }
}
