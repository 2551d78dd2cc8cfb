/*
 * Holds a bookmark's mark position and mark type as two public strings. A position of 90 is
 * therefore kept as the text "90" and is never parsed here.
 */
package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;

/**
 * 书签markContent实体
 */

public class BookMarkContent implements Serializable{
    public String markPosition;
    public String markType;

    public String getMarkPosition() {
        return markPosition;
    }

    public String getMarkType() {
        return markType;
    }

    public void setMarkPosition(String markPosition) {
        this.markPosition = markPosition;
    }

    public void setMarkType(String markType) {
        this.markType = markType;
    }
}
