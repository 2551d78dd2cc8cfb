/*
 * Holds an original value, a type String and a list of fileKeys Strings.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SlicePdfBean implements Serializable {

    public String original;
    public String type;
    /**
     * Starts as an empty ArrayList, so getFileKeys returns a usable list after construction,
     * though setFileKeys(null) stores null.
     */
    public List<String> fileKeys = new ArrayList<>();

    public List<String> getFileKeys() {
        return fileKeys;
    }

    public String getOriginal() {
        return original;
    }

    public String getType() {
        return type;
    }

    public void setFileKeys(List<String> fileKeys) {
        this.fileKeys = fileKeys;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public void setType(String type) {
        this.type = type;
    }
}
