/*
 * Wraps a single int peopleCount, which reads 0 until it is set.
 */
package hw.code.learningcloud.pojo;

public class PeopleCountBean {
    public int peopleCount;

    public int getPeopleCount() {
        return peopleCount;
    }

    public void setPeopleCount(int peopleCount) {
        this.peopleCount = peopleCount;
    }
}
