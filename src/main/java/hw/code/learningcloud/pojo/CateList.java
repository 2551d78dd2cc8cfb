/*
 * A node of a category tree. It stores tree and node ids, integer lft, rgt and lvl values, tenant
 * data, and a child list cateLists, so nodes can nest. nodeName holds a JSON string. getNodeName
 * parses that string with Gson into a LangBean and returns the Chinese or the English text, chosen
 * by PubilcUitls.getLang. getCode turns a null or empty code into "". The class is not
 * Serializable.
 */
package hw.code.learningcloud.pojo;

import android.text.TextUtils;

import com.google.gson.Gson;

import hw.code.learningcloud.base.utils.PubilcUitls;

import java.util.List;

/**
 * 品类list
 */

public class CateList {
    public String clsNodeId;
    public String clsTreeId;
    public String code;
    public String createdBy;
    public String dataOwner;
    public String dataSubject;
    public String delFlag;
    public String id;
    public String lastUpdatedBy;
    public int lft;
    public int lvl;
    public String nodeName;
    public String purpose;
    public int rgt;
    public String structureCode;
    public String tenantId;
    public String tenantType;
    public String treeName;
    /**
     * Children of this node. The value stays null until setCateLists is called, because nothing
     * here fills it.
     */
    public List<CateList> cateLists;

    /**
     * This is the only constructor, so code that builds a CateList must give a name and an id, in
     * that order. All other fields keep their defaults (null or 0) until set.
     */
    public CateList(String nodeName, String id) {
        this.id = id;
        this.nodeName = nodeName;
    }

    public List<CateList> getCateLists() {
        return cateLists;
    }

    public String getClsNodeId() {
        return clsNodeId;
    }

    public String getClsTreeId() {
        return clsTreeId;
    }

    public String getCode() {
        // TextUtils.isEmpty treats null and "" alike, so callers always get a non-null string.
        if (TextUtils.isEmpty(code)) {
            return "";
        } else {
            return code;
        }
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getDataOwner() {
        return dataOwner;
    }

    public String getDataSubject() {
        return dataSubject;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getId() {
        return id;
    }

    public String getLastUpdatedBy() {
        return lastUpdatedBy;
    }

    public int getLft() {
        return lft;
    }

    public int getLvl() {
        return lvl;
    }

    public String getNodeName() {
        // Parses nodeName on every call, with no caching. Malformed JSON makes Gson throw. A null
        // or empty nodeName makes fromJson return null, so the next call throws
        // NullPointerException. A plain name passed to the constructor must therefore itself be
        // JSON.
        LangBean langBean = new Gson().fromJson(nodeName, LangBean.class);
        // Only an exact "zh" picks the Chinese text. Any other language, such as "en" or "fr",
        // gets the English text.
        if (PubilcUitls.getLang().equals("zh")) {
            return langBean.getZh_CN();
        } else {
            return langBean.getEn_US();
        }
    }

    public String getPurpose() {
        return purpose;
    }

    public int getRgt() {
        return rgt;
    }

    public String getStructureCode() {
        return structureCode;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTenantType() {
        return tenantType;
    }

    public String getTreeName() {
        return treeName;
    }

    public void setCateLists(List<CateList> cateLists) {
        this.cateLists = cateLists;
    }

    public void setClsNodeId(String clsNodeId) {
        this.clsNodeId = clsNodeId;
    }

    public void setClsTreeId(String clsTreeId) {
        this.clsTreeId = clsTreeId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setDataOwner(String dataOwner) {
        this.dataOwner = dataOwner;
    }

    public void setDataSubject(String dataSubject) {
        this.dataSubject = dataSubject;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastUpdatedBy(String lastUpdatedBy) {
        this.lastUpdatedBy = lastUpdatedBy;
    }

    public void setLft(int lft) {
        this.lft = lft;
    }

    public void setLvl(int lvl) {
        this.lvl = lvl;
    }

    /**
     * Stores the raw JSON as given. Setting a JSON string and then calling getNodeName returns one
     * localized plain string, not the same value.
     */
    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setRgt(int rgt) {
        this.rgt = rgt;
    }

    public void setStructureCode(String structureCode) {
        this.structureCode = structureCode;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTenantType(String tenantType) {
        this.tenantType = tenantType;
    }

    public void setTreeName(String treeName) {
        this.treeName = treeName;
    }
}
