/*
 * Builds cache directory paths under the external storage root as static strings, computed once
 * when the class is first loaded; tampDir can be reassigned at runtime, while TAMP_DIR cannot.
 */
package app.storage;

import android.os.Environment;

/**
 * <p>
 * 缓存路径
 *
 */
public class CachePaths {

    public static String tampDir = Environment.getExternalStorageDirectory() + "/examplecorp/LearningCloud/cache/tamp/";

    public static final String TAMP_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/examplecorp/LearningCloud/cache/tamp/";

    static {
        String fileDir = Environment.getExternalStorageDirectory() + "/examplecorp/LearningCloud/cache/file/";
    }

}
