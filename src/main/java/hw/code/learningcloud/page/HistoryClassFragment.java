package hw.code.learningcloud.page;

import android.os.Bundle;

import app.storage.ExtraKeys;
import hw.code.learningcloud.page.mylearning.FaceChildFragment;

/**
 * The history tab of my face-to-face classes: the class list of FaceChildFragment for class type 2,
 * the finished classes.
 */
public class HistoryClassFragment extends FaceChildFragment {

    public HistoryClassFragment() {
        Bundle arguments = new Bundle();
        arguments.putInt(ExtraKeys.IntentKeys.getClassTypeKey(), 2);
        setArguments(arguments);
    }
}
