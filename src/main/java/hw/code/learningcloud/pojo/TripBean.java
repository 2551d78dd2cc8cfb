/*
 * Holds one trip of a trainee as public fields with read-only getters, where tripType tells pickup
 * from drop-off. Two fields carry nested objects as JSON text, which callers must decode
 * themselves into VehicleBean and HotelBean.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * One trip: tripType 1 is the pickup, 2 the drop-off; the pickup fields are filled once a driver
 * is arranged (pickupVehicle holds a VehicleBean as JSON text); itineraryInformation holds a
 * HotelBean as JSON text.
 */
public class TripBean implements Serializable {
    public String id;
    public String classId;
    /**
     * tripType is an int, so an absent value reads as 0, which matches neither 1 nor 2.
     */
    public int tripType;
    public String name;
    public String phone;
    public String flightNumber;
    public String departureReturnDate;
    public String departureLocation;
    public String destination;
    /**
     * The five pickup fields, from pickupName to pickupLocation, can be empty before a driver is
     * arranged, so check them before showing pickup details.
     */
    public String pickupName;
    public String pickupPhone;
    public String pickupVehicle;
    public String pickupDate;
    public String pickupLocation;
    /**
     * This is raw JSON text, so a null or malformed value must be handled where it is decoded, not
     * here.
     */
    public String itineraryInformation;

    public String getId() {
        return id;
    }

    public String getClassId() {
        return classId;
    }

    public int getTripType() {
        return tripType;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public String getDepartureReturnDate() {
        return departureReturnDate;
    }

    public String getDepartureLocation() {
        return departureLocation;
    }

    public String getDestination() {
        return destination;
    }

    public String getPickupName() {
        return pickupName;
    }

    public String getPickupPhone() {
        return pickupPhone;
    }

    public String getPickupVehicle() {
        return pickupVehicle;
    }

    public String getPickupDate() {
        return pickupDate;
    }

    public String getPickupLocation() {
        return pickupLocation;
    }

    public String getItineraryInformation() {
        return itineraryInformation;
    }
}
