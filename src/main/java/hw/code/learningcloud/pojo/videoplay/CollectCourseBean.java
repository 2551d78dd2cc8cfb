/*
 * Identifies one resource by its type and id. ext8 carries an extra id only for the one resource
 * type that its note names. All three fields are public strings that are set without checks.
 */
package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;

public class CollectCourseBean implements Serializable{
    /**
     * 资源属性为TB_REC_ROOM时，当前值为荐课小组id
     */
    public String ext8;
    /**
     * 资源Id
     */
    public String resourceId;
    /**
     * 资源类型，如 TB_COURSE
     */
    public String resourceType;

    public String getExt8() {
        return ext8;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setExt8(String ext8) {
        this.ext8 = ext8;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }
}
