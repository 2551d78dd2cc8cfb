/*
 * Carries a certificate count next to one page's list; both getters return the stored fields
 * unchanged.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's certificates.
 */
public class CerData implements Serializable {
    public int total;
    public List<CerList> list;

    public int getTotal() {
        return total;
    }

    public List<CerList> getList() {
        return list;
    }
}
