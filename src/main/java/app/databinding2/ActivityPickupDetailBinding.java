/*
 * Base binding for the pickup driver information screen (activity_driveinfo): the avatar and the texts
 * for the address, vehicle and vehicle detail, flight number, departure and destination, receptionist,
 * notice, passenger name, remark, pickup date, driver and departure date. ActivityPickupDetailBindingImpl
 * keeps the included title bar and forwards titleData to it.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;

public abstract class ActivityPickupDetailBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView vehicleText;
    @NonNull
    public final TextView vehicleDetail;
    @NonNull
    public final TextView flightNumber;
    @NonNull
    public final TextView departureText;
    @NonNull
    public final TextView receptionistText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView userName;
    @NonNull
    public final TextView remarkText;
    @NonNull
    public final TextView pickupDate;
    @NonNull
    public final TextView driverText;
    @NonNull
    public final TextView departureDate;
    @NonNull
    public final TextView destinationText;
    // variables
    @Nullable
    public TitleData titleData;

    public ActivityPickupDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView avatarImage, TextView addressText, TextView vehicleText, TextView vehicleDetail, TextView flightNumber, TextView departureText, TextView receptionistText, TextView tipText, TextView userName, TextView remarkText, TextView pickupDate, TextView driverText, TextView departureDate, TextView destinationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.addressText = addressText;
        this.vehicleText = vehicleText;
        this.vehicleDetail = vehicleDetail;
        this.flightNumber = flightNumber;
        this.departureText = departureText;
        this.receptionistText = receptionistText;
        this.tipText = tipText;
        this.userName = userName;
        this.remarkText = remarkText;
        this.pickupDate = pickupDate;
        this.driverText = driverText;
        this.departureDate = departureDate;
        this.destinationText = destinationText;
    }

    public abstract void setTitleData(@Nullable TitleData titleData);
}
