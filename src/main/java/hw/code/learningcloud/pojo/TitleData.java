package hw.code.learningcloud.pojo;

import android.view.View;

/**
 * Text and back-button action of a title bar, read by the title-bar bindings.
 */
public class TitleData {
    public String title;
    public View.OnClickListener onClick;

    public TitleData(String title, View.OnClickListener onClick) {
        this.title = title;
        this.onClick = onClick;
    }

    public String getTitle() {
        return title;
    }

    public View.OnClickListener getOnClick() {
        return onClick;
    }
}
