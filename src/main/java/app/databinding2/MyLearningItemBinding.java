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
    public ClassAndTrainBean mBean;
    public abstract void setBean(ClassAndTrainBean bean);


    public MyLearningItemBinding(Object bindingComponent, View root, int localFieldCount,
                                    CircleProgressView progressView, ImageView coverView,
                                    TextView textA, TextView categoryText, TextView saleTag, TextView priceText) {
        // Binding component, root and observed-field count go to ViewDataBinding before the views
        // are stored.
        super(bindingComponent, root, localFieldCount);
        this.progressView = progressView;
        this.coverView = coverView;
        this.textA = textA;
        this.categoryText = categoryText;
        this.saleTag = saleTag;
        this.priceText = priceText;
    }
    public final CircleProgressView progressView;
    public final ImageView coverView;
    public final TextView textA;
    public final TextView categoryText;
    public final TextView saleTag;
    public final TextView priceText;

}
