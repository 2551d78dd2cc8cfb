/*
 * Wraps a list of ChapterItem trees as chapterList. The setter keeps the given list itself, and
 * the field is null until it is set.
 */
package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;
import java.util.List;

public class ReportDataListBean implements Serializable{
    public List<ChapterItem> chapterList;
    public List<ChapterItem> getChapterList() {
        return chapterList;
    }

    public void setChapterList(List<ChapterItem> chapterList) {
        this.chapterList = chapterList;
    }

}
