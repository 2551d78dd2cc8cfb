/*
 * Configuration record with an id, a tenant id and type, and a url. It also holds a data list of
 * the same type, so one object can wrap further ConfigData entries.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * 版本配置中心
 */

public class ConfigData implements Serializable {
    public String id;
    public String tenantId;
    public String tenantType;
    public String url;
    /**
     * Each nested entry may carry its own list. Nothing limits the depth or checks the url, and
     * the list is null until set.
     */
    public List<ConfigData> data;

    public List<ConfigData> getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTenantType() {
        return tenantType;
    }

    public String getUrl() {
        return url;
    }

    public void setData(List<ConfigData> data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTenantType(String tenantType) {
        this.tenantType = tenantType;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
