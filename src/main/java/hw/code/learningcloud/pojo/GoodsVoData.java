/*
 * Wraps the VIP offer list; sorting it orders offers by price.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * The VIP offers.
 */
public class GoodsVoData implements Serializable {
    public List<GoodsVO> list;

    public List<GoodsVO> getList() {
        return list;
    }
}
