package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * Body of the request that marks a notice as read; the notice and user are in the path.
 */
public class MessageReadbean implements Serializable {
}
