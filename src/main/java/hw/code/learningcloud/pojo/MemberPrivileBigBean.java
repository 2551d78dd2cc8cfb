/*
 * Holds the membership privilege list in two languages, one list for each suffix, _ch and _en.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

public class MemberPrivileBigBean implements Serializable {
    /**
     * The two lists are independent. Nothing here keeps them the same length or in matching order,
     * so index i in one need not match index i in the other.
     */
    public List<MemberPrivileBean> membershipPrivilegesList_ch;
    public List<MemberPrivileBean> membershipPrivilegesList_en;


    public List<MemberPrivileBean> getMembershipPrivilegesList_ch() {
        return membershipPrivilegesList_ch;
    }

    public void setMembershipPrivilegesList_ch(List<MemberPrivileBean> membershipPrivilegesList_ch) {
        this.membershipPrivilegesList_ch = membershipPrivilegesList_ch;
    }

    public List<MemberPrivileBean> getMembershipPrivilegesList_en() {
        return membershipPrivilegesList_en;
    }

    public void setMembershipPrivilegesList_en(List<MemberPrivileBean> membershipPrivilegesList_en) {
        this.membershipPrivilegesList_en = membershipPrivilegesList_en;
    }
}
