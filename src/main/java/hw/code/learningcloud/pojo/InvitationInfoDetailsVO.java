package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * Detail of a class invitation.
 */
public class InvitationInfoDetailsVO implements Serializable {
    public String classId;

    public String getClassId() {
        return classId;
    }
}
