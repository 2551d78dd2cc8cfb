/*
 * Holds the vehicle of a pickup as three text fields, decoded from the JSON text in
 * TripBean.pickupVehicle.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * The vehicle of an arranged pickup.
 */
public class VehicleBean implements Serializable {
    public String vehicle;
    public String color;
    public String type;

    public String getVehicle() {
        return vehicle;
    }

    public String getColor() {
        return color;
    }

    public String getType() {
        return type;
    }
}
