/*
 * Declares a serializable class with no fields or methods, so its instances carry no data.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

public class JingPinFangAnBean implements Serializable {

}
