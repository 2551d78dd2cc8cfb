// Stand-in for the Android support library class of this name, which SmartRefreshLayout 2.x (built
// against the support library, not served jetified) links to.
package android.support.v4.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    private final List<Object> fragments = new ArrayList<>();

    public List<Object> getFragments() {
        return fragments;
    }
}
