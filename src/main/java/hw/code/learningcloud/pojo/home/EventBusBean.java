package hw.code.learningcloud.pojo.home;

/**
 * An event posted on the bus: subscribers match tag, then switch on type; data is the payload.
 */
public class EventBusBean {
    public Type type;
    public String tag;
    public Object data;

    public EventBusBean(Type type, String tag, Object data) {
        this.type = type;
        this.tag = tag;
        this.data = data;
    }

    public enum Type {
        LOGIN_SUCCESS
    }
}
