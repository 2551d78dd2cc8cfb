/*
 * Base binding for the face-to-face class home (fragment_face_teach): the no-class panel, the class
 * panel with its code, name, address, classroom and time texts, the entry rows (courseware, sign-in
 * scan, card, feedback, shuttle bus, parking) and the TabLayout with the trip ViewPager. The views
 * are kept in final fields; there are no variables.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class FaceTeachBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final LinearLayout busInfoButton;
    @NonNull
    public final LinearLayout myCardButton;
    @NonNull
    public final LinearLayout feedbackButton;
    @NonNull
    public final LinearLayout classInfoLayout;
    @NonNull
    public final LinearLayout trainPlanButton;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final LinearLayout parkButton;
    @NonNull
    public final LinearLayout scanButton;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView classCodeText;
    @NonNull
    public final TextView classNameText;
    @NonNull
    public final TextView classroomCodeText;
    @NonNull
    public final TextView trainTimeText;
    @NonNull
    public final TabLayout tabLayout;

    public FaceTeachBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ViewPager viewPager, LinearLayout busInfoButton, LinearLayout myCardButton, LinearLayout feedbackButton, LinearLayout classInfoLayout, LinearLayout trainPlanButton, LinearLayout emptyLayout, LinearLayout parkButton, LinearLayout scanButton, TextView addressText, TextView classCodeText, TextView classNameText, TextView classroomCodeText, TextView trainTimeText, TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.busInfoButton = busInfoButton;
        this.myCardButton = myCardButton;
        this.feedbackButton = feedbackButton;
        this.classInfoLayout = classInfoLayout;
        this.trainPlanButton = trainPlanButton;
        this.emptyLayout = emptyLayout;
        this.parkButton = parkButton;
        this.scanButton = scanButton;
        this.addressText = addressText;
        this.classCodeText = classCodeText;
        this.classNameText = classNameText;
        this.classroomCodeText = classroomCodeText;
        this.trainTimeText = trainTimeText;
        this.tabLayout = tabLayout;
    }
}
