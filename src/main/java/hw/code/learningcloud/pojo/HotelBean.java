package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * The hotel of a class: name, address, picture file and the PDF attachment.
 */
public class HotelBean implements Serializable {
    public String hotelName;
    public String hotelLocation;
    public String offlineFile;
    public String attachment;

    public String getHotelName() {
        return hotelName;
    }

    public String getHotelLocation() {
        return hotelLocation;
    }

    public String getOfflineFile() {
        return offlineFile;
    }

    public String getAttachment() {
        return attachment;
    }
}
