/*
 * Counts null and whitespace-only text, such as "  ", as empty.
 */
package app.shared.core.util;

/** String tests. */
public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
