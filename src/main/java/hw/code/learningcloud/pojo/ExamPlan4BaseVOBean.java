package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * An exam (assessment) plan. ext0 is its edition (0 standard, 1 enterprise), ext3 and ext4 its
 * description and keywords, ext9 the file of its detail page. Ordered by edition.
 */
public class ExamPlan4BaseVOBean implements Serializable, Comparable<ExamPlan4BaseVOBean> {
    public String id;
    public String name;
    public int scene;
    public String picture;
    public String ext0;
    public String ext3;
    public String ext4;
    public String ext9;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getScene() {
        return scene;
    }

    public String getPicture() {
        return picture;
    }

    public String getExt0() {
        return ext0;
    }

    public String getExt3() {
        return ext3;
    }

    public String getExt4() {
        return ext4;
    }

    public String getExt9() {
        return ext9;
    }

    @Override
    public int compareTo(ExamPlan4BaseVOBean other) {
        String mine = ext0 == null ? "" : ext0;
        String theirs = other.ext0 == null ? "" : other.ext0;
        return mine.compareTo(theirs);
    }
}
