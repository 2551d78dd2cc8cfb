/*
 * Holds one trainee card as public String fields and makes cards sortable by their validity start
 * text.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * An electronic trainee card. Ordered by validityStart ("yyyy-MM-dd..." text), oldest first.
 */
public class MyCard implements Serializable, Comparable<MyCard> {
    public String traineeName;
    public String classCode;
    public String validityStart;
    public String validityEnd;
    public String picture;

    public String getTraineeName() {
        return traineeName;
    }

    public String getClassCode() {
        return classCode;
    }

    public String getValidityStart() {
        return validityStart;
    }

    public String getValidityEnd() {
        return validityEnd;
    }

    public String getPicture() {
        return picture;
    }

    @Override
    public int compareTo(MyCard other) {
        // A null start is treated as the empty string, which sorts before any non-empty text, so
        // cards without a start come first instead of throwing.
        String mine = validityStart == null ? "" : validityStart;
        String theirs = other.validityStart == null ? "" : other.validityStart;
        // This is a plain character-by-character comparison, so it follows date order only when
        // every value is zero-padded. A month written "3" would sort after "11", because '3' is
        // greater than '1'.
        return mine.compareTo(theirs);
    }
}
