/*
 * Models a chapter of learning progress that can nest: a chapter may hold sub-chapters of the same
 * type and a list of LearnSectionBean sections. It also carries ids, a title, an order, completion
 * and user counts, time counters and credit points. Counts and times are ints that default to 0,
 * credit values are strings, and nothing here derives one value from another.
 */
package hw.code.learningcloud.pojo.videoplay;

import hw.code.learningcloud.pojo.LearnSectionBean;

import java.io.Serializable;
import java.util.List;

public class ChapterItem implements Serializable{

    public int chapterCompleteFlag;
    public String chapterId;
    /**
     * chapters makes the type recursive, and sections sits alongside it. Either list is null when
     * it is never set, because no default list is created.
     */
    public List<ChapterItem> chapters;
    /**
     * completeNum and totalNum are stored apart. A ratio such as 3 of 12, which is 0.25, must be
     * computed by the caller, who must also guard against totalNum being 0.
     */
    public int completeNum;
    public int completeUserNum;
    /**
     * creditPoint and obtainCreditPoint are text, so comparing values such as "1.5" and "2" needs
     * numeric parsing first. Plain string comparison would put "10" before "9".
     */
    public String creditPoint;
    public String id;
    /**
     * learnTimeCount and learnTotalTime are plain ints, and no unit is declared for them here.
     */
    public int learnTimeCount;
    public int learnTotalTime;
    public String obtainCreditPoint;
    public int order;
    public List<LearnSectionBean> sections;
    public String title;
    public int totalNum;

    public int getChapterCompleteFlag() {
        return chapterCompleteFlag;
    }

    public String getChapterId() {
        return chapterId;
    }

    public List<ChapterItem> getChapters() {
        return chapters;
    }

    public int getCompleteNum() {
        return completeNum;
    }

    public int getCompleteUserNum() {
        return completeUserNum;
    }

    public String getCreditPoint() {
        return creditPoint;
    }

    public String getId() {
        return id;
    }

    public int getLearnTimeCount() {
        return learnTimeCount;
    }

    public int getLearnTotalTime() {
        return learnTotalTime;
    }

    public String getObtainCreditPoint() {
        return obtainCreditPoint;
    }

    public int getOrder() {
        return order;
    }

    public List<LearnSectionBean> getSections() {
        return sections;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setChapterCompleteFlag(int chapterCompleteFlag) {
        this.chapterCompleteFlag = chapterCompleteFlag;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapters(List<ChapterItem> chapters) {
        this.chapters = chapters;
    }

    public void setCompleteNum(int completeNum) {
        this.completeNum = completeNum;
    }

    public void setCompleteUserNum(int completeUserNum) {
        this.completeUserNum = completeUserNum;
    }

    public void setCreditPoint(String creditPoint) {
        this.creditPoint = creditPoint;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLearnTimeCount(int learnTimeCount) {
        this.learnTimeCount = learnTimeCount;
    }

    public void setLearnTotalTime(int learnTotalTime) {
        this.learnTotalTime = learnTotalTime;
    }

    public void setObtainCreditPoint(String obtainCreditPoint) {
        this.obtainCreditPoint = obtainCreditPoint;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setSections(List<LearnSectionBean> sections) {
        this.sections = sections;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
