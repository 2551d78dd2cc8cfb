/*
 * Groups time data as nested ProjectPracticeTimeBean and ProjectTrainTimeBean objects, a
 * preLearnMinute String and an int language. Unlike the beans it nests, it does not implement
 * Serializable.
 */
package hw.code.learningcloud.pojo;

public class ProjectJZTimeBean {
    public int language;
    /**
     * The nested beans stay null until set, so a caller must check before reading their duration.
     */
    public ProjectPracticeTimeBean practice;
    /**
     * A minute count kept as a String; it is not parsed here.
     */
    public String preLearnMinute;
    public ProjectTrainTimeBean training;

    public int getLanguage() {
        return language;
    }

    public ProjectPracticeTimeBean getPractice() {
        return practice;
    }

    public String getPreLearnMinute() {
        return preLearnMinute;
    }

    public ProjectTrainTimeBean getTraining() {
        return training;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public void setPractice(ProjectPracticeTimeBean practice) {
        this.practice = practice;
    }

    public void setPreLearnMinute(String preLearnMinute) {
        this.preLearnMinute = preLearnMinute;
    }

    public void setTraining(ProjectTrainTimeBean training) {
        this.training = training;
    }
}
