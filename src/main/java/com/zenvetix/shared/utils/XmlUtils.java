/*
 * Turns comma-separated text into an int array.
 */
package com.zenvetix.shared.utils;

public class XmlUtils {

    /**
     * Parses comma-separated ints, for example "1,-1,3"; an empty string gives an empty array.
     */
    public static int[] stringToIntArray(String s) {
        if (s.trim().isEmpty()) return new int[0];
        String[] parts = s.split(",");
        int[] ret = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            // Each part is trimmed, so "1, 2" works, but "1,,2" throws NumberFormatException.
            ret[i] = Integer.parseInt(parts[i].trim());
        }
        return ret;
    }
}
