/*
 * Records one section's learning state: ids for the section and its chapter, a completion flag,
 * the current and furthest positions in seconds, a progress value and a resource type. Every value
 * is stored as given, so nothing here keeps the current position at or below the maximum.
 */
package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;

public class SectionItem implements Serializable {
    public String id;//章节id
    public int sectionCompleteFlag; //是否已学完
    public String sectionId;//小节id
    public int sectionLearnPosition;//小节已学习的位置(单位秒)
    public int sectionMaxPosition;//小节已学习的最大位置(单位秒)
    public double sectionProgress;//小节学习进度
    /**
     * resourceType is free text that defaults to null, while the int fields here default to 0.
     */
    public String resourceType;
    public String getId() {
        return id;
    }

    public String getResourceType() {
        return resourceType;
    }

    public int getSectionCompleteFlag() {
        return sectionCompleteFlag;
    }

    public String getSectionId() {
        return sectionId;
    }

    public int getSectionLearnPosition() {
        return sectionLearnPosition;
    }

    public int getSectionMaxPosition() {
        return sectionMaxPosition;
    }

    /**
     * sectionProgress is returned as stored and is never derived from sectionLearnPosition or
     * sectionMaxPosition. Its scale, whether a fraction or a percentage, is not fixed here.
     */
    public double getSectionProgress() {
        return sectionProgress;
    }


    public void setId(String id) {
        this.id = id;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setSectionCompleteFlag(int sectionCompleteFlag) {
        this.sectionCompleteFlag = sectionCompleteFlag;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionLearnPosition(int sectionLearnPosition) {
        this.sectionLearnPosition = sectionLearnPosition;
    }

    public void setSectionMaxPosition(int sectionMaxPosition) {
        this.sectionMaxPosition = sectionMaxPosition;
    }

    public void setSectionProgress(double sectionProgress) {
        this.sectionProgress = sectionProgress;
    }
}
