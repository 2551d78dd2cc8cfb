/*
 * Holds an exam's name, code and fee as strings; expenses stays text, so no numeric conversion or
 * rounding happens here.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * An exam of a training solution.
 */
public class FangAnKaoShiBean implements Serializable {
    public String name;
    public String code;
    public String expenses;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getExpenses() {
        return expenses;
    }
}
