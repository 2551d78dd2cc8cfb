package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * The subtitle files of a video.
 */
public class ZiMuVideoBean implements Serializable {
    public List<String> original;

    public List<String> getOriginal() {
        return original;
    }
}
