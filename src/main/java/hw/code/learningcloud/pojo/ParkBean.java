package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * A training location: its names, the notes in ext0 and ext1 and descriptionUrl (ClassCarData as
 * JSON text) and the static content of its park page.
 */
public class ParkBean implements Serializable {
    public String locationNameCn;
    public String locationNameEn;
    public String ext0;
    public String ext1;
    public String descriptionUrl;
    public String staticContentId;

    public String getLocationNameCn() {
        return locationNameCn;
    }

    public String getLocationNameEn() {
        return locationNameEn;
    }

    public String getExt0() {
        return ext0;
    }

    public String getExt1() {
        return ext1;
    }

    public String getDescriptionUrl() {
        return descriptionUrl;
    }

    public String getStaticContentId() {
        return staticContentId;
    }
}
