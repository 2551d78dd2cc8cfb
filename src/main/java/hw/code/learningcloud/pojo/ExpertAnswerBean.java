/*
 * Holds one expert's name, professional field, position, introduction and image key as strings.
 * The class has no setters, so values are filled from outside, for example by deserialising a
 * reply.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * An expert of the member centre.
 */
public class ExpertAnswerBean implements Serializable {
    public String name;
    public String professional;
    public String position;
    public String introduction;
    public String imgKey;

    public String getName() {
        return name;
    }

    public String getProfessional() {
        return professional;
    }

    public String getPosition() {
        return position;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getImgKey() {
        return imgKey;
    }
}
