// Stand-in for the Android support library class of this name, which SmartRefreshLayout 2.x (built
// against the support library, not served jetified) links to. It hands on to the AndroidX class.
package android.support.design.widget;

import android.content.Context;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
