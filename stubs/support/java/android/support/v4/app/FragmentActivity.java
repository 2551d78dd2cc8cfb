// Stand-in for the Android support library class of this name, which SmartRefreshLayout 2.x (built
// against the support library, not served jetified) links to. No app activity is one (they are AndroidX
// activities), so SmartRefreshLayout's instanceof checks against it are false.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    private final FragmentManager fragmentManager = new FragmentManager();

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }
}
