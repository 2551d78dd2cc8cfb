package hw.code.learningcloud.pojo;

/**
 * An event posted on the bus: subscribers tell events apart by key and read data.
 */
public class EventBusData<T> {
    public String key;
    public T data;

    public EventBusData(String key, T data) {
        this.key = key;
        this.data = data;
    }

    public String getKey() {
        return key;
    }

    public T getData() {
        return data;
    }
}
