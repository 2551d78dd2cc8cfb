package hw.code.learningcloud.pojo;

import hw.code.learningcloud.base.utils.VersionUtils;

import java.io.Serializable;

/**
 * One static content: its text or file key, version, remark and picture.
 * Ordered by version, so after sorting the last entry is the newest version.
 */
public class YuYueResourceBean implements Serializable, Comparable<YuYueResourceBean> {
    public String content;
    public String version;
    public String remark;
    public String url;

    public String getContent() {
        return content;
    }

    public String getVersion() {
        return version;
    }

    public String getRemark() {
        return remark;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int compareTo(YuYueResourceBean other) {
        String mine = version == null ? "" : version;
        String theirs = other.version == null ? "" : other.version;
        return VersionUtils.compareVersion(mine, theirs);
    }
}
