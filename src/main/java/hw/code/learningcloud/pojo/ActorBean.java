/*
 * Serializable holder for one member of a learning role: a display name, an AccountBean that
 * identifies the member, and an object type string, each read and written through plain accessors.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

public class ActorBean implements Serializable {
    public String name; //对应成员姓名
    public AccountBean account; //Account,组成对应学习角色的成员的标识信息
    public String objectType;


    public AccountBean getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setAccount(AccountBean account) {
        this.account = account;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }
}
