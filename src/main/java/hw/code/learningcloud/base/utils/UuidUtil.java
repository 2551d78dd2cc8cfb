package hw.code.learningcloud.base.utils;

/**
 * UUID text check.
 */
public class UuidUtil {

    /**
     * True for the 8-4-4-4-12 hexadecimal form, e.g. "123e4567-e89b-12d3-a456-426614174000";
     * false for null.
     */
    public static boolean isValidUUID(String text) {
        return text != null && text.matches("^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$");
    }
}
