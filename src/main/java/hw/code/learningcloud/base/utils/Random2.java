/*
 * Builds a random string of the requested length, each character drawn uniformly by SecureRandom
 * from the nine digits in ALLCHAR; a length of zero or less gives an empty string.
 */
package hw.code.learningcloud.base.utils;

import java.security.SecureRandom;

public class Random2 {
    public static final String ALLCHAR = "234567890";
    public static String generateString(int length) {
        StringBuffer sb = new StringBuffer();
        SecureRandom random = new SecureRandom();
        for (int i = 0; i < length; i++) {
            sb.append(ALLCHAR.charAt(random.nextInt(ALLCHAR.length())));
        }
        return sb.toString();
    }
}
