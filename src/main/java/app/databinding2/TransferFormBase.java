/*
 * Base binding for the airport pickup form (fragment_jieji): the form ScrollView with flight, arrival
 * time, departure, destination, name and phone inputs, the pickup detail rows (vehicle, vehicle type,
 * driver), the two notice rows, the submit button and the after-submit panel with its back link. The
 * views are kept in final fields in the order TransferFormBinding passes them; there are no variables.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract: the subclass finds the twenty views and passes them in, and this class only keeps
 * them, with no binding logic of its own.
 */
public abstract class TransferFormBase extends ViewDataBinding {
    // views
    @NonNull
    public final Button submitButton;
    @NonNull
    public final ImageView arrivalTimeIcon;
    /**
     * These five EditText fields share a type, so the compiler cannot tell if two of them are
     * passed in swapped order; the parameter order is the only guard.
     */
    @NonNull
    public final EditText departureLocationEdit;
    @NonNull
    public final EditText destinationEdit;
    @NonNull
    public final EditText flightNumberEdit;
    @NonNull
    public final EditText nameEdit;
    @NonNull
    public final EditText phoneEdit;
    /**
     * The three LinearLayout panels share a type as well, so their meaning comes only from their
     * place in the parameter list.
     */
    @NonNull
    public final LinearLayout successLayout;
    @NonNull
    public final LinearLayout pickupInfoLayout;
    @NonNull
    public final LinearLayout pickupPendingLayout;
    /**
     * Four RelativeLayout rows, again told apart only by position.
     */
    @NonNull
    public final RelativeLayout arrivalTimeLayout;
    @NonNull
    public final RelativeLayout pickupVehicleLayout;
    @NonNull
    public final RelativeLayout pickupVehicleTypeLayout;
    @NonNull
    public final RelativeLayout pickupPersonLayout;
    /**
     * The form is the one ScrollView, so its type alone keeps it from being mixed up with the
     * panels.
     */
    @NonNull
    public final ScrollView formLayout;
    @NonNull
    public final TextView arrivalTimeText;
    @NonNull
    public final TextView vehicleText;
    @NonNull
    public final TextView vehicleTypeText;
    @NonNull
    public final TextView pickupPersonText;
    /**
     * Typed as TextView although named as a button, so callers set its click listener as on any
     * view.
     */
    @NonNull
    public final TextView backButton;

    /**
     * The fields are marked non-null, but nothing here checks the arguments, so a null passed in
     * is stored as is.
     */
    public TransferFormBase(Object _bindingComponent, View _root, int _localFieldCount,
            Button submitButton, ImageView arrivalTimeIcon, EditText departureLocationEdit, EditText destinationEdit, EditText flightNumberEdit, EditText nameEdit, EditText phoneEdit, LinearLayout successLayout, LinearLayout pickupInfoLayout, LinearLayout pickupPendingLayout, RelativeLayout arrivalTimeLayout, RelativeLayout pickupVehicleLayout, RelativeLayout pickupVehicleTypeLayout, RelativeLayout pickupPersonLayout, ScrollView formLayout, TextView arrivalTimeText, TextView vehicleText, TextView vehicleTypeText, TextView pickupPersonText, TextView backButton) {
        // Java requires the super call first, and the field count goes to ViewDataBinding
        // unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.arrivalTimeIcon = arrivalTimeIcon;
        this.departureLocationEdit = departureLocationEdit;
        this.destinationEdit = destinationEdit;
        this.flightNumberEdit = flightNumberEdit;
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.successLayout = successLayout;
        this.pickupInfoLayout = pickupInfoLayout;
        this.pickupPendingLayout = pickupPendingLayout;
        this.arrivalTimeLayout = arrivalTimeLayout;
        this.pickupVehicleLayout = pickupVehicleLayout;
        this.pickupVehicleTypeLayout = pickupVehicleTypeLayout;
        this.pickupPersonLayout = pickupPersonLayout;
        this.formLayout = formLayout;
        // The last five parameters are TextViews, so swapping, say, vehicleText and
        // vehicleTypeText would compile and show each value in the other row.
        this.arrivalTimeText = arrivalTimeText;
        this.vehicleText = vehicleText;
        this.vehicleTypeText = vehicleTypeText;
        this.pickupPersonText = pickupPersonText;
        this.backButton = backButton;
    }
}
