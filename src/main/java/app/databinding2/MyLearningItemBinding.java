/*
 * Holds a learning item with a circular progress view, an icon and four text views, plus the
 * ClassAndTrainBean shown in it. The constructor keeps every view it receives in a final field.
 * Concrete bindings must implement setBean, which is how the bean reaches them.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.view.CircleProgressView;

public abstract class MyLearningItemBinding extends ViewDataBinding {

    /**
     * Null until setBean or a direct assignment fills it.
     */
    public ClassAndTrainBean bean;
    public abstract void setBean(ClassAndTrainBean bean);


    public MyLearningItemBinding(Object bindingComponent, View root, int localFieldCount,
                                    CircleProgressView progressView, ImageView imageIcon,
                                    TextView textA, TextView textB, TextView textC, TextView textD) {
        // Binding component, root and observed-field count go to ViewDataBinding before the views
        // are stored.
        super(bindingComponent, root, localFieldCount);
        this.progressView = progressView;
        this.imageIcon = imageIcon;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.textD = textD;
    }
    public final CircleProgressView progressView;
    public final ImageView imageIcon;
    public final TextView textA;
    public final TextView textB;
    public final TextView textC;
    public final TextView textD;

}
