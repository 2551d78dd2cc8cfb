/*
 * Base binding for the ecological cooperation page (fragment_ecological): the banner, the personal,
 * general and enterprise partner lists with their titles, the contact form inputs (email, name,
 * phone, company, purpose) and the submit button. The views are kept in final fields; there are no
 * variables.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

public abstract class HomeBannerBinding extends ViewDataBinding {
    // views
    @NonNull
    public final EditText editText1;
    @NonNull
    public final EditText editText2;
    @NonNull
    public final EditText editText3;
    @NonNull
    public final EditText editText4;
    @NonNull
    public final EditText editText5;
    @NonNull
    public final Banner banner;
    @NonNull
    public final RecyclerView recyclerView1;
    @NonNull
    public final RecyclerView recyclerView3;
    @NonNull
    public final RecyclerView recyclerView2;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView3;

    public HomeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText editText1, EditText editText2, EditText editText3, EditText editText4, EditText editText5, Banner banner, RecyclerView recyclerView1, RecyclerView recyclerView3, RecyclerView recyclerView2, TextView textView1, TextView textView2, TextView textView4, TextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.editText4 = editText4;
        this.editText5 = editText5;
        this.banner = banner;
        this.recyclerView1 = recyclerView1;
        this.recyclerView3 = recyclerView3;
        this.recyclerView2 = recyclerView2;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView4 = textView4;
        this.textView3 = textView3;
    }
}
