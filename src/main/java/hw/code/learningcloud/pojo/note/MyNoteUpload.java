package hw.code.learningcloud.pojo.note;

import java.io.Serializable;

/**
 * Result of uploading a note file: the attachment id, empty when the upload gave none.
 */
public class MyNoteUpload implements Serializable {
    public String attachmentid;

    public String getAttachmentid() {
        return attachmentid;
    }

    public void setAttachmentid(String attachmentid) {
        this.attachmentid = attachmentid;
    }
}
