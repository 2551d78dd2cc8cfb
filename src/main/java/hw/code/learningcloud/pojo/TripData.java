package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * The trips (pickup, drop-off, hotel) of a trainee in a class.
 */
public class TripData implements Serializable {
    public List<TripBean> list;

    public List<TripBean> getList() {
        return list;
    }
}
