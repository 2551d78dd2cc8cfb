package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * The backend's reply envelope: status 1 means success, msg carries the reason otherwise.
 */
public class BaseBean<T> implements Serializable {
    public int status;
    public String msg;
    public T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
