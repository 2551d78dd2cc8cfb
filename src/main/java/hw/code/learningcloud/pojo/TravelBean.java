/*
 * Holds one travel entry as strings plus an int order, each with a getter and setter; nothing here
 * validates or relates them.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

public class TravelBean  implements Serializable {

    public String attachment;
    public String travelName;
    /**
     * order defaults to 0, so unset entries all share order 0; the class defines no comparison, so
     * any sorting by order is left to the caller.
     */
    public int order;
    public String id;
    public String travelIntroduction;
    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getTravelIntroduction() {
        return travelIntroduction;
    }

    public void setTravelIntroduction(String travelIntroduction) {
        this.travelIntroduction = travelIntroduction;
    }

    public String getTravelName() {
        return travelName;
    }

    public void setTravelName(String travelName) {
        this.travelName = travelName;
    }
}
