/*
 * Holds a MylearningList entry and a ClassItemBean alongside name and time strings. Instances
 * order themselves by name alone, so learning entries and class entries can be sorted together in
 * one list. The time field takes no part in the ordering.
 */
package hw.code.learningcloud.pojo;

import android.util.Log;

import hw.code.learningcloud.pojo.home.ClassItemBean;
import hw.code.learningcloud.pojo.my.MylearningList;

import java.io.Serializable;

/**
 * 可以排序的bean
 */
public class LearnningAndClassBean implements Serializable, Comparable {

    public MylearningList mylearningList;

    public ClassItemBean classItemBean;

    public String name;

    public String time;

    public MylearningList getMylearningList() {
        return mylearningList;
    }

    public void setMylearningList(MylearningList mylearningList) {
        this.mylearningList = mylearningList;
    }

    public ClassItemBean getClassItemBean() {
        return classItemBean;
    }

    public void setClassItemBean(ClassItemBean classItemBean) {
        this.classItemBean = classItemBean;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Names are compared with String.compareTo, which compares UTF-16 code units. For example,
     * "Abc" against "abc" gives 'A'(65) minus 'a'(97) = -32, so uppercase names sort first.
     */
    @Override
    public int compareTo(Object o) {
        try {
            if (o instanceof LearnningAndClassBean) {
                LearnningAndClassBean md = (LearnningAndClassBean) o;
                // A null name sorts before any non-null name, and two null names are equal. An
                // argument of another type returns -1.
                if (this.getName() != null)
                    return md.getName() == null ? 1 : this.getName().compareTo(md.getName());
                return md.getName() == null ? 0 : -1;
            }
        } catch (Exception e) {
            // Any exception thrown here is logged under the tag exception, and the method then
            // falls through to -1.
            Log.e("exception", e.toString());
        }
        return -1;
    }
}
