package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * Contact of a class teacher as the outer-class reply sends it.
 */
public class TmsCommonInfoVo implements Serializable {
    public String nameCn;
    public String phone;

    public String getNameCn() {
        return nameCn;
    }

    public String getPhone() {
        return phone;
    }
}
