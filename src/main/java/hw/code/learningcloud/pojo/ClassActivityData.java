/*
 * Serializable type with no fields or methods, so it carries no data itself.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

public class ClassActivityData implements Serializable {
}
