/*
 * Describes one feedback picture slot: hasPic flags whether it holds a picture, localUrl is the
 * file on the device, uuid is its uploaded key, and the remaining fields give its name, type and
 * size. Every field has a setter, so the slot can be filled step by step.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * A picture attached to feedback: the local file, its uploaded key and file details.
 */
public class SuggestPicBean implements Serializable {
    /**
     * hasPic has a setter but no getter, so it is read through the public field.
     */
    public boolean hasPic;
    public String localUrl;
    public String uuid;
    public String fileName;
    public String fileType;
    /**
     * fileSize is a long that defaults to 0 until set, so 0 cannot be told apart from an empty
     * file.
     */
    public long fileSize;

    public void setHasPic(boolean hasPic) {
        this.hasPic = hasPic;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
}
