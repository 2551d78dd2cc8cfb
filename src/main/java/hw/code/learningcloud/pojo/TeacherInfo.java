package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * Contact of a class teacher (head teacher or receptionist).
 */
public class TeacherInfo implements Serializable {
    public String nameCn;
    public String phone;
    public String email;

    public String getNameCn() {
        return nameCn;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }
}
